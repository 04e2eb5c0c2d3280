/*
 * Fetches help-centre entries: queryAll posts the given questionClass as the only JSON field to
 * the HELP_CENTER_QUERY_ALL path on ApiConfig's HOST and passes the reply to the callback.
 */
package com.obvifen.hitching.api;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.utils.StringCallback;

import java.util.HashMap;
import java.util.Map;

public class HelpCenterApi {
    /**
     * 描述：意见类型
     */
    public void queryAll(String questionClass,StringCallback callback){
        Map<String, String> params = new HashMap<String, String>();
        params.put("questionClass", questionClass);
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().HELP_CENTER_QUERY_ALL).upJson(new Gson().toJson(params));
        postRequest.execute(callback);
    }
}
