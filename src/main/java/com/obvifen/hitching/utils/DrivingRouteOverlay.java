/*
 * Draws an AMap driving route and keeps handles to what it drew so it can be taken off again. The
 * constructor only stores the map, the searched DrivePath, the endpoints and the optional through
 * points. Both setters must be called before addToMap, which reads them once while it builds the
 * markers and the line. addToMap adds the start and end markers first, then any through-point
 * markers, then one polyline from the path's points. removeFromMap walks the saved markers and the
 * polyline and removes each from the map.
 */
package com.obvifen.hitching.utils;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.obvifen.hitching.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: start and end markers, optional through-point markers and the
 * path as one line. removeFromMap takes off everything this overlay added.
 */
public class DrivingRouteOverlay {
    private static final int LINE_COLOR = Color.parseColor("#537EDC");
    private static final int SMOOTH_COLOR = Color.parseColor("#00B800");

    private AMap aMap;
    private DrivePath drivePath;
    private LatLonPoint start;
    private LatLonPoint end;
    private List<LatLonPoint> throughPoints;
    private boolean nodeIconVisible = true;
    private boolean colorfulLine;
    /**
     * Markers from every addToMap call pile up here, while polyline keeps only the latest line, so
     * pair each addToMap with one removeFromMap before drawing again.
     */
    private List<Marker> markers = new ArrayList<>();
    private Polyline polyline;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.start = start;
        this.end = end;
        this.throughPoints = throughPoints;
    }

    /** Whether the through points get markers. */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /** A colourful line shows traffic; no traffic is known, so the whole line is drawn as smooth. */
    public void setIsColorfulline(boolean colorful) {
        colorfulLine = colorful;
    }

    public void addToMap() {
        markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(start))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_qidian)).title("起点")));
        markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(end))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_zhongdian)).title("终点")));
        // Through points are optional: a null list or hidden node icons add no markers, and these
        // markers carry no icon of their own, so the map's default one is shown.
        if (nodeIconVisible && throughPoints != null) {
            for (LatLonPoint p : throughPoints) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(p)).title("途经点")));
            }
        }
        // colorfulLine only picks the colour: true paints the whole line in SMOOTH_COLOR, false in
        // LINE_COLOR.
        PolylineOptions options = new PolylineOptions().color(colorfulLine ? SMOOTH_COLOR : LINE_COLOR).width(18);
        // The line follows the path's own point list in order, each point converted from the
        // route-search type to the map type.
        for (LatLonPoint p : drivePath.getPolyline()) {
            options.add(toLatLng(p));
        }
        polyline = aMap.addPolyline(options);
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        // The null check lets removeFromMap run before any addToMap, or twice in a row, without
        // failing.
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    /**
     * Copies latitude and longitude unchanged from the route-search point type to the map drawing
     * type.
     */
    private static LatLng toLatLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }
}
