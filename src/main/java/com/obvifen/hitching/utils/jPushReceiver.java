/*
 * Handles the broadcast sent when a push notification is opened and picks the screen to start from
 * the top activity of the most recent task. If that activity belongs to this app and is the login
 * screen, or the app is not on top, the login screen opens. Otherwise the main screen opens with
 * the extra "current" set to 1.
 */
package com.obvifen.hitching.utils;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

import com.obvifen.hitching.app.LoginAty;
import com.obvifen.hitching.app.MainActivity;

public class jPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e("open","open");
            ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            // A limit of 1 returns only the most recent task; an empty list gives "", which fails
            // the package check and leads to login.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            String runningActivity = tasks.isEmpty() ? "" : tasks.get(0).topActivity.getPackageName();
            if (runningActivity.contains("com.obvifen.hitching")){
                Log.e("=====", runningActivity);
                if (tasks.get(0).topActivity.getClassName().contains("LoginAty")){
                    Intent startIntent = new Intent();
                    // A receiver's context is not an activity, so starting an activity from it
                    // needs a new task.
                    startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startIntent.setClass(context, LoginAty.class);

                    context.startActivity(startIntent);
                }else {
                    Intent startIntent = new Intent();
                    startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startIntent.putExtra("current",1);
                    startIntent.setClass(context, MainActivity.class);

                    context.startActivity(startIntent);
                }
            }else {
                Intent startIntent = new Intent();
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startIntent.setClass(context, LoginAty.class);

                context.startActivity(startIntent);
            }

        }
    }
}
