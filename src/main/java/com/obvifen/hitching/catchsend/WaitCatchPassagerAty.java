/*
 * Shows a driver's list of passengers waiting to be picked up and sends each action on a row to
 * the server. A pull-to-refresh, started automatically in init, fetches the main order id and the
 * waiting list. The list is fetched again on every resume after the first and on each new intent.
 * A row click stores that row's sub-order id in subOrderId, which the call and pick-up requests
 * read; transfer and cancel carry their own ids. Every request is an OkGo POST whose body is
 * parsed with gson, and most handlers act only when the code is "0".
 */
package com.obvifen.hitching.catchsend;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.WaitCatchPassagerAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CallBean;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.DriverQueryOrderBean;
import com.obvifen.hitching.bean.WaitCatchPassagerBean;
import com.obvifen.hitching.dialog.DialogWaitCatchCancel;
import com.obvifen.hitching.dialog.DialogZhaunpai;
import com.obvifen.hitching.utils.ListUtils;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class WaitCatchPassagerAty extends BaseTitleActivity implements OnRefreshListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_waitcatch_rv)
    RecyclerView rvWaitcatchRv;
    @BindView(R.id.rl_placeholder)
    RelativeLayout rl_placeholder;
    private WaitCatchPassagerAdapter waitCatchPassagerAdapter;
    /**
     * Holds the sub-order id of the last row clicked, or of the first row after a non-empty list
     * load. callPassager and pickUpPassager send this value, not an id passed in as an argument.
     */
    private int subOrderId;
    /**
     * Set from the query-order response when its code is "0". It stays 0 until then and keeps its
     * old value on a failed response.
     */
    private int mainOrderId;
    private DialogWaitCatchCancel dialogCancelOrdered;
    /**
     * Set when the cancel dialog is opened from a row. cancelOrder sends it, so it must be set
     * before the dialog's confirm button is pressed.
     */
    private int cancelSubOrderId;
    /**
     * Stays false until the first onResume. This lets that first resume skip the list fetch, since
     * autoRefresh in init already starts one.
     */
    private boolean isResume;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_waitcatch;
    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("待接乘客");
    }

    @Override

    protected void init() {
        // Load-more is off because the list comes from one request with no paging parameters.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(this);
        // autoRefresh fires onRefresh, which makes the first requests for this screen.
        refresh.autoRefresh();

        // One cancel dialog is reused for every row. The target row is chosen through
        // cancelSubOrderId, not through the dialog itself.
        dialogCancelOrdered = new DialogWaitCatchCancel();
        dialogCancelOrdered.setOnBottomClickListener(id -> {
            switch (id) {
                case R.id.bt_cancel_ordered_cancel:
                    dialogCancelOrdered.dismiss();
                    break;
                // Confirm does not close the dialog here. cancelOrder dismisses it only when the
                // server returns code "0", so after a failure the dialog stays open.
                case R.id.bt_cancel_ordered_confirm:
                    cancelOrder();
                    break;
            }
        });
        rvWaitcatchRv.setLayoutManager(new LinearLayoutManager(this));

        waitCatchPassagerAdapter = new WaitCatchPassagerAdapter(this);
        rvWaitcatchRv.setAdapter(waitCatchPassagerAdapter);
        // The adapter shows this layout when its data is empty, which includes an empty or failed
        // list load.
        waitCatchPassagerAdapter.setEmptyView(R.layout.empty_daijie,rvWaitcatchRv);


        waitCatchPassagerAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // This is set before the switch, so every branch works on the clicked row, including
            // callPassager, which reads the field.
            subOrderId = waitCatchPassagerAdapter.getItem(position).getSubOrderId();
            switch (view.getId()) {
                case R.id.tv_adapter_daijie_zhuanpai:
                    DialogZhaunpai dialogZhaunpai = DialogZhaunpai.newInstance(waitCatchPassagerAdapter.getData().get(position));
                    int transferSubOrderId = waitCatchPassagerAdapter.getData().get(position).getSubOrderId();
                    dialogZhaunpai.setOnBottomClickListener(view1 -> {
                        // The order id is captured when the dialog is opened, not when the confirm
                        // button is pressed.
                        transforOrder(dialogZhaunpai.getUsername(), "" + transferSubOrderId);
                        dialogZhaunpai.dismiss();
                    });
                    dialogZhaunpai.show(getSupportFragmentManager(), "");
                    break;
                case R.id.tv_adapter_daijie_quxiao:
                    cancelSubOrderId = waitCatchPassagerAdapter.getData().get(position).getSubOrderId();
                    dialogCancelOrdered.show(getSupportFragmentManager(), "");
                    break;
                case R.id.tv_adapter_daijie_dadianhua:
                    // No row is passed here; callPassager relies on subOrderId having been set
                    // just above.
                    callPassager();
                    break;
                case R.id.tv_adapter_daijie_faxiaoxi:
                    startActivity(new Intent(context, ChatActivity.class)
                            .putExtra("userId",waitCatchPassagerAdapter.getData().get(position).getPassengerUserId()));
                    break;
                case R.id.bt_qujieta:
                    // The row's bean is forwarded to the next screen. The request itself sends
                    // subOrderId, which was set to the same row above.
                    pickUpPassager(waitCatchPassagerAdapter.getData().get(position));
                    break;
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The placeholder covers the list until a list response arrives. waiteCatche hides it 500
        // ms after that.
        rl_placeholder.setVisibility(View.VISIBLE);
        // These two requests run independently, and nothing orders their responses.
        queryOrder();
        waiteCatche();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the refresh started in init is already loading the list, so only
        // later resumes reload it.
        if (isResume){
            waiteCatche();
        }
        isResume = true;
    }

    /**
     * 待接乘客看是否有新乘客
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when a new intent reaches the activity while it is still alive, so the list is
        // reloaded without recreating the screen.
        waiteCatche();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 获取主订单id
     */
    private void queryOrder() {
        OkGo.post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_QUERY_ORDER).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                DriverQueryOrderBean bean = gson.fromJson(response.body(), DriverQueryOrderBean.class);
                // Any other code leaves mainOrderId unchanged and shows nothing.
                if (bean.getCode().equals("0")){
                    mainOrderId = bean.getData().getMainOrderId();
                }
            }
        });
    }

    /**
     * 待接乘客
     */
    private void waiteCatche() {
        OkGo.post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WAITE_CATCHE_LIST).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                //延迟500毫秒，隐藏占位符
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        rl_placeholder.setVisibility(View.GONE);
                    }
                }.sendEmptyMessageDelayed(0, 500);
                // The refresh indicator stops on every response that reaches onSuccess, whatever
                // its code.
                refresh.finishRefresh();
                WaitCatchPassagerBean bean = gson.fromJson(response.body(), WaitCatchPassagerBean.class);
                if (bean.getCode().equals("0")) {
                    waitCatchPassagerAdapter.setNewData(bean.getData());
                    // An empty list is still handed to the adapter, which then shows the empty
                    // view, but subOrderId keeps its previous value.
                    if (bean.getData().size()==0){
                        return;
                    }
                    // Defaults subOrderId to the first row. For example, with rows of ids 12 and
                    // 15 it becomes 12 until a row is clicked.
                    subOrderId = bean.getData().get(0).getSubOrderId();
                }else {
                    // A code other than "0" clears the list instead of leaving stale rows on
                    // screen.
                    waitCatchPassagerAdapter.setNewData(null);
                }
            }
        });
    }

    /**
     * 转派
     *
     * @param s       接收人用户名
     * @param orderId 子订单id
     */
    private void transforOrder(String s, String orderId) {
        Map map = new HashMap();
        map.put("subOrderId", "" + orderId);
        map.put("userName", s);
        PostRequest request = OkGo.post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().TRANSFOR_ORDER);
        // Both values go into the JSON body as strings.
        request.upJson(gson.toJson(map)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean bean = gson.fromJson(response.body(), CommomBean.class);
                    // The code is not checked, so the server's message is shown for success and
                    // failure alike, and the list is not reloaded afterwards.
                    ToastUtils.showToast(context, bean.getMsg());
            }
        });
    }


    /**
     * 接送乘客
     */
    private void pickUpPassager(WaitCatchPassagerBean.DataBean dataBean) {
        Map map = new HashMap();
        // The id goes into the JSON body as a string.
        map.put("subOrderId", "" + subOrderId);
        PostRequest request = OkGo.post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_PICKUP);
        request.upJson(gson.toJson(map)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean bean = gson.fromJson(response.body(), CommomBean.class);
                if (bean.getCode().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", dataBean);
                    // size is the number of rows in the adapter when the response arrives. It is
                    // sent along with the chosen row's bean.
                    bundle.putInt("size", ListUtils.getSize(waitCatchPassagerAdapter.getData()));
                    Intent intent = new Intent(context, CatchSendAty.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else {
                    ToastUtils.showToast(context,bean.getMsg());
                }
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        Map map = new HashMap();
        // Unlike the other requests, the id is put in as an int, so gson writes it as a JSON
        // number rather than a string.
        map.put("subOrderId", cancelSubOrderId);
        PostRequest request = OkGo.post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_CANCEL_SUBORDER);
        request.upJson(gson.toJson(map)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean bean = gson.fromJson(response.body(), CommomBean.class);
                ToastUtils.showToast(context, bean.getMsg());
                if (bean.getCode().equals("0")) {
                    dialogCancelOrdered.dismiss();
                    // Success closes the whole screen, not just the cancelled row. The toast is
                    // shown before this for every code.
                    finish();
                }
            }
        });
    }

    @Override
    protected void onRetryOnclick() {

    }
    /**
     * 拨打电话
     */
    private void callPassager() {
        Map map = new HashMap();
        map.put("subOrderId", ""+subOrderId);
        PostRequest request = OkGo.post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DRIVER_CALL_PASSAGER);
        request.upJson(gson.toJson(map)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CallBean bean = gson.fromJson(response.body(),CallBean.class);
                // Any other code does nothing and shows no message.
                if (bean.getCode().equals("0")){
                    // ACTION_DIAL opens the dialer with the server-supplied number filled in but
                    // does not place the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + bean.getData().getXnumber());
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
    }

}
