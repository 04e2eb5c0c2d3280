/*
 * Loads the driver's current main order, shows its departure, destination and start time, then
 * lists the passenger sub-orders under it so the driver can claim one or cancel the whole order.
 * queryOrder stores mainOrderId and chains into queryPassager. waitCatchPassenger runs on its own
 * and records how many waiting passengers there are. Every refresh and cancelOrder reuse the
 * stored mainOrderId, which stays 0 until a queryOrder response with code "0" has arrived. The
 * cancel button is gated by waitCatchPassengerSize: a nonzero count sends the user to
 * WaitCatchPassagerAty instead of the confirm dialog.
 */
package com.obvifen.hitching.catchsend;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.HitchOrderAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.DriverQueryOrderBean;
import com.obvifen.hitching.bean.QueryPassagerBean;
import com.obvifen.hitching.bean.WaitCatchPassagerBean;
import com.obvifen.hitching.dialog.DialogCancel;
import com.obvifen.hitching.dialog.DialogGetInvite;
import com.obvifen.hitching.utils.DividerItemDecoration;
import com.obvifen.hitching.utils.ListUtils;
import com.obvifen.hitching.utils.MessageDialog;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements OnRefreshListener itself, so pull-to-refresh and every autoRefresh call land in
 * onRefresh on this activity.
 */
