/*
 * Adapts OkGo to the update library's HttpManager: asyncPost sends the params and hands back the
 * raw body text, or an error string, through the library's Callback.
 */
package com.obvifen.hitching.utils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.vector.update_app.HttpManager;

import java.util.Map;

/**
 * The update check's HTTP call for UpdateAppManager: the params go as a JSON body through OkGo, like
 * every other request of the app.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        // The string map becomes a JSON object, for example {a=1} is sent as {"a":"1"}.
        OkGo.<String>post(url).upJson(new Gson().toJson(params)).execute(new AbsCallback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                // StringConvert reads the whole response body as text, and that string is what
                // onSuccess passes on.
                return new StringConvert().convertResponse(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                callBack.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // String.valueOf gives the exception's toString, or "null" when the response holds
                // no exception.
                callBack.onError(String.valueOf(response.getException()));
            }
        });
    }
}
