/*
 * Gives AMap a passenger info window by inflating adapter_passagerinfowindow on each request. It
 * keeps references to the distance and time TextViews so that setData can fill them later.
 * getInfoWindow must run before setData, because the fields stay null until the first inflation.
 * Each call inflates a new view and replaces the references, so setData only updates the most
 * recently inflated window.
 */
package com.obvifen.hitching.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.obvifen.hitching.R;

public class PassengerInfoWindow implements AMap.InfoWindowAdapter {
    private Context mContext;
    TextView gongli;
    TextView shijian;

    public PassengerInfoWindow(Context context) {
        mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        //设置自定义窗口布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_passagerinfowindow, null);
        gongli = (TextView) view.findViewById(R.id.tv_pass_juli);
        shijian = (TextView) view.findViewById(R.id.tv_pass_shijian);
        return view;
    }

    /**
     * Appends the unit text to both values, e.g. setData("3.2", "15") shows "3.2公里" and "15分钟".
     */
    public void setData(String juli, String time) {
        gongli.setText(juli + "公里");
        shijian.setText(time + "分钟");
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

}
