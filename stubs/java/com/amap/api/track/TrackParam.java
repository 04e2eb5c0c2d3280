// Stand-in for AMap track's TrackParam: service id, terminal id and track id.
package com.amap.api.track;

public class TrackParam {
    private final long sid;
    private final long tid;
    private long trackId;

    public TrackParam(long sid, long tid) {
        this.sid = sid;
        this.tid = tid;
    }

    public long getSid() {
        return sid;
    }

    public long getTid() {
        return tid;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }
}
