// Stand-in for AMap's location client: there is no device, so each startLocation() delivers the
// process-wide fix set with setLocation() (tests set it) once, on the main looper.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** Default fix: Tiananmen Square, Beijing. */
    public static final AMapLocation DEFAULT_LOCATION = new AMapLocation(39.908692, 116.397477,
            "北京市", "北京市", "北京市东城区东长安街天安门", "天安门");

    private static AMapLocation location = DEFAULT_LOCATION;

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
