// Stand-in for XUI's MultipleStatusView (not served on Maven Central): a FrameLayout that shows its content or a no-network view.
package com.xuexiang.xui.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MultipleStatusView extends FrameLayout {

    private TextView mNoNetworkView;
    private View.OnClickListener mOnRetryClickListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        mOnRetryClickListener = listener;
    }

    /**
     * This stub knows only the content and no-network states; XUI's MultipleStatusView also has
     * loading, empty and error views.
     */
    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == mNoNetworkView ? View.GONE : View.VISIBLE);
        }
    }

    public void showNoNetwork() {
        if (mNoNetworkView == null) {
            mNoNetworkView = new TextView(getContext());
            mNoNetworkView.setText("网络不可用，点击重试");
            mNoNetworkView.setGravity(Gravity.CENTER);
            mNoNetworkView.setOnClickListener(v -> {
                if (mOnRetryClickListener != null) {
                    mOnRetryClickListener.onClick(v);
                }
            });
            addView(mNoNetworkView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == mNoNetworkView ? View.VISIBLE : View.GONE);
        }
    }
}