public class HitchOrderAty extends BaseTitleActivity implements OnRefreshListener {
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.tv_hitchorder_daytime)
    TextView tvHitchorderDaytime;
    @BindView(R.id.bt_htichorder_cancel)
    SuperButton btHtichorderCancel;
    @BindView(R.id.tv_hitchorder_from)
    TextView tvHitchorderFrom;
    @BindView(R.id.tv_hitchorder_to)
    TextView tvHitchorderTo;
    @BindView(R.id.rv_hitchorder)
    RecyclerView rvHitchorder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_des)
    ImageView ivDes;
    @BindView(R.id.rl_placeholder)
    RelativeLayout rlPlaceholder;

    /**
     * Filled only by queryPassager; the item click handler casts its rows to
     * QueryPassagerBean.DataBean.
     */
    private HitchOrderAdapter hitchOrderAdapter;
    /**
     * The tap-to-refresh text inside the empty view; assigned in getEmptyView, so it is null until
     * init has run.
     */
    TextView dataFresh;
    /**
     * Written only when queryOrder gets code "0"; onRefresh and cancelOrder send whatever value it
     * holds, 0 before that.
     */
    private int mainOrderId;
    /**
     * Created once in init and reused for every confirmed cancel; its confirm button runs
     * cancelOrder.
     */
    private DialogCancel dialogCancel;
    /**
     * Created in init with a listener that ignores every button id.
     */
    private DialogGetInvite dialogGetInvite;
    /**
     * Only waitCatchPassenger writes this, and init and each refresh call it. Until the first
     * response arrives the cancel button goes straight to the confirm dialog.
     */
    private int waitCatchPassengerSize = 0;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("顺路行程");
        // Opens WaitCatchPassagerAty, the same screen the cancel guard in onViewClicked sends the
        // user to.
        titleBar.addAction(new TitleBar.TextAction("待接乘客") {
            @Override
            public void performAction(View view) {
                startActivity(WaitCatchPassagerAty.class);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_hitch_order;
    }


    @Override
    protected void init() {
        // Both requests start here and do not wait for each other; their callbacks run later on
        // the main thread, so the adapter built below already exists when queryPassager's response
        // reaches it.
        queryOrder();
        waitCatchPassenger();

        hitchOrderAdapter = new HitchOrderAdapter(this);
        rvHitchorder.setLayoutManager(new LinearLayoutManager(this));
        rvHitchorder.addItemDecoration(new DividerItemDecoration(1));
        rvHitchorder.setAdapter(hitchOrderAdapter);
        // The empty view's own refresh text triggers the same refresh as a pull.
        hitchOrderAdapter.setEmptyView(getEmptyView());

        // Any child click in a row claims that row's passenger: its int subOrderId is turned into
        // a string and passed to qiangDan.
        hitchOrderAdapter.setOnItemChildClickListener((adapter, view, position) ->
                qiangDan(((QueryPassagerBean.DataBean) hitchOrderAdapter.getData().get(position)).getSubOrderId() + ""));

        dialogCancel = new DialogCancel();
        // Only the two bottom buttons are handled; confirming leaves the dialog open, and only a
        // successful cancelOrder closes the screen by finishing the activity.
        dialogCancel.setOnBottomClickListener(viewId -> {
            switch (viewId) {
                case R.id.bt_dialog_cancel_cancel://取消
                    dialogCancel.dismiss();
                    break;
                case R.id.bt_dialog_cancel_confirm://确定
                    cancelOrder();
                    break;
            }
        });

        dialogGetInvite = new DialogGetInvite();
        dialogGetInvite.setOnBottomClickListener(viewId -> {
        });

        // Load-more is switched off because queryPassager asks for the whole list with no paging
        // parameters.
        refresh.setOnRefreshListener(this);
        //默认不加载更多
        refresh.setEnableLoadMore(false);

    }

    @Override
    protected void onRestore() {
        super.onRestore();
        Log.i("RRL", "->" + getClass().getSimpleName() + " onRestore ");
        // autoRefresh shows the header and calls onRefresh, so returning to this screen reloads
        // the passengers and the waiting count.
        refresh.autoRefresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is not read; it only starts a refresh.
        refresh.autoRefresh();
    }

    /**
     * The count checked here is from the latest waitCatchPassenger response, so it only changes
     * after init or a refresh.
     */
    @OnClick(R.id.bt_htichorder_cancel)
    public void onViewClicked() {
        if (waitCatchPassengerSize != 0) {
            MessageDialog.message(this, "您有待接乘客订单未取消，请先取消乘客订单再取消您的行程！", "好的", "取消", new MessageDialog.OnMessageDialogClickListener() {
                @Override
                public void onMessageDialogClick(DialogPlus dialog, int index) {
                    // Index 1 opens the waiting-passenger list; any other index does nothing here.
                    if (index == 1) {
                        startActivity(WaitCatchPassagerAty.class);
                    }
                }
            });
            // Returning here keeps the cancel confirm dialog from opening while passengers are
            // still waiting.
            return;
        }
        dialogCancel.show(getSupportFragmentManager(), "");
    }

    private View getEmptyView() {
        // Inflated without a parent and handed to the adapter as its empty view; each call also
        // replaces dataFresh.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_wait, null);
        TextView tvDes = view.findViewById(R.id.tv_des);
        tvDes.setText("暂无顺路乘客");

        dataFresh = view.findViewById(R.id.tv_fresh);
        dataFresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh.autoRefresh();
            }
        });
        return view;
    }

    /**
     * 获取司机当前正在进行的顺路行程订单信息
     */
    private void queryOrder() {
        // Posts with no body. On code "0" it stores mainOrderId and starts queryPassager before
        // filling the header texts; any other code leaves the header, the list and mainOrderId
        // unchanged.
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_QUERY_ORDER)
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DriverQueryOrderBean queryOrderBean = gson.fromJson(response.body(), DriverQueryOrderBean.class);
                        if (queryOrderBean.getCode().equals("0")) {
                            mainOrderId = queryOrderBean.getData().getMainOrderId();
                            queryPassager(mainOrderId);

                            tvHitchorderFrom.setText(queryOrderBean.getData().getDriverPlaceOfDeparture());
                            tvHitchorderTo.setText(queryOrderBean.getData().getDriverDestination());
                            // The start time is shown as the server sent it, with only the suffix
                            // appended.
                            tvHitchorderDaytime.setText(queryOrderBean.getData().getDriverDepartureTimeStart() + "出发");
                        }
                    }
                });
    }

    /**
     * 查询主订单下的乘客列表
     *
     * @param mainOrderId 主订单id
     */
    private void queryPassager(int mainOrderId) {
        // The id goes out as a JSON body, e.g. {"mainOrderId":0} when queryOrder has not yet
        // succeeded.
        Map<String, Object> params = new HashMap<>();
        params.put("mainOrderId", mainOrderId);

        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUERY_PASSAGER)
                .upJson(gson.toJson(params))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Hides the placeholder shown by onRefresh 500 ms after any response,
                        // whatever its code.
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                //隐藏占位
                                rlPlaceholder.setVisibility(View.GONE);
                            }
                        }.sendEmptyMessageDelayed(0, 500);

                        // The header is closed before parsing, so the refresh ends even when the
                        // code is not "0".
                        refresh.finishRefresh();
                        QueryPassagerBean queryPassagerBean = gson.fromJson(response.body(), QueryPassagerBean.class);
                        if (queryPassagerBean.getCode().equals("0")) {
                            hitchOrderAdapter.setNewData(queryPassagerBean.getData());
                        } else {
                            // A non-zero code clears the list rather than keeping the previous
                            // rows.
                            hitchOrderAdapter.setNewData(null);
                        }
                    }
                });
    }

    /**
     * 取消顺路行程
     */
    private void cancelOrder() {
        // The server's message is toasted for every code; only code "0" finishes the activity,
        // otherwise the confirm dialog stays up.
        Map<String, Object> params = new HashMap<>();
        params.put("mainOrderId", mainOrderId);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_CANCEL_ORDER)
                .upJson(gson.toJson(params))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                        ToastUtils.showToast(context, commomBean.getMsg());
                        if (commomBean.getCode().equals("0")) {
                            finish();
                        }
                    }
                });
    }

    /**
     * 抢单
     *
     * @param subOrderId 子订单id
     */
    private void qiangDan(String subOrderId) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent as a string, so 12 becomes {"subOrderId":"12"} in the body.
        params.put("subOrderId", subOrderId);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QIANGDAN)
                .upJson(gson.toJson(params))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Ends any pull in progress first; on code "0" autoRefresh then reloads
                        // the passenger list and the waiting count through onRefresh.
                        refresh.finishRefresh();
                        CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                        ToastUtils.showToast(context, commomBean.getMsg());
                        if (commomBean.getCode().equals("0")) {
                            refresh.autoRefresh();
                        }
                    }
                });
    }

    /**
     * 司机出行中的待接乘客列表，如果有待接乘客，则不让取消行程
     */
    private void waitCatchPassenger() {
        // Posts with no body and overwrites waitCatchPassengerSize with the size of the returned
        // list; a non-zero code resets it to 0, which lets the cancel button reach the confirm
        // dialog.
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WAITE_CATCHE_LIST)
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitCatchPassagerBean waitCatchPassagerBean = gson.fromJson(response.body(), WaitCatchPassagerBean.class);
                        if (waitCatchPassagerBean.getCode().equals("0")) {
                            waitCatchPassengerSize = ListUtils.getSize(waitCatchPassagerBean.getData());
                        } else {
                            waitCatchPassengerSize = 0;
                        }
                    }
                });
    }

    /**
     * Does not call queryOrder, so the header texts and mainOrderId keep their values from the
     * first load. The passenger list and the waiting count are fetched in parallel, and only the
     * passenger response ends the refresh and hides the placeholder.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        rlPlaceholder.setVisibility(View.VISIBLE);
        queryPassager(mainOrderId);

        //查询待接乘客列表
        waitCatchPassenger();
    }

    /**
     * No retry action here; reloading happens through pull-to-refresh and the empty view's refresh
     * text.
     */
    @Override
    protected void onRetryOnclick() {
    }
}
