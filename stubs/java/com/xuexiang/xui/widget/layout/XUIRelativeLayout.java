// Stand-in for XUI's XUIRelativeLayout (not served on Maven Central): a RelativeLayout with a rounded outline and elevation.
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class XUIRelativeLayout extends RelativeLayout {

    private int mRadius;
    private float mShadowAlpha = 1f;

    public XUIRelativeLayout(Context context) {
        super(context);
    }

    public XUIRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        mRadius = radius;
        XUILinearLayout.roundOutline(this, mRadius, 0, mShadowAlpha);
    }

    public void setShadowElevation(int elevation) {
        setElevation(elevation);
    }

    public void setShadowAlpha(float alpha) {
        mShadowAlpha = alpha;
        XUILinearLayout.roundOutline(this, mRadius, 0, mShadowAlpha);
    }
}
