/*
 * Supplies a custom map marker info window from layout_catchinfowindow. Callers fill in its
 * distance and minutes text afterwards through setData.
 */
package com.obvifen.hitching.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.obvifen.hitching.R;

public class CatchInfoWindowAdapter  implements AMap.InfoWindowAdapter{

    private Context mContext;
    private String juli;
    private String fenzhong;
    public CatchInfoWindowAdapter(Context mContext) {
        this.mContext = mContext;
        this.juli = juli;
        this.fenzhong = fenzhong;
    }


    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated on every call, and both TextView fields are repointed to it, so
        // setData only updates the most recently built window.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_catchinfowindow,null);
        gongli = (TextView) view.findViewById(R.id.tv_gongli);
        shijian = (TextView) view.findViewById(R.id.tv_shijian);
        return view;
    }
    TextView gongli;
    TextView shijian;

    /**
     * Changes no view until getInfoWindow has run at least once, because both TextView fields
     * start out null.
     */
    public void setData(String juli,String fenzhong){
        if (gongli!=null){
            gongli.setText("距您"+juli+"公里");
        }
        if (shijian!=null){
            shijian.setText(fenzhong+"分钟");
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
