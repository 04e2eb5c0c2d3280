// Stand-in for AMap's map controller: keeps markers, lines, camera and listeners; nothing is drawn.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    /** Camera before any move: Tiananmen, Beijing, zoom 10. */
    public static final CameraPosition DEFAULT_CAMERA = new CameraPosition(new LatLng(39.908692, 116.397477), 10, 0, 0);

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = DEFAULT_CAMERA;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener onCameraChangeListener;
    private View infoWindow;
    private Marker infoWindowMarker;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // This stub only stores the flag, whereas AMap also starts locating and draws the location
        // marker.
        myLocationEnabled = enabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    /** Moves at once and reports the move to the camera listener, as a finished gesture would. */
    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition);
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(cameraPosition);
            onCameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        return new Projection(cameraPosition, mapView.getWidth(), mapView.getHeight());
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
        for (Polyline polyline : new ArrayList<>(polylines)) {
            polyline.remove();
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    /** There is nothing to load, so the listener is called once on the main looper. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onMapLoaded();
            }
        });
    }

    /** Called by Marker.remove(). */
    public void remove(Marker marker) {
        markers.remove(marker);
        if (marker == infoWindowMarker) {
            mapView.removeView(infoWindow);
            infoWindow = null;
            infoWindowMarker = null;
        }
    }

    /** Called by Polyline.remove(). */
    public void remove(Polyline polyline) {
        polylines.remove(polyline);
    }

    /** The adapter's window (or contents) is added to the MapView, replacing the previous one. */
    public void showInfoWindow(Marker marker) {
        // Without an adapter this stub shows nothing, whereas AMap falls back to its default
        // window with the marker's title and snippet.
        if (infoWindowAdapter == null) {
            return;
        }
        View view = infoWindowAdapter.getInfoWindow(marker);
        if (view == null) {
            view = infoWindowAdapter.getInfoContents(marker);
        }
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
        }
        infoWindow = view;
        infoWindowMarker = marker;
        if (view != null) {
            mapView.addView(view);
        }
    }
}
