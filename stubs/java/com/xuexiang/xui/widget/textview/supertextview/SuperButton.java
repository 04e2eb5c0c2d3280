// Stand-in for XUI's SuperButton (not served on Maven Central): a plain Button with a solid rounded shape.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class SuperButton extends Button {

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        // The corner is fixed at 8 dp in this stub, while XUI's SuperButton lets the corner radius
        // be set.
        shape.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        setBackground(shape);
        return this;
    }
}
