// Stand-in for zyyoona7's WheelView (not served on Maven Central): a ScrollView listing the items as TextViews; a tap selects one.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends ScrollView {

    private final LinearLayout mItems;
    private List<T> mData = new ArrayList<>();
    private int mSelectedPosition;
    private OnItemSelectedListener<T> mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.VERTICAL);
        addView(mItems, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Keeps the selected position, moved back inside the new list if it falls outside. */
    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mItems.removeAllViews();
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(String.valueOf(mData.get(i)));
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, pad, 0, pad);
            // Only a tap changes the selection here, and scrolling the list selects nothing; the
            // real WheelView selects the item that comes to rest in the middle after a scroll or
            // fling.
            item.setOnClickListener(v -> setSelectedItemPosition(position));
            mItems.addView(item);
        }
        mSelectedPosition = Math.max(0, Math.min(mSelectedPosition, mData.size() - 1));
        showSelection();
    }

    public T getSelectedItemData() {
        return mSelectedPosition < mData.size() ? mData.get(mSelectedPosition) : null;
    }

    public int getSelectedItemPosition() {
        return mSelectedPosition;
    }

    /** Fires the listener when the selection moves. */
    public void setSelectedItemPosition(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        boolean changed = position != mSelectedPosition;
        mSelectedPosition = position;
        showSelection();
        if (changed && mListener != null) {
            mListener.onItemSelected(this, mData.get(position), position);
        }
    }

    private void showSelection() {
        for (int i = 0; i < mItems.getChildCount(); i++) {
            TextView item = (TextView) mItems.getChildAt(i);
            boolean selected = i == mSelectedPosition;
            item.setSelected(selected);
            item.setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
            item.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (mSelectedPosition < mItems.getChildCount()) {
            final TextView selected = (TextView) mItems.getChildAt(mSelectedPosition);
            post(() -> scrollTo(0, Math.max(0, selected.getTop() - (getHeight() - selected.getHeight()) / 2)));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        mListener = listener;
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }
}
