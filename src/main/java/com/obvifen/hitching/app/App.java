/*
 * Runs once per process start, before any activity: it stores itself in a static field and
 * initializes the HTTP client, push and chat SDKs, then turns every batch of incoming chat
 * messages into a broadcast.
 */
package com.obvifen.hitching.app;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.lzy.okgo.OkGo;

import java.util.List;

public class App extends Application {

    public static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code reached after this point can get the application through App.app.
        app = this;
        OkGo.getInstance().init(this);
        JPushInterface.init(this);
        EMClient.getInstance().init(this, new EMOptions());
        // the trip screens refresh their unread banner on this broadcast
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                // Sent once per received batch rather than once per message, and the intent
                // carries no message data.
                sendBroadcast(new Intent("ACTION_EM_NEW_MESSAGE"));
            }
        });
    }
}
