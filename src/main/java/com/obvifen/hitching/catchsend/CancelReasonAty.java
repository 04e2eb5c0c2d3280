/*
 * Lets the user pick one cancellation reason from a list fetched from the server and submit it to
 * cancel a sub-order. init wires the confirm button and the list, then starts the reason request;
 * tapping a row marks only that row selected, and confirm sends each selected reason. A response
 * code of "0" returns the user to the main screen.
 */
package com.obvifen.hitching.catchsend;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.AdapterCancelReason;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.app.MainActivity;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CancelReasonBean;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CancelReasonAty extends BaseTitleActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.bt_confirm)
    SuperButton btConfirm;
    private AdapterCancelReason adapterCancelReason;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("取消原因");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_cancelreason;
    }

    @Override
    protected void init() {
        // The listener reads adapterCancelReason, which is only assigned a few lines below; this
        // works because clicks can't arrive before init finishes.
        btConfirm.setOnClickListener(view -> {
            // With the single-select rule below, at most one cancel request is normally sent; if
            // nothing is selected, confirm does nothing.
            for (int i = 0; i < adapterCancelReason.getData().size(); i++) {
                if (adapterCancelReason.getData().get(i).isSelect()) {
                    cancelOrder(adapterCancelReason.getData().get(i).getCancelReason());
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapterCancelReason = new AdapterCancelReason();
        rvList.setAdapter(adapterCancelReason);
        cancelReason();
        // Makes the choice exclusive: tapping row 2 of 4 leaves only row 2 selected and clears
        // rows 0, 1 and 3, then redraws the whole list.
        adapterCancelReason.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < adapterCancelReason.getData().size(); i++) {
                if (i == position) {
                    adapterCancelReason.getData().get(i).setSelect(true);
                } else {
                    adapterCancelReason.getData().get(i).setSelect(false);
                }
            }
            adapterCancelReason.notifyDataSetChanged();
        });
    }

    @Override
    protected void onRetryOnclick() {

    }

    /**
     * Posts with no body and replaces the adapter's whole list with the returned reasons.
     */
    private void cancelReason() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().CANCEL_REASON).execute(new StringCallback(context) {
            @Override
            public void onSuccess(Response<String> response) {
                CancelReasonBean cancelReasonBean = gson.fromJson(response.body(), CancelReasonBean.class);
                adapterCancelReason.setNewData(cancelReasonBean.getData());
            }
        });
    }

    private void cancelOrder(String reason) {
        Map<String, Object> map = new HashMap<>();
        // The sub-order id is read from the launching intent as a String extra, so it is null if
        // the caller passed it under another type.
        map.put("subOrderId", getIntent().getStringExtra("subOrderId"));
        map.put("cancelReasonRemark", reason);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().CANCEL_ORDER).upJson(gson.toJson(map)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                // The server's message is shown in every case, and only code "0" opens the main
                // screen; any other code leaves the user here.
                ToastUtils.showToast(context, commomBean.getMsg());
                if (commomBean.getCode().equals("0")) {
                    startActivity(MainActivity.class);
                }
            }
        });
    }
}
