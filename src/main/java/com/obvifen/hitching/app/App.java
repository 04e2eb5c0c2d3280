package com.obvifen.hitching.app;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.lzy.okgo.OkGo;

public class App extends Application {

    public static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        OkGo.getInstance().init(this);
        JPushInterface.init(this);
        EMClient.getInstance().init(this, new EMOptions());
    }
}
