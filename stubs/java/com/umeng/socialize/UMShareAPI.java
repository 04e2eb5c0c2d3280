// Stand-in for UMeng Share's UMShareAPI (WeChat sign-in needs the WeChat app and servers): answers
// "not signed in" unless a test has set an account with setSignedInAccount.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static volatile Map<String, String> signedInAccount;

    private UMShareConfig config = new UMShareConfig();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests only: the account the platform returns (keys such as name, openid, unionid); null = not signed in. */
    public static void setSignedInAccount(Map<String, String> account) {
        signedInAccount = account == null ? null : new HashMap<>(account);
    }

    /**
     * The config is kept but never read, so its need-auth flag does not change what
     * getPlatformInfo answers.
     */
    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> account = signedInAccount;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (account == null) {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                        new Throwable("未登录" + platform.getLabel() + "：此设备没有" + platform.getLabel() + "客户端"));
            } else {
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(account));
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No platform activity is ever started, so no result is pending.
    }

    public void release() {
        config = new UMShareConfig();
    }
}
