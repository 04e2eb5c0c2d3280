// Stand-in for XUI's XUILinearLayout (not served on Maven Central): a LinearLayout clipped to a rounded outline.
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

public class XUILinearLayout extends LinearLayout {

    public XUILinearLayout(Context context) {
        super(context);
    }

    public XUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        setRadius(radius, 0);
    }

    /** hideRadiusSide: 0 none, 1 top, 2 right, 3 bottom, 4 left (that side keeps square corners). */
    public void setRadius(int radius, int hideRadiusSide) {
        roundOutline(this, radius, hideRadiusSide, 1f);
    }

    static void roundOutline(View view, int radius, int hideRadiusSide, float alpha) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                int l = 0, t = 0, r = v.getWidth(), b = v.getHeight();
                if (hideRadiusSide == 1) t -= radius;
                else if (hideRadiusSide == 2) r += radius;
                else if (hideRadiusSide == 3) b += radius;
                else if (hideRadiusSide == 4) l -= radius;
                outline.setRoundRect(l, t, r, b, radius);
                outline.setAlpha(alpha);
            }
        });
        view.setClipToOutline(radius > 0);
        view.invalidateOutline();
    }
}
