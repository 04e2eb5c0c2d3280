/*
 * Hands a driving route to an installed third-party map app. The isInstalled checks ask the
 * package manager for each app's package name. The open methods build that app's URI scheme string
 * with start, destination and names, then launch a VIEW intent pinned to that package. Callers
 * need to check installation first, because the pinned intent has no other handler.
 */
package com.obvifen.hitching.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.obvifen.hitching.app.App;

/**
 * Checks for the external map apps and opens them with a driving route. A start of 0,0 (sname null)
 * means "from my location".
 */
public class MapUtil {
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed; any normal
     * return means it is present.
     */
    private static boolean isInstalled(String packageName) {
        try {
            App.app.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=").append(context.getPackageName());
        // Only slat is tested: a start latitude of exactly 0 also drops sname and slon.
        if (slat != 0) {
            uri.append("&sname=").append(encode(sname)).append("&slat=").append(slat).append("&slon=").append(slon);
        }
        // For example, destination 30.5, 114.3 named X appends
        // &dlat=30.5&dlon=114.3&dname=X&dev=0&t=0.
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=").append(encode(dname))
                .append("&dev=0&t=0");
        open(context, PN_GAODE_MAP, uri.toString());
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (slat != 0) {
            uri.append("origin=latlng:").append(slat).append(",").append(slon).append("|name:").append(encode(sname)).append("&");
        }
        // coord_type=gcj02 tells Baidu that the given latitudes and longitudes are GCJ-02 values.
        uri.append("destination=latlng:").append(dlat).append(",").append(dlon).append("|name:").append(encode(dname))
                .append("&coord_type=gcj02&mode=driving&src=").append(context.getPackageName());
        open(context, PN_BAIDU_MAP, uri.toString());
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive");
        if (slat != 0) {
            uri.append("&from=").append(encode(sname)).append("&fromcoord=").append(slat).append(",").append(slon);
        } else {
            uri.append("&fromcoord=CurrentLocation");
        }
        uri.append("&to=").append(encode(dname)).append("&tocoord=").append(dlat).append(",").append(dlon)
                .append("&referer=").append(context.getPackageName());
        open(context, PN_TENCENT_MAP, uri.toString());
    }

    private static String encode(String s) {
        // Names are percent-encoded, so spaces, '&' or '|' in a place name cannot break the query;
        // a null name becomes an empty value.
        return s == null ? "" : Uri.encode(s);
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage pins the intent to that one app, so startActivity throws
        // ActivityNotFoundException when it is missing.
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
