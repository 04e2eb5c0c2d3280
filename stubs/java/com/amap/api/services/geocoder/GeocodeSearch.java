// Stand-in for AMap's GeocodeSearch (a web service): reverse geocoding computed from the query point.
// The only place the stand-in knows is the current AMapLocationClient fix: a point within the query
// radius of it gets that fix's address and area name; any other point is named by its coordinates.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.Collections;
import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    private RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        LatLonPoint p = query.getPoint();
        AMapLocation known = AMapLocationClient.getLocation();
        String province = null;
        String city = null;
        String address = String.format(Locale.US, "%.6f,%.6f", p.getLatitude(), p.getLongitude());
        String name = address;
        if (known.getErrorCode() == 0) {
            province = known.getProvince();
            city = known.getCity();
            float d = AMapUtils.calculateLineDistance(new LatLng(p.getLatitude(), p.getLongitude()),
                    new LatLng(known.getLatitude(), known.getLongitude()));
            if (d <= query.getRadius()) {
                address = known.getAddress();
                name = known.getAoiName();
            }
        }
        PoiItem poi = new PoiItem(name, p, province, city, null);
        return new RegeocodeAddress(address, province, city, Collections.singletonList(poi));
    }

    /**
     * Answered at once from the last location fix rather than by AMap's web service; the listener
     * always gets CODE_AMAP_SUCCESS. With no good fix, province and city stay null and the point
     * is named by its coordinates to six decimals.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(query, getFromLocation(query));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
