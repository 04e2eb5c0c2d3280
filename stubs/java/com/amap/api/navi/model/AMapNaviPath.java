// Stand-in for AMap's AMapNaviPath: total length (metres), total time (seconds) and its points.
package com.amap.api.navi.model;

import java.util.List;

/**
 * No getCoordList here, unlike AMap's AMapNaviPath.
 */
public class AMapNaviPath {
    private final int allLength;
    private final int allTime;
    private final List<NaviLatLng> coordList;

    public AMapNaviPath(int allLength, int allTime, List<NaviLatLng> coordList) {
        this.allLength = allLength;
        this.allTime = allTime;
        this.coordList = coordList;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }
}
