/*
 * Gives AMap a custom info window for a marker by inflating layout_infowindow afresh on every
 * request. It ignores the marker and has no data binding. getInfoContents returns null, so the
 * whole window comes from getInfoWindow.
 */
package com.obvifen.hitching.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.obvifen.hitching.R;

public class InfoWinAdapter implements AMap.InfoWindowAdapter {
    private Context mContext;

    public InfoWinAdapter(Context context) {
        mContext = context;


    }

    @Override
    public View getInfoWindow(Marker marker) {
        return initView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @NonNull
    private View initView() {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_infowindow, null);


    }


}
