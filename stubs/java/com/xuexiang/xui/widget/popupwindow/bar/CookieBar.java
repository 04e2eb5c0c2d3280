// Stand-in for XUI's CookieBar (not served on Maven Central): a title/message bar added on top of the activity's window for a while.
package com.xuexiang.xui.widget.popupwindow.bar;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CookieBar {

    private final Activity mActivity;
    private final LinearLayout mView;

    private CookieBar(Builder builder) {
        mActivity = builder.activity;
        mView = new LinearLayout(mActivity);
        mView.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * mActivity.getResources().getDisplayMetrics().density);
        mView.setPadding(pad, pad, pad, pad);
        if (builder.backgroundColor != 0) {
            mView.setBackgroundColor(ContextCompat.getColor(mActivity, builder.backgroundColor));
        }
        if (!TextUtils.isEmpty(builder.title)) {
            mView.addView(text(builder.title, builder.titleColor));
        }
        if (!TextUtils.isEmpty(builder.message)) {
            mView.addView(text(builder.message, builder.messageColor));
        }
        // A tap on the bar dismisses it.
        mView.setOnClickListener(v -> dismiss());
        // The bar appears at once and is removed after the duration without any slide animation,
        // whereas XUI's CookieBar slides in from the top and animates out when dismissed.
        mView.postDelayed(this::dismiss, builder.duration);
    }

    private TextView text(String text, int colorRes) {
        TextView tv = new TextView(mActivity);
        tv.setText(text);
        if (colorRes != 0) {
            tv.setTextColor(ContextCompat.getColor(mActivity, colorRes));
        }
        return tv;
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    private void show() {
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        decor.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void dismiss() {
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private long duration = 2000;
        private int backgroundColor;
        private int titleColor;
        private int messageColor = android.R.color.white;
        private int actionColor;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /** A colour resource id. */
        public Builder setBackgroundColor(int colorRes) {
            this.backgroundColor = colorRes;
            return this;
        }

        /** A colour resource id; the bar has no action button here, so it is only kept. */
        public Builder setActionColor(int colorRes) {
            this.actionColor = colorRes;
            return this;
        }

        /** A colour resource id. */
        public Builder setTitleColor(int colorRes) {
            this.titleColor = colorRes;
            return this;
        }

        public CookieBar show() {
            CookieBar bar = new CookieBar(this);
            bar.show();
            return bar;
        }
    }
}
