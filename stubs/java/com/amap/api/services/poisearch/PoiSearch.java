// Stand-in for AMap's PoiSearch (a web service): no place database, so a keyword search answers one
// place titled with the keyword, in the query's city (else the current fix's city), at the current
// AMapLocationClient fix.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public String getQueryString() {
            return keyword;
        }

        public String getCity() {
            return city;
        }
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is fetched from AMap's web service: at most one item comes back, and none when the
     * keyword is blank or the fix has an error. The query type is ignored, and the listener always
     * gets CODE_AMAP_SUCCESS.
     */
    public void searchPOIAsyn() {
        ArrayList<PoiItem> pois = new ArrayList<>();
        AMapLocation known = AMapLocationClient.getLocation();
        String keyword = query.getQueryString();
        if (keyword != null && !keyword.trim().isEmpty() && known.getErrorCode() == 0) {
            String city = query.getCity() == null || query.getCity().isEmpty() ? known.getCity() : query.getCity();
            pois.add(new PoiItem(keyword.trim(), new LatLonPoint(known.getLatitude(), known.getLongitude()),
                    known.getProvince(), city, null));
        }
        final PoiResult result = new PoiResult(pois);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
