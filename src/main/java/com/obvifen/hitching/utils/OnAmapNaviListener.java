/*
 * Every shown callback is a no-op, so an anonymous subclass can react to route calculation alone
 * while init and guidance updates pass silently.
 */
package com.obvifen.hitching.utils;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.NaviInfo;

/**
 * AMapNaviListener with empty bodies, so callers override only the callbacks they need.
 */
public class OnAmapNaviListener implements AMapNaviListener {

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    /**
     * routeIds identifies the routes the navigation engine calculated.
     */
    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }
}
