// Stand-in for UMeng Share's ShareAction (sharing needs the WeChat/QQ apps, which are not installed
// here): share() tells the user and answers onError on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Fails every time, whatever the device has: the text and media set above are never read, and
     * the listener gets onStart then onError, never onResult.
     */
    public void share() {
        final String message = "未安装" + platform.getLabel() + "客户端，无法分享";
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            if (listener != null) {
                listener.onStart(platform);
                listener.onError(platform, new Throwable(message));
            }
        });
    }
}
