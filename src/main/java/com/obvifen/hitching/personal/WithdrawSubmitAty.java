/*
 * Shows a confirmation screen after a withdrawal is submitted, with the current local time and an
 * expected-arrival note. A title action opens the status screen, and the confirm button closes
 * this screen.
 */
package com.obvifen.hitching.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.base.BaseTitleActivity;

import java.util.Calendar;

public class WithdrawSubmitAty extends BaseTitleActivity {

    @BindView(R.id.tv_withdraw_des)
    TextView tvWithdrawDes;
    @BindView(R.id.bt_withdraw_submit_confirm)
    SuperButton btWithdrawSubmitConfirm;

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("提现");

        // The text action opens WithdrawStatusAty on top of this screen without finishing it.
        titleBar.addAction(new TitleBar.TextAction("查看进度") {
            @Override
            public void performAction(View view) {
                startActivity(WithdrawStatusAty.class);
            }
        });
    }

    @Override
    protected void init() {
        // The parts are joined without zero padding, and MONTH is zero-based, hence the +1. So
        // month index 2 prints as 3, and minute 7 prints as "7", not "07".
        Calendar calendar = Calendar.getInstance();
        tvWithdrawDes.setText(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) +
                "-" + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY) +
                ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND) + "\n" + "预计两小时内到账");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_withdraw_submit;
    }

    @OnClick(R.id.bt_withdraw_submit_confirm)
    public void onViewClicked() {
        // Only closes this screen; nothing is sent from here.
        finish();
    }
}
