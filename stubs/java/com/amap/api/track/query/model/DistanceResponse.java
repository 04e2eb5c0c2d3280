// Stand-in for AMap track's DistanceResponse (never requested by the app; a type in its listener).
package com.amap.api.track.query.model;

public class DistanceResponse {
}
