/*
 * Shows the wallet balance, the reward amount and a month-filtered list of reward entries, with
 * links to the withdraw, bill and coupon screens. init sets up the list and sends three POST
 * requests. onResume sends them again on every return after the first, using the month held in
 * now. The balance response sets banlance, which the withdraw click reads to choose between a
 * notice dialog and the withdraw screen. Picking a month reloads only the list.
 */
package com.obvifen.hitching.personal;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.JiangLiJinAdapter;
import com.obvifen.hitching.adapter.QuanAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.BalanceBean;
import com.obvifen.hitching.bean.JiangLiJinBean;
import com.obvifen.hitching.bean.WithDrawStatusBean;
import com.obvifen.hitching.dialog.DialogSelectMonth;
import com.obvifen.hitching.dialog.OnBottomClickListener;
import com.obvifen.hitching.utils.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MyWallet extends BaseTitleActivity {
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @BindView(R.id.tv_wallet_award)
    TextView tvWalletAward;
    @BindView(R.id.bt_wallet_withdraw)
    SuperButton btWalletWithdraw;
    @BindView(R.id.tv_wallet_checkorder)
    TextView tvWalletCheckorder;
    @BindView(R.id.tv_wallet_quan)
    SuperTextView tvWalletQuan;
    @BindView(R.id.rv_wallet_quan)
    RecyclerView rvWalletQuan;
    @BindView(R.id.tv_desjianglijin)
    TextView tvDesjianglijin;
    @BindView(R.id.tv_jianglijin)
    TextView tvJianglijin;
    @BindView(R.id.tv_selecttime)
    TextView tvSelecttime;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    private QuanAdapter quanAdapter;
    private JiangLiJinAdapter jiangLiJinAdapter;

    /**
     * Stays false until the first onResume, so the requests that init already sent are not sent
     * twice when the screen first appears.
     */
    private boolean isResume;
    /**
     * Holds the month currently shown, as a string in the yyyy-MM pattern. It is sent as the "now"
     * parameter and reused on resume.
     */
    private String now;
    /**
     * Holds the balance parsed from the last successful response. It stays 0 until then, so
     * tapping withdraw before the balance loads shows the below-minimum dialog.
     */
    private double banlance;

    private WithDrawStatusBean withDrawStatusBean;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("我的钱包");
    }

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_wallet;
    }

    @Override
    protected void init() {
        rvWalletQuan.setLayoutManager(new LinearLayoutManager(this));
        // Stops the list from dispatching nested scroll events to a parent.
        rvWalletQuan.setNestedScrollingEnabled(false);
        jiangLiJinAdapter = new JiangLiJinAdapter();
        rvWalletQuan.setAdapter(jiangLiJinAdapter);

        Date d = new Date();
        // Formats the current date once. The same string becomes now, the label text and the first
        // request's month.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
        now = f.format(d);
        tvSelecttime.setText(f.format(d));
        getJiangLinJin(f.format(d));

        getBalance();
        withDrawStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume, isResume is still false and nothing is sent. On every later resume,
        // the list for the stored month, the balance and the withdraw status are all fetched
        // again.
        if (isResume) {
            getJiangLinJin(now);
            getBalance();
            withDrawStatus();
        }
        isResume = true;

    }

    @OnClick({R.id.bt_wallet_withdraw, R.id.tv_wallet_checkorder, R.id.tv_wallet_quan, R.id.tv_selecttime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_wallet_withdraw:
                // Compares against 100. For example, a balance of 99.5 shows the dialog, while 100
                // or more opens WithdrawAty.
                if (banlance < 100) {
                    DialogPlus.newDialog(this).setContentHolder(new ViewHolder(R.layout.dialog_withdraw_norule))
                            .setGravity(Gravity.CENTER)
                            .setMargin(100, 0, 100, 0).setContentBackgroundResource(R.color.transparent)
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(DialogPlus dialog, View view) {
                                    // Any click inside the dialog content closes it.
                                    dialog.dismiss();

                                }
                            }).create().show();
                } else
                    startActivity(WithdrawAty.class);
                break;
            case R.id.tv_wallet_checkorder:
                startActivity(BillAty.class);
                break;

            case R.id.tv_wallet_quan:
                startActivity(QuanPackageAty.class);
                break;
            case R.id.tv_selecttime:
                // A new dialog is created on each click. The listener captures it so it can read
                // the chosen month.
                DialogSelectMonth dialogSelectMonth = new DialogSelectMonth();
                dialogSelectMonth.setOnBottomClickListener(new OnBottomClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Updates the label and now from the dialog, then reloads only the reward
                        // list. The balance is not fetched again because its request carries no
                        // month.
                        dialogSelectMonth.dismiss();
                        tvSelecttime.setText(dialogSelectMonth.getMonth());
                        now = dialogSelectMonth.getMonth();
                        getJiangLinJin(now);
                    }
                });
                dialogSelectMonth.show(getSupportFragmentManager(), "");
                break;
        }
    }

    private void getBalance() {
        // Sent with no body. Views and banlance change only when code is "0"; otherwise they keep
        // their previous values.
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().BALANCE).execute(new StringCallback(this) {

            @Override
            public void onSuccess(Response<String> response) {
                BalanceBean balanceBean = gson.fromJson(response.body(), BalanceBean.class);
                if (balanceBean.getCode().equals("0")) {
                    banlance = Double.parseDouble(balanceBean.getData().getNowPrice1());
                    tvWalletBalance.setText(balanceBean.getData().getNowPrice1());
                    // Shows the reward amount followed by the label "奖励获得 不可提现" (earned as a
                    // reward, not withdrawable).
                    tvWalletAward.setText(balanceBean.getData().getNowPrice2() + "    奖励获得    不可提现");
                    tvJianglijin.setText(balanceBean.getData().getNowPrice2());
                }
            }
        });
    }

    private void withDrawStatus() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WITHDRAW_STATUS).execute(new StringCallback(this) {

            @Override
            public void onSuccess(Response<String> response) {
                withDrawStatusBean = gson.fromJson(response.body(), WithDrawStatusBean.class);


            }
        });
    }


    /**
     * Posts the JSON body {"now": month}. The parameter hides the field of the same name.
     */
    private void getJiangLinJin(String now) {
        Map<String, String> params = new HashMap<>();
        params.put("now", now);
        PostRequest<String> request = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().JIANGLIJIN_DETAILS).upJson(gson.toJson(params));
        request.execute(new StringCallback(context) {
            @Override
            public void onSuccess(Response<String> response) {
                JiangLiJinBean quanBean = gson.fromJson(response.body(), JiangLiJinBean.class);
                if (quanBean.getCode().equals("0")) {
                    // Replaces the entries only on code "0". With any other code the adapter keeps
                    // the previous month's entries.
                    jiangLiJinAdapter.setNewData(quanBean.getData());
                }

                // Runs after every response, whatever its code. It shows the empty view exactly
                // when the adapter holds zero items, including when stale data was kept.
                ll_empty.setVisibility(jiangLiJinAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

        });
    }

}
