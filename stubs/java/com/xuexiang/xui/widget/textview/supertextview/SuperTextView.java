// Stand-in for XUI's SuperTextView (not served on Maven Central): a LinearLayout holding left/center/right TextViews.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * This stub has only its five texts; XUI's SuperTextView can also show icons, dividers and a
 * switch or checkbox on the right.
 */
public class SuperTextView extends LinearLayout {

    private final TextView mLeftTop;
    private final TextView mLeft;
    private final TextView mLeftBottom;
    private final TextView mCenter;
    private final TextView mRight;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        LinearLayout left = new LinearLayout(context);
        left.setOrientation(VERTICAL);
        mLeftTop = text(context, Color.parseColor("#333333"));
        mLeft = text(context, Color.parseColor("#333333"));
        mLeftBottom = text(context, Color.parseColor("#999999"));
        left.addView(mLeftTop);
        left.addView(mLeft);
        left.addView(mLeftBottom);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mCenter = text(context, Color.parseColor("#333333"));
        mCenter.setGravity(Gravity.CENTER);
        addView(mCenter, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRight = text(context, Color.parseColor("#999999"));
        mRight.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(mRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The standard android:text attribute, if a layout gives one, is the left string.
        if (attrs != null) {
            // This stub reads only android:text; XUI's SuperTextView reads its own attributes,
            // such as sLeftTextString, which this stub ignores.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence text = a.getText(0);
            a.recycle();
            setLeftString(text);
        } else {
            setLeftString(null);
        }
        setLeftTopString(null);
        setLeftBottomString(null);
    }

    private static TextView text(Context context, int color) {
        TextView tv = new TextView(context);
        tv.setTextColor(color);
        return tv;
    }

    private static void set(TextView tv, CharSequence text) {
        tv.setText(text);
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public SuperTextView setLeftString(CharSequence text) {
        set(mLeft, text);
        return this;
    }

    public SuperTextView setLeftTopString(CharSequence text) {
        set(mLeftTop, text);
        return this;
    }

    public SuperTextView setLeftBottomString(CharSequence text) {
        set(mLeftBottom, text);
        return this;
    }

    public SuperTextView setCenterString(CharSequence text) {
        mCenter.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        mRight.setText(text);
        return this;
    }

    public String getRightString() {
        return mRight.getText().toString();
    }

    public SuperTextView setRightTextColor(int color) {
        mRight.setTextColor(color);
        return this;
    }

    public TextView getRightTextView() {
        return mRight;
    }
}
