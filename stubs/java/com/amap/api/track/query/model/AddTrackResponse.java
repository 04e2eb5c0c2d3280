// Stand-in for AMap track's AddTrackResponse.
package com.amap.api.track.query.model;

public class AddTrackResponse extends BaseResponse {
    private final long trid;

    public AddTrackResponse(int errorCode, String errorMsg, long trid) {
        super(errorCode, errorMsg);
        this.trid = trid;
    }

    public long getTrid() {
        return trid;
    }
}
