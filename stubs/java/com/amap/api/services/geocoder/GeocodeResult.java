// Stand-in for AMap's GeocodeResult (forward geocoding is never requested by the app).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
