/*
 * Shows withdrawal progress as three steps with icons, fetching the status once on start. A "0"
 * reply with withdrawCheck "C" marks the review step done; "S" marks both the review and success
 * steps done; any other value leaves the layout's icons. The submit step and the text views are
 * bound but not changed here.
 */
package com.obvifen.hitching.personal;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.WithDrawStatusBean;
import com.obvifen.hitching.utils.StringCallback;

public class WithdrawStatusAty extends BaseTitleActivity {
    @BindView(R.id.iv_withdraw_status_submit)
    ImageView ivWithdrawStatusSubmit;
    @BindView(R.id.iv_withdraw_status_shenhe)
    ImageView ivWithdrawStatusShenhe;
    @BindView(R.id.iv_withdraw_status_chenggong)
    ImageView ivWithdrawStatusChenggong;
    @BindView(R.id.tv_withdraw_status_submit)
    TextView tvWithdrawStatusSubmit;
    @BindView(R.id.tv_withdraw_status_shenhe)
    TextView tvWithdrawStatusShenhe;
    @BindView(R.id.tv_withdraw_status_chenggong)
    TextView tvWithdrawStatusChenggong;
    @BindView(R.id.tv_withdraw_status_state)
    TextView tvWithdrawStatusState;
    @BindView(R.id.tv_withdraw_status_substate)
    TextView tvWithdrawStatusSubstate;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("提现进度");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_withdraw_status;
    }

    @Override
    protected void init() {
        withDrawStatus();
    }

    /**
     * 提现状态
     */
    private void withDrawStatus() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WITHDRAW_STATUS).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                WithDrawStatusBean withDrawStatusBean = gson.fromJson(response.body(), WithDrawStatusBean.class);
                if (withDrawStatusBean.getCode().equals("0")) {
                    // C and S set the same image on the review step; S also sets the final step,
                    // so S stands one stage further than C.
                    if (withDrawStatusBean.getData().getWithdrawCheck().equals("C")){
                        ivWithdrawStatusShenhe.setImageResource(R.mipmap.ic_tixianjindu_chenggong);
                    }else if (withDrawStatusBean.getData().getWithdrawCheck().equals("S")){
                        ivWithdrawStatusShenhe.setImageResource(R.mipmap.ic_tixianjindu_chenggong);
                        ivWithdrawStatusChenggong.setImageResource(R.mipmap.ic_tixianjindu_chenggong);
                    }
                }
            }
        });
    }

    /**
     * Left empty, so a retry request from the base screen does nothing here.
     */
    @Override
    protected void onRetryOnclick() {
    }
}
