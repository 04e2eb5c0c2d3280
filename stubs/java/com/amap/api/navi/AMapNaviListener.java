// Stand-in for AMap's navigation listener: only the callbacks the app uses.
package com.amap.api.navi;

import com.amap.api.navi.model.NaviInfo;

/**
 * Only five callbacks; AMap's listener declares many more.
 */
public interface AMapNaviListener {
    void onInitNaviFailure();

    void onInitNaviSuccess();

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);

    void onNaviInfoUpdate(NaviInfo naviInfo);
}
