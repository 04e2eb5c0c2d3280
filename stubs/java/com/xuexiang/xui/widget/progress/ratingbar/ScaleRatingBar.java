// Stand-in for XUI's ScaleRatingBar (not served on Maven Central): the plain BaseRatingBar.
package com.xuexiang.xui.widget.progress.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * XUI's ScaleRatingBar animates a scale on the stars when the rating changes; this stub runs no
 * animation.
 */
public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
