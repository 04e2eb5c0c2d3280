// Stand-in for AMap's track (Falcon) client, a location-upload service: tracks and gathered points live
// in a process-wide in-memory store. startGather stores the current AMapLocationClient fix for the
// started track's (sid, tid); tests may store other devices' points with addPoint. Callbacks run on
// the main looper.
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.track.query.entity.LatestPoint;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMapTrackClient {
    public static final int START_TRACK_SUCCESS = 2005;
    public static final int START_TRACK_SUCCESS_NO_NETWORK = 2006;
    public static final int START_TRACK_ALREADY_STARTED = 2007;
    public static final int START_GATHER_ALREADY_STARTED = 2009;
    public static final int START_GATHER_SUCCESS = 2010;
    public static final int STOP_GATHER_SUCCESS = 2013;
    public static final int STOP_TRACK_SUCCESS = 2014;
    /** queryLatestPoint error code when nothing was gathered for the terminal. */
    public static final int NO_POINT = -1;

    private static final Map<String, List<Point>> points = new HashMap<>();
    private static long lastTrackId;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TrackParam track;
    private boolean gathering;

    public AMapTrackClient(Context context) {
    }

    /** Stores a gathered point for terminal (sid, tid), e.g. another device's position. */
    public static synchronized void addPoint(long sid, long tid, double lat, double lng) {
        String key = sid + "/" + tid;
        if (!points.containsKey(key)) {
            points.put(key, new ArrayList<Point>());
        }
        points.get(key).add(new Point(lat, lng, System.currentTimeMillis()));
    }

    public static synchronized List<Point> getPoints(long sid, long tid) {
        List<Point> list = points.get(sid + "/" + tid);
        return list == null ? new ArrayList<Point>() : new ArrayList<>(list);
    }

    private static synchronized long newTrackId() {
        return ++lastTrackId;
    }

    /** No-op: points are stored once per startGather (and by addPoint), not on a timer. */
    public void setInterval(int gatherInterval, int packInterval) {
    }

    /**
     * The request is not read: every call succeeds with the next process-wide track id, counting
     * from 1, whereas AMap's service creates the track for the request's service and terminal and
     * can fail.
     */
    public void addTrack(AddTrackRequest request, OnTrackListener listener) {
        AddTrackResponse response = new AddTrackResponse(0, "success", newTrackId());
        handler.post(() -> listener.onAddTrackCallback(response));
    }

    public void startTrack(TrackParam param, OnTrackLifecycleListener listener) {
        int status = track != null ? START_TRACK_ALREADY_STARTED : START_TRACK_SUCCESS;
        track = param;
        handler.post(() -> listener.onStartTrackCallback(status, "start track: " + status));
    }

    /**
     * The param is not read, so whichever track was started is stopped, and gathering ends as
     * well.
     */
    public void stopTrack(TrackParam param, OnTrackLifecycleListener listener) {
        track = null;
        gathering = false;
        handler.post(() -> listener.onStopTrackCallback(STOP_TRACK_SUCCESS, "track stopped"));
    }

    public void startGather(OnTrackLifecycleListener listener) {
        int status = gathering ? START_GATHER_ALREADY_STARTED : START_GATHER_SUCCESS;
        gathering = true;
        AMapLocation fix = AMapLocationClient.getLocation();
        if (track != null && fix.getErrorCode() == 0) {
            addPoint(track.getSid(), track.getTid(), fix.getLatitude(), fix.getLongitude());
        }
        handler.post(() -> listener.onStartGatherCallback(status, "start gather: " + status));
    }

    public void stopGather(OnTrackLifecycleListener listener) {
        gathering = false;
        handler.post(() -> listener.onStopGatherCallback(STOP_GATHER_SUCCESS, "gather stopped"));
    }

    public void queryLatestPoint(LatestPointRequest request, OnTrackListener listener) {
        List<Point> list = getPoints(request.getSid(), request.getTid());
        LatestPointResponse response = list.isEmpty()
                ? new LatestPointResponse(NO_POINT, "no point gathered for this terminal", null)
                : new LatestPointResponse(0, "success", new LatestPoint(list.get(list.size() - 1)));
        handler.post(() -> listener.onLatestPointCallback(response));
    }
}
