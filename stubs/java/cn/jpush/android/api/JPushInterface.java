// Stand-in for JPush's JPushInterface (push service not reachable here): the alias is kept in memory
// and no device registration ever happens. receiveMessage/openNotification play the service's part:
// they deliver its broadcast to the receivers the app's manifest declares for it.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private static volatile String alias;

    public static void init(Context context) {
        // Nothing to connect to: messages arrive only through receiveMessage / openNotification.
    }

    /** The service delivering a custom message; extras is the JSON object sent with it. */
    public static void receiveMessage(Context context, String title, String message, String extras) {
        deliver(context, new Intent(ACTION_MESSAGE_RECEIVED).putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_MESSAGE, message).putExtra(EXTRA_EXTRA, extras == null ? "{}" : extras));
    }

    /** The user opening a notification the service showed. */
    public static void openNotification(Context context) {
        deliver(context, new Intent(ACTION_NOTIFICATION_OPENED));
    }

    private static void deliver(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            context.sendBroadcast(new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name));
        }
    }

    /** A null alias clears it. The result (0 = set) reaches the callback on the main looper. */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            // This stub reports code 0 at once for any alias, whereas JPush passes on the
            // service's result, which is nonzero when setting the alias fails.
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, null));
        }
    }

    /** Empty: this device is never registered with the push service. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
