// Stand-in for AMap's PoiItem: a named place (plain fields, so Gson can store lists of it).
package com.amap.api.services.core;

public class PoiItem {
    private String title;
    private LatLonPoint latLonPoint;
    private String provinceName;
    private String cityName;
    private String adName;

    public PoiItem(String title, LatLonPoint latLonPoint, String provinceName, String cityName, String adName) {
        this.title = title;
        this.latLonPoint = latLonPoint;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
    }

    public String getTitle() {
        return title;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    /** District name. */
    public String getAdName() {
        return adName;
    }
}
