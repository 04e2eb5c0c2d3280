/*
 * Reads the system display metrics, so the width follows the current orientation.
 */
package com.obvifen.hitching.utils;

import android.content.res.Resources;

public class Screen {

    /** Screen width in pixels. */
    public static int width() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
