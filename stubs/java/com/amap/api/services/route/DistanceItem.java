// Stand-in for AMap's DistanceItem: one origin's distance (metres) and duration (seconds).
package com.amap.api.services.route;

public class DistanceItem {
    private final int originId;
    private final float distance;
    private final float duration;

    public DistanceItem(int originId, float distance, float duration) {
        this.originId = originId;
        this.distance = distance;
        this.duration = duration;
    }

    public float getDistance() {
        return distance;
    }

}
