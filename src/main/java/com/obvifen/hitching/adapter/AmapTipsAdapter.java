/*
 * Lists POI search results with their title and area name. When a reference position was given,
 * each row also shows the straight-line distance in kilometres.
 */
package com.obvifen.hitching.adapter;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.utils.BigDecimalUtils;

public class AmapTipsAdapter extends BaseQuickAdapter<PoiItem,BaseViewHolder>{

    /**
     * The reference latitude and longitude are fixed at construction. A zero in either one turns
     * off the distance text for every row.
     */
    private double lat;
    private double lng;

    public AmapTipsAdapter(double lat,double lng) {
        super(R.layout.adapter_search);
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {

        helper.setText(R.id.tv_adapter_search_name,item.getTitle());
        helper.setText(R.id.tv_adapter_search_address,item.getAdName());
        if (lat!=0&&lng!=0&&item.getLatLonPoint()!=null){
            // The distance comes back in metres and is divided by 1000 with scale 2, so 1500 m is
            // shown as about 1.5km.
            float distance = AMapUtils.calculateLineDistance(new LatLng(lat,lng),new LatLng(item.getLatLonPoint().getLatitude(),item.getLatLonPoint().getLongitude()));
            helper.setText(R.id.tv_distance, BigDecimalUtils.div(distance+"","1000",2)+"km");
        }


    }
}
