/*
 * Screen with a title bar whose single text action opens DealProgressAty. Its content comes from
 * the aty_customerservice layout, and init and the retry hook do nothing.
 */
package com.obvifen.hitching.index;

import android.view.View;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.obvifen.hitching.R;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.personal.DealProgressAty;

/**
 * 描述：联系客服
 */
public class CustomServiceAty extends BaseTitleActivity {

    @Override
    protected void init() {
    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("联系客服");
        // The action's label is passed to the TextAction constructor; tapping it starts the
        // progress screen with no extras.
        titleBar.addAction(new TitleBar.TextAction("处理进度") {
            @Override
            public void performAction(View view) {
                startActivity(DealProgressAty.class);
            }
        });
    }

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_customerservice;
    }
}
