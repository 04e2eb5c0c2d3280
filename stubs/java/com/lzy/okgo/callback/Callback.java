// Stand-in for OkGo 3.x's Callback (not served on Maven Central). convertResponse runs on the
// network thread; the other methods run on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    void onStart();

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
