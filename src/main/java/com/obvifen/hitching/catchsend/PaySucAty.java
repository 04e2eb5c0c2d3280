/*
 * Shows the payment-success screen, whose confirm button opens JieJiaAty and closes this screen;
 * the title bar hides its left button and onBackPressed does nothing, so the back key cannot leave
 * the screen.
 */
package com.obvifen.hitching.catchsend;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.base.BaseTitleActivity;

public class PaySucAty extends BaseTitleActivity {

    @BindView(R.id.bt_confirm)
    SuperButton btConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_paysuccess;
    }


    @Override
    protected void initTitleBar() {
        titleBar.setTitle("支付成功");
        titleBar.setLeftVisible(false);
    }

    @Override
    protected void init() {

    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        // The next screen is started before finish() so that this screen is removed from the back
        // stack.
        startActivity(JieJiaAty.class);
        finish();
    }

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    public void onBackPressed() {
        return;//不执行父类点击事件
    }
}
