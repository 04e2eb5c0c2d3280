// Stand-in for AMap's AMapLocation: one location fix (error code 0 means success).
package com.amap.api.location;

public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String address;
    private final String aoiName;
    private int errorCode;
    private String errorInfo = "success";

    /**
     * AMap's AMapLocation extends android.location.Location and is built from a provider name;
     * this stub takes every field in its constructor.
     */
    public AMapLocation(double latitude, double longitude, String province, String city, String address, String aoiName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.address = address;
        this.aoiName = aoiName;
    }

    /** A failed fix, e.g. new AMapLocation(12, "no location permission"). */
    public AMapLocation(int errorCode, String errorInfo) {
        this(0, 0, null, null, null, null);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getAoiName() {
        return aoiName;
    }
}
