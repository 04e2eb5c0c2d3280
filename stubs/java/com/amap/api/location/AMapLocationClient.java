// Stand-in for AMap's location client: there is no device, so each startLocation() delivers the
// process-wide fix set with setLocation() once, on the main looper; until one is set, a failed fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static AMapLocation location = new AMapLocation(12, "没有定位设备");

    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** Sets the fix every client delivers from now on (a failed fix: new AMapLocation(code, info)). */
    public static void setLocation(AMapLocation fix) {
        location = fix;
    }

    public static AMapLocation getLocation() {
        return location;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        // Delivers one fix and never reads the option's interval, unlike AMap, which keeps
        // locating at that interval until stopLocation unless once-location is set.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
