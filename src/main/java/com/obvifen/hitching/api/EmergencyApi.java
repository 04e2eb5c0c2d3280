/*
 * Sends the emergency-contact list, add, modify and delete requests. Each method builds a String
 * map, serializes it with the Gson the caller passes in, and posts it with OkGo to ApiConfig's
 * HOST plus the matching endpoint, reporting through the StringCallback.
 */
package com.obvifen.hitching.api;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.utils.StringCallback;

import java.util.HashMap;
import java.util.Map;

public class EmergencyApi {
    public void queryAll(Gson gson, StringCallback callback){
        // Empty map, sent as {}; a null gson argument makes this and every other method here throw
        // NullPointerException before anything is posted.
        HashMap params = new HashMap();
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUERYALL_EMERGENCY_CONTACT).upJson(gson.toJson(params));
        postRequest.execute(callback);

    }

    /**
     * add and modify build identical bodies with the same three keys and differ only in the
     * endpoint they post to.
     */
    public void add(String emergencyContactId,String name, String phone, Gson gson, StringCallback callback){
        Map<String, String> params = new HashMap<String, String>();
        params.put("emergencyContactId", emergencyContactId);
        params.put("name", name);
        params.put("phone",phone);
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().ADD_EMERGENCY_CONTACT).upJson(gson.toJson(params));
        postRequest.execute(callback);

    }
    public void modify(String emergencyContactId, String name, String phone, Gson gson, StringCallback callback){
        Map<String, String> params = new HashMap<String, String>();
        params.put("emergencyContactId", emergencyContactId);
        params.put("name", name);
        params.put("phone",phone);
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().MODIFY_EMERGENCY_CONTACT).upJson(gson.toJson(params));
        postRequest.execute(callback);

    }
    /**
     * Only emergencyContactId goes into the body.
     */
    public void delete(String emergencyContactId,Gson gson,StringCallback callback){
        Map<String, String> params = new HashMap<String, String>();
        params.put("emergencyContactId", emergencyContactId);

        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DELETE_EMERGENCY_CONTACT).upJson(gson.toJson(params));
        postRequest.execute(callback);

    }
}
