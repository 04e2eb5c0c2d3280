/*
 * Reads each HTTP response body as a string for OkGo callbacks and also parses it as JSON into
 * CommomBean. When its code is "2", it stores isLogin as false, finishes the activities held by
 * AtyContainer and opens the login screen. Subclasses still receive the body string in every case.
 */
package com.obvifen.hitching.utils;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.obvifen.hitching.app.LoginAty;
import com.obvifen.hitching.base.AtyContainer;
import com.obvifen.hitching.bean.CommomBean;

import okhttp3.Response;

/**
 * ================================================
 * 作用:处理状态码2，退出登录并跳转登录页
 * ================================================
 */
public abstract   class StringCallback extends AbsCallback<String>{



    private StringConvert convert;
    private SPUtils spUtils;

    private Context context;

    public StringCallback(Context context) {
        convert = new StringConvert();
        this.context=context;
    }

    @Override
    public String convertResponse(Response response) throws Throwable {
        Gson gson = new Gson();
        String s = convert.convertResponse(response);
        // The body has already been read into s, so the response can be closed before parsing.
        response.close();
        spUtils=SPUtils.getIntance(context);
        CommomBean bean = gson.fromJson(s, CommomBean.class);
        if (bean.getCode().equals("2")){
            spUtils.putBoolean("isLogin",false);
            AtyContainer.getInstance().finishAllActivity();
            Intent intent = new Intent(context, LoginAty.class);
            context.startActivity(intent);
        }
        // The body is returned even after the logout redirect, so subclass callbacks still run
        // with it.
        return s;
    }
}
