// Stand-in for AMap's navigation engine (needs native libs and GPS): one process-wide instance; a
// drive route is the straight line through its points, timed at RouteSearch.DRIVING_SPEED, and
// startNavi reports once what remains of the first step: the whole route, unless a test sets the
// road's step length (setStepLength). Callbacks run on the main looper.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.route.RouteSearch;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    public static final int GPSNaviMode = 1;

    private static AMapNavi instance;
    private static int stepLength;

    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapNaviPath naviPath;
    private int pathCount;
    private boolean navigating;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitNaviSuccess();
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** The length in metres of the road's steps, as a map would cut the route; 0 makes the whole route one step. */
    public static void setStepLength(int metres) {
        stepLength = metres;
    }

    /**
     * The strategy is ignored, and the route runs straight from the first start point through the
     * waypoints to the first end point rather than along roads as AMap's engine plans it; for
     * example, a single 1500 m leg gives allLength 1500 and allTime round(1500 / DRIVING_SPEED).
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(0));
        float length = 0;
        for (int i = 1; i < points.size(); i++) {
            NaviLatLng a = points.get(i - 1);
            NaviLatLng b = points.get(i);
            length += AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                    new LatLng(b.getLatitude(), b.getLongitude()));
        }
        naviPath = new AMapNaviPath(Math.round(length), Math.round(length / RouteSearch.DRIVING_SPEED), points);
        final int[] ids = {++pathCount};
        for (final AMapNaviListener l : new ArrayList<>(listeners)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    l.onCalculateRouteSuccess(ids);
                }
            });
        }
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    /**
     * One NaviInfo per call, where AMap's engine keeps reporting as the vehicle moves; the time is
     * scaled by step over all in integer maths, so a 1000 m, 120 s route with a 250 m step reports
     * 250 m and 30 s.
     */
    public boolean startNavi(int naviType) {
        if (naviPath == null) {
            return false;
        }
        navigating = true;
        int all = naviPath.getAllLength();
        int step = stepLength > 0 ? Math.min(stepLength, all) : all;
        final NaviInfo info = new NaviInfo(step, all == 0 ? 0 : naviPath.getAllTime() * step / all);
        for (final AMapNaviListener l : new ArrayList<>(listeners)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    l.onNaviInfoUpdate(info);
                }
            });
        }
        return true;
    }

    public void stopNavi() {
        navigating = false;
    }

    /** Drops the listeners and the route; the next getInstance makes a new engine. */
    public synchronized void destroy() {
        navigating = false;
        listeners.clear();
        naviPath = null;
        handler.removeCallbacksAndMessages(null);
        if (instance == this) {
            instance = null;
        }
    }
}
