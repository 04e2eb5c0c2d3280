// Stand-in for OkGo 3.x's PostRequest (not served on Maven Central): builds a POST and runs it on
// okhttp's dispatcher; the results reach the callback on the main looper.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    private final String url;
    private String json;
    private final Map<String, File> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    /** A file part: the request is sent as multipart/form-data. */
    public PostRequest<T> params(String key, File file) {
        files.put(key, file);
        return this;
    }

    // "? extends T" lets a raw OkGo.post(url) (T = Object) take a StringCallback, as the app does.
    public void execute(Callback<? extends T> callback) {
        run(callback);
    }

    private RequestBody body() {
        // Files take precedence over a JSON body here; OkGo's own PostRequest sends an upJson body
        // ahead of form or multipart parameters.
        if (!files.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, File> e : files.entrySet()) {
                builder.addFormDataPart(e.getKey(), e.getValue().getName(), RequestBody.create(STREAM, e.getValue()));
            }
            return builder.build();
        }
        if (json != null) return RequestBody.create(JSON, json);
        return new FormBody.Builder().build();
    }

    private <R> void run(final Callback<R> callback) {
        Request.Builder builder = new Request.Builder().url(url).post(body());
        for (Map.Entry<String, String> e : OkGo.getInstance().getCommonHeaders().toMap().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        // onStart runs on the calling thread, before the call is queued, whereas OkGo posts it to
        // the main thread.
        callback.onStart();
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<R>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<R> result;
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    result = Response.success(callback.convertResponse(response));
                } catch (Throwable t) {
                    result = Response.error(t);
                }
                deliver(callback, result);
            }
        });
    }

    private static <R> void deliver(final Callback<R> callback, final Response<R> result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result.isSuccessful()) {
                callback.onSuccess(result);
            } else {
                callback.onError(result);
            }
            callback.onFinish();
        });
    }
}
