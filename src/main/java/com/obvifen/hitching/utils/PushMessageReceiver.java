/*
 * Listens for JPush broadcasts and keeps only custom messages. It parses their extra JSON into a
 * JpushBean and rebroadcasts it, with the title and text, as an in-app "hitch" intent.
 */
package com.obvifen.hitching.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.obvifen.hitching.bean.JpushBean;

/**
 * JPush custom messages: passed on to the open screens as the "hitch" broadcast, the message's
 * extras as the JpushBean "message", with its "title" and "content".
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Notifications and other JPush actions stop here; only custom messages go on.
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) return;
        Bundle bundle = intent.getExtras();
        Log.i("PushMessageReceiver", "message extras:" + bundle.getString(JPushInterface.EXTRA_EXTRA));
        // Gson returns null for missing extra text, and the broadcast then carries a null message.
        JpushBean jpushBean = new Gson().fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), JpushBean.class);
        Intent hitch = new Intent("hitch");
        // setPackage limits the broadcast to this app's own receivers.
        hitch.setPackage(context.getPackageName());
        hitch.putExtra("message", jpushBean);
        hitch.putExtra("title", bundle.getString(JPushInterface.EXTRA_TITLE));
        hitch.putExtra("content", bundle.getString(JPushInterface.EXTRA_MESSAGE));
        context.sendBroadcast(hitch);
    }
}
