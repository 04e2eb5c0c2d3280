// Stand-in for update_app's UpdateAppManager (not served on Maven Central): posts the check through
// the app's HttpManager and, if there is a newer version, shows its log in a plain dialog. Nothing
// is downloaded.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Builder builder;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        builder.httpManager.asyncPost(builder.updateUrl, builder.params, new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                UpdateAppBean bean;
                try {
                    bean = callback.parseJson(result);
                } catch (Exception e) {
                    callback.noNewApp("解析失败：" + e);
                    return;
                }
                if (bean != null && bean.isUpdate()) {
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.noNewApp(error);
            }
        });
    }

    void showDialog(UpdateAppBean bean) {
        new AlertDialog.Builder(builder.activity)
                .setTitle("发现新版本 " + bean.getNewVersion())
                .setMessage(bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("确定", null)
                .show();
    }

    public static class Builder {
        private Activity activity;
        private Map<String, String> params = new HashMap<>();
        private String updateUrl;
        private HttpManager httpManager;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /** The plain dialog has no top picture. */
        public Builder setTopPic(int topPic) {
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** The app always checks by POST, which is what checkNewApp does. */
        public Builder setPost(boolean post) {
            return this;
        }

        /** The plain dialog keeps the system colours. */
        public Builder setThemeColor(int themeColor) {
            return this;
        }

        /** Nothing is downloaded, so the folder is not used. */
        public Builder setTargetPath(String targetPath) {
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        /**
         * No check of the required settings here: a missing HttpManager only shows up as a
         * NullPointerException in checkNewApp, whereas the library's build refuses a missing
         * activity, HTTP manager or URL at once.
         */
        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
