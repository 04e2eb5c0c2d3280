// Stand-in for AMap's Projection: Web Mercator pixels around the camera target at the view centre.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /**
     * Tilt and bearing are ignored here, while AMap's projection follows the camera's rotation and
     * tilt.
     */
    public Point toScreenLocation(LatLng latLng) {
        double scale = 256 * Math.pow(2, camera.zoom);
        double x = (mercatorX(latLng) - mercatorX(camera.target)) * scale;
        double y = (mercatorY(latLng) - mercatorY(camera.target)) * scale;
        return new Point((int) Math.round(width / 2.0 + x), (int) Math.round(height / 2.0 + y));
    }

    private static double mercatorX(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double mercatorY(LatLng p) {
        double s = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
