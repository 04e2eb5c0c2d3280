// Stand-in for AMap's Polyline: a line on the map stand-in, which draws nothing.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Polyline {
    private final AMap map;

    /**
     * Options ignored; AMap draws the line.
     */
    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
    }

    public void remove() {
        map.remove(this);
    }
}
