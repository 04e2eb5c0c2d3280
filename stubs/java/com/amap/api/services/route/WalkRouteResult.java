// Stand-in for AMap's WalkRouteResult (never requested by the app; a type in its listener).
package com.amap.api.services.route;

public class WalkRouteResult {
}
