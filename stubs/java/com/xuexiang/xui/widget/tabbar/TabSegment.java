// Stand-in for XUI's TabSegment (not served on Maven Central): a horizontal LinearLayout of TextView tabs tied to a ViewPager.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabSegment extends LinearLayout {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_COLOR = Color.parseColor("#027DDB");

    private int mMode = MODE_FIXED;
    private int mSelected = -1;
    private Drawable mIndicator;
    private ViewPager mViewPager;

    public TabSegment(Context context) {
        this(context, null);
    }

    public TabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public TabSegment addTab(Tab tab) {
        final int index = getChildCount();
        TextView view = new TextView(getContext());
        view.setText(tab.getText());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(NORMAL_COLOR);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(v -> selectTab(index));
        addView(view, tabParams());
        if (mSelected < 0) {
            selectTab(0);
        }
        return this;
    }

    private LayoutParams tabParams() {
        // In MODE_SCROLLABLE a tab only takes its own width, but this stub is a LinearLayout and
        // never scrolls, so tabs past the right edge are cut off; XUI's TabSegment scrolls its
        // tabs horizontally in that mode.
        return mMode == MODE_FIXED
                ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public void setMode(int mode) {
        mMode = mode;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(tabParams());
        }
    }

    /**
     * Only tabs already added get this size, so tabs added later, including those rebuilt by
     * setupWithViewPager, keep the TextView default; XUI's TabSegment keeps the size and applies
     * it to every tab.
     */
    public void setTabTextSize(int px) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
    }

    public void setIndicatorDrawable(Drawable drawable) {
        mIndicator = drawable;
        invalidate();
    }

    private void selectTab(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        mSelected = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(i == index ? SELECTED_COLOR : NORMAL_COLOR);
        }
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index, false);
        }
        invalidate();
    }

    /** With useAdapterTitle the tabs are rebuilt from the adapter's page titles; otherwise the added tabs stay. */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            removeAllViews();
            mSelected = -1;
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(new Tab(String.valueOf(adapter.getPageTitle(i))));
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(viewPager.getCurrentItem());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mIndicator != null && mSelected >= 0 && mSelected < getChildCount()) {
            View tab = getChildAt(mSelected);
            int h = mIndicator.getIntrinsicHeight() > 0 ? mIndicator.getIntrinsicHeight()
                    : (int) (2 * getResources().getDisplayMetrics().density);
            mIndicator.setBounds(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight());
            mIndicator.draw(canvas);
        }
    }

    public static class Tab {
        private final CharSequence mText;

        public Tab(CharSequence text) {
            mText = text;
        }

        public CharSequence getText() {
            return mText;
        }
    }
}
