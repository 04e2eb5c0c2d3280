/*
 * Collects a withdrawal request of amount, real name, account and payout way, and posts it; on
 * reply code "0" it opens the submit screen and closes itself. On start it loads the balance,
 * which both labels the screen and feeds the withdraw-all button, and it requests the withdrawal
 * status. payWay follows the radio group and starts at "1", the value the listener gives the
 * wechat button. Validation stops at the first failing field with a toast.
 */
package com.obvifen.hitching.personal;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.BalanceBean;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.WithDrawStatusBean;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交提现
 */
public class WithdrawAty extends BaseTitleActivity {
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @BindView(R.id.rb_withdraw_wechat)
    RadioButton rbWithdrawWechat;
    @BindView(R.id.rb_withdraw_ali)
    RadioButton rbWithdrawAli;
    @BindView(R.id.et_withdraw_name)
    EditText etWithdrawName;
    @BindView(R.id.et_withdraw_account)
    EditText etWithdrawAccount;
    @BindView(R.id.bt_withdraw_confirm)
    SuperButton btLoginLogin;
    @BindView(R.id.rg_withdraw)
    RadioGroup rgWithdraw;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.bt_withdrawall)
    SuperButton btWithdrawall;
    /**
     * "1" for the wechat button and "2" for the ali button, as set by the group listener; sent as
     * withdrawWay.
     */
    private String payWay = "1";
    private WithDrawStatusBean withDrawStatusBean;
    /**
     * Set by getBalance even when the reply code is not "0"; the withdraw-all button checks for
     * data before using it.
     */
    BalanceBean balanceBean;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("提现");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_withdraw;
    }

    @Override
    protected void init() {
        getBalance();
        withDrawStatus();
        rgWithdraw.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the two cases leaves payWay unchanged.
                switch (checkedId) {
                    case R.id.rb_withdraw_ali:
                        payWay = "2";
                        break;
                    case R.id.rb_withdraw_wechat:
                        payWay = "1";
                        break;
                }
            }
        });
        // Fills the amount with nowPrice1 from the last balance reply. This does nothing until
        // getBalance has set balanceBean with data.
        btWithdrawall.setOnClickListener(view -> {
            if (balanceBean != null && balanceBean.getData() != null) {
                etWithdrawMoney.setText(balanceBean.getData().getNowPrice1());
            }
        });
    }

    @OnClick(R.id.bt_withdraw_confirm)
    public void onViewClicked() {
        // Reached through the confirm button's listener set in the binding class.
        withDraw();
    }

    private void withDraw() {
        String withDrawMoney = etWithdrawMoney.getText().toString();
        if (TextUtils.isEmpty(withDrawMoney)) {
            showToast("请输入提现金额");
            return;
        }
        // An amount without a point gets ".0" appended, so "150" is parsed and also sent as
        // "150.0", while "150.5" is sent as typed.
        if (!withDrawMoney.contains(".")) {
            withDrawMoney = withDrawMoney + ".0";
        }
        double amount;
        // Text that is not a number, such as "1.2.3", gets the same toast as an empty field.
        try {
            amount = Double.parseDouble(withDrawMoney);
        } catch (NumberFormatException e) {
            showToast("请输入提现金额");
            return;
        }
        // Anything below 100 stops here, so 99.9 is refused and 100 passes.
        if (amount < 100.00) {
            showToast("单次最少提现100元");
            return;
        }

        if (TextUtils.isEmpty(etWithdrawName.getText().toString())) {
            showToast("请输入真实姓名");
            return;
        }

        String account = etWithdrawAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast("请输入提现账号");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("realName", etWithdrawName.getText().toString());
        params.put("withdrawAmount", withDrawMoney);
        params.put("withdrawAccount", account);
        params.put("withdrawWay", payWay);

        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WITHDRAW).upJson(gson.toJson(params)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The server message is toasted for every reply; only code "0" opens
                // WithdrawSubmitAty and finishes this screen, taking it off the back stack.
                CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                ToastUtils.showToast(context, commomBean.getMsg());
                if(commomBean.getCode().equals("0")){
                    startActivity(WithdrawSubmitAty.class);
                    finish();
                }
            }
        });
    }

    /**
     * 获取余额
     */
    private void getBalance() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().BALANCE).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The bean is kept whatever the code, but the label is updated only on "0".
                balanceBean = gson.fromJson(response.body(), BalanceBean.class);
                if (balanceBean.getCode().equals("0")) {
                    tvBalance.setText("当前零钱余额：￥" + balanceBean.getData().getNowPrice1());
                }
            }
        });
    }

    /**
     * 提现状态
     */
    private void withDrawStatus() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WITHDRAW_STATUS).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                withDrawStatusBean = gson.fromJson(response.body(), WithDrawStatusBean.class);

            }
        });
    }

    @Override
    protected void onRetryOnclick() {
    }
}
