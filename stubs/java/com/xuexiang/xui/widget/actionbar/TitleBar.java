// Stand-in for XUI's TitleBar (not served on Maven Central): a plain horizontal LinearLayout.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {

    private final ImageView mLeftImage;
    private final TextView mTitleText;
    private final LinearLayout mActionsLayout;

    public TitleBar(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to LinearLayout; TitleBar's own XML attributes (title text, colours,
     * left image) are ignored, so everything has to be set in code.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        setMinimumHeight(dp(48));
        mLeftImage = new ImageView(context);
        mLeftImage.setPadding(pad, pad, pad, pad);
        addView(mLeftImage, new LayoutParams(dp(48), dp(48)));
        mTitleText = new TextView(context);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setTextColor(Color.WHITE);
        mTitleText.setTextSize(18);
        mTitleText.setSingleLine(true);
        addView(mTitleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mActionsLayout = new LinearLayout(context);
        mActionsLayout.setOrientation(HORIZONTAL);
        mActionsLayout.setGravity(Gravity.CENTER_VERTICAL);
        mActionsLayout.setMinimumWidth(dp(48));
        addView(mActionsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }

    public void setLeftClickListener(View.OnClickListener l) {
        mLeftImage.setOnClickListener(l);
    }

    public void setLeftVisible(boolean visible) {
        mLeftImage.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setBackImageResource(int resId) {
        mLeftImage.setImageResource(resId);
    }

    public View addAction(Action action) {
        final View view;
        if (action.getDrawable() != 0) {
            ImageView img = new ImageView(getContext());
            img.setImageResource(action.getDrawable());
            int pad = dp(12);
            img.setPadding(pad, pad, pad, pad);
            view = img;
        } else {
            TextView text = new TextView(getContext());
            text.setText(action.getText());
            // Takes the title's colour at the moment of adding; a later setTitleColor does not
            // recolour actions already added.
            text.setTextColor(mTitleText.getCurrentTextColor());
            text.setGravity(Gravity.CENTER);
            text.setPadding(dp(12), 0, dp(12), 0);
            view = text;
        }
        view.setTag(action);
        view.setOnClickListener(v -> action.performAction(v));
        mActionsLayout.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void removeAllActions() {
        mActionsLayout.removeAllViews();
    }

    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    public static abstract class ImageAction implements Action {
        private final int mDrawable;

        public ImageAction(int drawable) {
            mDrawable = drawable;
        }

        @Override
        public int getDrawable() {
            return mDrawable;
        }

        @Override
        public String getText() {
            return null;
        }
    }

    public static abstract class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public String getText() {
            return mText;
        }
    }
}
