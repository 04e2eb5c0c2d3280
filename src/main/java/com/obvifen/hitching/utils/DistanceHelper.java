/*
 * Sets a TextView to a place name followed, when a distance is given, by that distance converted
 * from metres to kilometres.
 */
package com.obvifen.hitching.utils;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

public class DistanceHelper {

    /**
     * The place in black and the distance (metres) in grey as km, like the order lists:
     * "Park     1.50km". A missing distance shows the place only.
     */
    public static void showDistance(TextView textView, String place, String distance) {
        // The place goes into the HTML unescaped, so any tags or entities in it are parsed by
        // Html.fromHtml.
        String text = "<font color=\"#000000\">" + place + "</font>";
        // An empty distance and the literal text "null" both count as missing.
        if (!TextUtils.isEmpty(distance) && !"null".equals(distance)) {
            // The distance String is divided by "1000" with a scale of 2.
            text += "     <font color=\"#999999\">" + BigDecimalUtils.div(distance, "1000", 2) + "km</font>";
        }
        textView.setText(Html.fromHtml(text));
    }
}
