/*
 * Sends message-centre requests: a paged message list, one message by id, the unread count and a
 * lookup by user id. Each builds a map, serializes it with a new Gson and posts it with OkGo to
 * ApiConfig's HOST plus a path, handing the reply to the StringCallback.
 */
package com.obvifen.hitching.api;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.utils.StringCallback;

import java.util.HashMap;
import java.util.Map;

public class MessageApi {
    public void pageQuery(String type, String limit, String page, StringCallback callback){
        Map<String, String> params = new HashMap<String, String>();
        // Sorting is fixed: asc is the string true and fieldName is empty, both sent as JSON
        // strings because the map holds only Strings; limit and page likewise go out as strings,
        // e.g. "10" rather than 10.
        params.put("asc", "true");
        params.put("fieldName", "");
        params.put("limit", limit);
        params.put("page", page);
        params.put("type",type);
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().MESSAGE_PAGE_QUERY).upJson(new Gson().toJson(params));
        postRequest.execute(callback);

    }

    public void userInfo(String messageId,StringCallback callback){
        Map<String, String> params = new HashMap<String, String>();
        params.put("messageId", messageId);

        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().MESSAGE_USERINFO).upJson(new Gson().toJson(params));
        postRequest.execute(callback);

    }
    /**
     * 描述：消息未读情况
     */
    public void queryReadCount(StringCallback callback){
        HashMap params = new HashMap();
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + "/hhAppApi/message/queryReadCount").upJson(new Gson().toJson(params));
        postRequest.execute(callback);

    }
    /**
     * 描述：查看是否绑定手机号
     */
    public void queryUserId(String userId,StringCallback callback){
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);

        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + "/hhAppApi/user/queryUserId").upJson(new Gson().toJson(params));
        postRequest.execute(callback);

    }
}
