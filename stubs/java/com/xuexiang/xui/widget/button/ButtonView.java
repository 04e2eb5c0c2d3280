// Stand-in for XUI's ButtonView (not served on Maven Central): a TextView with a solid colour background.
package com.xuexiang.xui.widget.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ButtonView extends TextView {

    public ButtonView(Context context) {
        this(context, null);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void setSolidColor(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(shape);
    }
}
