// Stand-in for JPush's JPushInterface (push service not reachable here): the alias is kept in memory
// and no device registration ever happens.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    private static volatile String alias;

    public static void init(Context context) {
        // Nothing to connect to: pushes arrive only as the app's own "hitch" broadcasts.
    }

    /** A null alias clears it. The result (0 = set) reaches the callback on the main looper. */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, null));
        }
    }

    /** Empty: this device is never registered with the push service. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
