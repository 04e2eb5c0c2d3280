// Stand-in for AMap track's AddTrackRequest.
package com.amap.api.track.query.model;

public class AddTrackRequest {

    public AddTrackRequest(long sid, long tid) {
    }
}
