/*
 * Shows a static page of order-cancellation rules by setting the title text and inflating its
 * layout, with empty init and retry hooks.
 */
package com.obvifen.hitching.catchsend;

import com.obvifen.hitching.R;
import com.obvifen.hitching.base.BaseTitleActivity;

public class CancelOrderRuleAty extends BaseTitleActivity {

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("取消订单规则说明");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_cancel_order_rule;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onRetryOnclick() {

    }
}
