// Stand-in for update_app's UpdateCallback (not served on Maven Central).
package com.vector.update_app;

import com.google.gson.Gson;

public class UpdateCallback {
    /** Default: the JSON holds the bean's fields (update, new_version, apk_file_url, update_log, constraint). */
    protected UpdateAppBean parseJson(String json) {
        return new Gson().fromJson(json, UpdateAppBean.class);
    }

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialog(updateApp);
    }

    protected void noNewApp(String error) {
    }
}
