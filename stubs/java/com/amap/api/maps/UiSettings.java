// Stand-in for AMap's UiSettings: keeps the gesture flag.
package com.amap.api.maps;

public class UiSettings {
    private boolean rotateGesturesEnabled = true;

    /**
     * Only stored; AMap's map obeys it.
     */
    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
