// Stand-in for Hyphenate IM's EMCallBack (the IM server is not reachable here).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
