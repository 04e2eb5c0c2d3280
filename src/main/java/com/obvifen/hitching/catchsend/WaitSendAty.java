/*
 * Shows the passengers waiting to be delivered for the driver's current order, and lets the driver
 * start a delivery, call or message a passenger, or cancel the order. A pull-to-refresh, also
 * started from init and onRestore, sends two independent POSTs: one stores the main order id, the
 * other fills the list adapter. Row buttons either open SendPassagerAty at once or only after a
 * server call succeeds. The cancel dialog posts the stored main order id and closes the screen on
 * success. Every response is parsed with gson and counts as success only when its code equals "0".
 */
package com.obvifen.hitching.catchsend;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.WaitSendAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CallBean;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.DriverQueryOrderBean;
import com.obvifen.hitching.bean.WaitSendBean;
import com.obvifen.hitching.dialog.DialogCancelOrdered;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class WaitSendAty extends BaseTitleActivity implements OnRefreshListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_waitsend_rv)
    RecyclerView rvWaitsendRv;
    private WaitSendAdapter waitSendAdapter;
    private DialogCancelOrdered dialogCancelOrdered;
    /**
     * Set only by queryOrder on a code "0" response; it stays 0 until then and is passed on both
     * to SendPassagerAty and to the cancel request.
     */
    private int mainOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_waitsend;
    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("待送乘客");
    }

    @Override
    protected void init() {
        // Load-more is off, because every refresh replaces the whole list.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(this);
        // autoRefresh reaches onRefresh through the listener set on the line above, so the
        // listener has to be registered first.
        refresh.autoRefresh();

        dialogCancelOrdered = new DialogCancelOrdered();
        // The dialog's two buttons are told apart by id; only confirm sends a request, and the
        // dialog stays open until the server accepts the cancel.
        dialogCancelOrdered.setOnBottomClickListener(id -> {
            switch (id) {
                case R.id.bt_cancel_ordered_cancel:

                    dialogCancelOrdered.dismiss();

                    break;
                case R.id.bt_cancel_ordered_confirm:

                    cancelOrder();

                    break;
                default:
                    break;
            }
        });

        waitSendAdapter = new WaitSendAdapter(this);
        rvWaitsendRv.setLayoutManager(new LinearLayoutManager(this));
        rvWaitsendRv.setAdapter(waitSendAdapter);
        // Child clicks arrive with the adapter position, which indexes getData(), and each branch
        // reads the row at that index.
        waitSendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.bt_qujieta:

                    // Sub-order status "5" opens the delivery screen straight away with no
                    // request; any other status first posts SEND_PASSAGER and opens the screen
                    // only if that succeeds.
                    if (waitSendAdapter.getData().get(position).getSubOrderStatus().equals("5")) {

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", waitSendAdapter.getData().get(position));
                        // size is the number of rows in the list as it is loaded now.
                        bundle.putInt("size", waitSendAdapter.getData().size());
                        bundle.putInt("mainOrderId", mainOrderId);
                        Intent intent = new Intent(context, SendPassagerAty.class);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    } else {

                        sendPassager(waitSendAdapter.getData().get(position).getSubOrderId(),
                                waitSendAdapter.getData().get(position));

                    }

                    break;
                case R.id.tv_adapter_daisong_dadianhua:

                    // The phone number is not read from the row; callPassager asks the server for
                    // it each time.
                    callPassager(waitSendAdapter.getData().get(position).getSubOrderId());

                    break;
                case R.id.tv_adapter_daisong_faxiaoxi:

                    startActivity(new Intent(context, ChatActivity.class)
                            .putExtra("userId", waitSendAdapter.getData().get(position).getPassengerUserId()));

                    break;
                case R.id.tv_adapter_daisong_quxiao:

                    // Every row's cancel button opens the same dialog, and confirming cancels by
                    // mainOrderId, not by this row's sub-order.
                    dialogCancelOrdered.show(getSupportFragmentManager(), "");

                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void onRestore() {
        super.onRestore();

        // Runs both requests again whenever the base class calls onRestore.
        refresh.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The two requests run side by side and may finish in either order; the list does not wait
        // for mainOrderId to be set.
        queryOrder();

        waitSendList();
    }

    private void queryOrder() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_QUERY_ORDER)
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DriverQueryOrderBean driverQueryOrderBean = gson.fromJson(response.body(), DriverQueryOrderBean.class);

                        // Any other code leaves mainOrderId as it was.
                        if (driverQueryOrderBean.getCode().equals("0")) {

                            mainOrderId = driverQueryOrderBean.getData().getMainOrderId();

                        }
                    }
                });
    }

    private void cancelOrder() {

        // Sends the body {"mainOrderId": n} with the id as a JSON number, while the sub-order
        // requests send their id as a string.
        Map<String, Object> map = new HashMap<>();
        map.put("mainOrderId", mainOrderId);

        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_CANCEL_ORDER)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);

                        ToastUtils.showToast(context, commomBean.getMsg());

                        if (commomBean.getCode().equals("0")) {

                            dialogCancelOrdered.dismiss();

                            // On success the screen closes. On any other code, the toast above
                            // still shows the server message and the dialog stays open.
                            finish();

                        }
                    }
                });
    }

    private void waitSendList() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WAITSEND_LIST)
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // finishRefresh runs before parsing, so the spinner stops even when the
                        // code is not "0"; it is called only from onSuccess.
                        refresh.finishRefresh();

                        WaitSendBean waitSendBean = gson.fromJson(response.body(), WaitSendBean.class);

                        if (waitSendBean.getCode().equals("0")) {

                            waitSendAdapter.setNewData(waitSendBean.getData());

                        } else {

                            // Any code other than "0" empties the list instead of keeping the old
                            // rows.
                            waitSendAdapter.setNewData(null);

                        }
                    }
                });
    }

    /**
     * data is the row captured at click time, so the bundle carries that row even if a refresh
     * replaces the adapter data before the response comes back.
     */
    private void sendPassager(int subOrderId, WaitSendBean.DataBean data) {
        Map<String, Object> map = new HashMap<>();
        // Appending "" turns the id into a string, so 42 is sent as {"subOrderId":"42"}.
        map.put("subOrderId", subOrderId + "");

        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().SEND_PASSAGER)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);

                        if (commomBean.getCode().equals("0")) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", data);
                            // size is read when the response arrives, so it reflects any refresh
                            // that finished in between.
                            bundle.putInt("size", waitSendAdapter.getData().size());
                            bundle.putInt("mainOrderId", mainOrderId);
                            Intent intent = new Intent(context, SendPassagerAty.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
    }

    //拨打乘客电话
    private void callPassager(int subOrderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("subOrderId", subOrderId + "");

        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_CALL_PASSAGER)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CallBean callBean = gson.fromJson(response.body(), CallBean.class);

                        if (callBean.getCode().equals("0")) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // ACTION_DIAL opens the dialer with the returned number filled in, for
                            // example "tel:" followed by that number; the user still presses call.
                            intent.setData(Uri.parse("tel:" + callBean.getData().getXnumber()));
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected void onRetryOnclick() {

    }
}
