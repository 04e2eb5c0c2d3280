/*
 * Shows a passenger's pending hitch order while it waits for a driver: it loads the order detail,
 * lists nearby drivers, and lets the passenger invite a driver, change the thanks fee or remarks,
 * or cancel. init wires the list and the dialogs and calls queryOrder. Its reply sets subOrderId
 * and queryOrderBean, builds the detail popup and the remarks and "more" dialogs, then triggers a
 * refresh. Each refresh calls getAoundDriver with the current subOrderId, and the reply fills the
 * adapter. The fee, remarks, invite and cancel actions each post JSON and change the view only
 * when the reply code is "0".
 */
package com.obvifen.hitching.catchsend;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.popupwindow.easypopup.EasyPopup;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.WaitCarAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.app.MainActivity;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.QueryOrderBean;
import com.obvifen.hitching.bean.WaitCarBean;
import com.obvifen.hitching.dialog.DialogAppreciate;
import com.obvifen.hitching.dialog.DialogCancel;
import com.obvifen.hitching.dialog.DialogMore;
import com.obvifen.hitching.dialog.DialogRemarks;
import com.obvifen.hitching.dialog.OnBottomClickListener;
import com.obvifen.hitching.utils.ListUtils;
import com.obvifen.hitching.utils.Screen;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnRefreshListener so that pull-to-refresh, the empty view's refresh text and every
 * autoRefresh call all end up in onRefresh.
 */
public class WaitCarAty extends BaseTitleActivity implements OnRefreshListener {

    @BindView(R.id.rv_hitchorder)
    RecyclerView rvHitchorder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_placeholder)
    RelativeLayout rl_placeholder;
    @BindView(R.id.tv_hitchorder_daytime)
    TextView tvHitchorderDaytime;
    @BindView(R.id.tv_waitcar_from)
    TextView tvWaitcarFrom;
    @BindView(R.id.tv_waitcar_to)
    TextView tvWaitcarTo;
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.iv_des)
    ImageView ivDes;
    @BindView(R.id.bt_waitcar_appreciate)
    SuperButton btWaitcarAppreciate;
    @BindView(R.id.rl_xia)
    RelativeLayout rlXia;
    @BindView(R.id.v_bg)
    View v_bg;

    private WaitCarAdapter                 waitCarAdapter;
    /**
     * Last parsed order-detail reply. It is null until queryOrder's first reply and is stored even
     * when its code is not "0", so readers must check the code before using getData().
     */
    QueryOrderBean                         queryOrderBean;
    DialogPlus                             dialogDetails;
    DialogRemarks                          dialogRemarks;
    DialogMore                             dialogMore;
    TextView                               dataFresh;
    EasyPopup                              easyPopup;
    DialogAppreciate                       dialogAppreciate;
    /**
     * Current sub-order id, 0 until queryOrder succeeds. Every request carries it, and
     * getAoundDriver compares each reply against it to drop outdated lists.
     */
    int                                    subOrderId;
    DialogCancel                           dialogCancel;

    /**
     * These point into the most recent getDetailsDialog inflation. queryOrder inflates twice,
     * first for dialogDetails and then for easyPopup, so after it runs they refer to the popup's
     * copy.
     */
    private TextView                       diaolgFrom;
    private TextView                       diaolgTo;
    private SuperButton                    dialogThanks;
    private TextView                       dialogMoney;
    private TextView                       dialogFan;
    private TextView                       dialogTimePeople;
    private ImageView                      dialogPinChe;
    private RelativeLayout                 dialogRlXia;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("待接单");
        // The "more" menu only exists after a successful queryOrder, so before that this action
        // does nothing.
        titleBar.addAction(new TitleBar.ImageAction(R.mipmap.ic_gengduo) {
            @Override
            public void performAction(View view) {
                if (dialogMore != null) {
                    dialogMore.show(getSupportFragmentManager(), "");
                }
            }
        });
        // Shows the dimming view v_bg and drops the detail popup below the title bar. The popup's
        // dismiss listener hides v_bg again.
        rlXia.setOnClickListener(v -> {
            if (easyPopup == null) {
                return;
            }
            v_bg.setVisibility(View.VISIBLE);
            easyPopup.showAsDropDown(titleBar);
        });
        // Tapping the dimmed area closes the DialogPlus detail dialog if it was built. The
        // drop-down popup hides v_bg through its own dismiss listener.
        v_bg.setOnClickListener(v -> {
            if (dialogDetails != null) {
                dialogDetails.dismiss();
            }
        });
    }

    @Override
    protected void init() {
        v_bg.setVisibility(View.GONE);
        // queryOrder runs first, but autoRefresh below usually fires while subOrderId is still 0.
        // Example: the driver request goes out with "0", and the detail reply then sets subOrderId
        // to 57. The list reply sees "0" != "57" and asks again with "57".
        queryOrder();
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(this);
        refresh.autoRefresh();
        waitCarAdapter = new WaitCarAdapter(this);
        rvHitchorder.setLayoutManager(new LinearLayoutManager(this));
        rvHitchorder.setAdapter(waitCarAdapter);
        waitCarAdapter.setEmptyView(getEmptyView());
        // The header opens DriverDetailsAty with the row's mainOrderId as a string. The invite
        // button passes its own view so a successful reply can relabel and disable it.
        waitCarAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_waitcar_header) {
                Bundle bundle = new Bundle();
                bundle.putString("mainOrderId", "" + waitCarAdapter.getData().get(position).getMainOrderId());
                startActivity(DriverDetailsAty.class, bundle);
            }
            if (view.getId() == R.id.bt_adapter_waitcar_qiangdan) {
                inviteDriver("" + waitCarAdapter.getData().get(position).getMainOrderId(), "" + subOrderId, view);
            }
        });
        dialogAppreciate = new DialogAppreciate();
        // Empty input is rejected with a toast. A value such as "5" relabels both the page button
        // and dialogThanks to "感谢费￥5" with the red-packet icon. Exactly "0" or "0.0" resets both
        // to the add-fee label without an icon. "0.00" counts as non-zero here.
        dialogAppreciate.setOnBottomClickListener(view -> {
            if (TextUtils.isEmpty(dialogAppreciate.getAppreciate())) {
                ToastUtils.showToast(context, "请输入感谢费");
                return;
            }

            if (!TextUtils.isEmpty(dialogAppreciate.getAppreciate()) && !dialogAppreciate.getAppreciate().equals("0") && !dialogAppreciate.getAppreciate().equals("0.0")) {
                dialogThanks.setTextColor(Color.parseColor("#E23232"));
                dialogThanks.setShapeSolidColor(Color.parseColor("#FED1CA"));
                dialogThanks.setText("感谢费￥" + dialogAppreciate.getAppreciate());
                dialogThanks.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_ganxiefeihongbao), null, null, null);
                btWaitcarAppreciate.setTextColor(Color.parseColor("#E23232"));
                btWaitcarAppreciate.setShapeSolidColor(Color.parseColor("#FED1CA"));
                btWaitcarAppreciate.setText("感谢费￥" + dialogAppreciate.getAppreciate());
                btWaitcarAppreciate.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_ganxiefeihongbao), null, null, null);
            }
            if (dialogAppreciate.getAppreciate().equals("0") || dialogAppreciate.getAppreciate().equals("0.0")) {
                btWaitcarAppreciate.setTextColor(Color.parseColor("#E23232"));
                btWaitcarAppreciate.setShapeSolidColor(Color.parseColor("#FED1CA"));
                btWaitcarAppreciate.setText("添家感谢费");
                btWaitcarAppreciate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
            if (!TextUtils.isEmpty(dialogAppreciate.getAppreciate()) && !dialogAppreciate.getAppreciate().equals("0") && !dialogAppreciate.getAppreciate().equals("0.0")) {
                dialogThanks.setTextColor(Color.parseColor("#E23232"));
                dialogThanks.setShapeSolidColor(Color.parseColor("#FED1CA"));
                dialogThanks.setText("感谢费￥" + dialogAppreciate.getAppreciate());
                dialogThanks.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_ganxiefeihongbao), null, null, null);
            }
            if (dialogAppreciate.getAppreciate().equals("0") || dialogAppreciate.getAppreciate().equals("0.0")) {
                dialogThanks.setTextColor(Color.parseColor("#E23232"));
                dialogThanks.setShapeSolidColor(Color.parseColor("#FED1CA"));
                dialogThanks.setText("添家感谢费");
                dialogThanks.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
            // The entered string is sent as typed. The labels above have already changed before
            // the server answers, and the dialog closes only on a "0" reply.
            modifyThanksree("" + subOrderId, dialogAppreciate.getAppreciate());
        });
        dialogCancel = new DialogCancel();
        // Confirm cancels with an empty reason string. The other button only closes the dialog.
        dialogCancel.setOnBottomClickListener(id -> {
            switch (id) {
                case R.id.bt_dialog_cancel_cancel:
                    dialogCancel.dismiss();
                    break;
                case R.id.bt_dialog_cancel_confirm:
                    cancelOrder("");
                    break;
            }
        });
    }

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the driver list reloads here; the order detail and subOrderId stay as they were
        // loaded.
        refresh.autoRefresh();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The placeholder covers the list while loading and is hidden half a second after a reply
        // that matches the current sub-order.
        rl_placeholder.setVisibility(View.VISIBLE);
        getAoundDriver("" + subOrderId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.aty_wait_car;
    }


    //周围司机接口
    private void getAoundDriver(String subOrderId) {
        // The parameter shadows the field, so the request and the staleness check below use the id
        // captured at call time.
        Map map = new HashMap<String, Object>();
        map.put("subOrderId", subOrderId);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().AROUND_DRIVER).upJson(gson.toJson(map)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply for an outdated subOrderId is followed by a request for the current one.
                if (!subOrderId.equals("" + WaitCarAty.this.subOrderId)) {
                    getAoundDriver("" + WaitCarAty.this.subOrderId);
                    return;
                }
                // The spinner stops only for a matching reply, so it keeps spinning through a
                // re-request.
                refresh.finishRefresh();
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        rl_placeholder.setVisibility(View.GONE);
                    }
                }.sendEmptyMessageDelayed(0, 500);
                // The list is replaced only when the code is "0". Otherwise the old rows stay,
                // though the placeholder still hides.
                WaitCarBean waitCarBean = gson.fromJson(response.body(), WaitCarBean.class);
                if (waitCarBean.getCode().equals("0")) {
                    waitCarAdapter.setNewData(waitCarBean.getData());
                }
            }
        });
    }

    @OnClick(R.id.bt_waitcar_appreciate)
    public void onViewClicked() {
        // Pre-fills the dialog with the fee from the order detail. Until queryOrderBean has loaded,
        // the tap does nothing.
        if (queryOrderBean == null || !"0".equals(queryOrderBean.getCode())) {
            return;
        }
        // The pre-fill comes from data.detail.thanksFee, turned into a string by concatenation.
        dialogAppreciate.setThanksFree("" + queryOrderBean.getData().getDetail().getThanksFee());
        dialogAppreciate.show(getSupportFragmentManager(), "");
    }

    //获取订单详情
    private void queryOrder() {
        showQmUiLoadingDilog();
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUERY_ORDER).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissQmUiLoadingDialog();
                // Stored before the code check, so onViewClicked can tell a failed reply from a
                // missing one.
                queryOrderBean = gson.fromJson(response.body(), QueryOrderBean.class);
                // On failure the dialogs, the popup and subOrderId stay unset, so the title
                // action, the rl_xia tap and the fee button stay inert.
                if (!queryOrderBean.getCode().equals("0")) {
                    ToastUtils.showToast(context, queryOrderBean.getMsg());
                    return;
                }
                subOrderId = queryOrderBean.getData().getSubOrderId();
                tvWaitcarFrom.setText(queryOrderBean.getData().getPassengerPlaceOfDeparture());
                tvWaitcarTo.setText(queryOrderBean.getData().getPassengerDestination());
                Log.e("subOrderId", queryOrderBean.getData().getSubOrderId() + "");
                // Seeded with the current remark. On confirm, dialogMore's marker becomes "N" for
                // an empty list and "Y" otherwise, and then the list is sent.
                dialogRemarks = DialogRemarks.newInstance(queryOrderBean.getData().getRemark());
                dialogRemarks.setOnBottomClickListener(new OnBottomClickListener() {
                    @Override
                    public void onClick(int id) {
                        int size = ListUtils.getSize(dialogRemarks.getRemarksList());
                        dialogMore.setSelect(size == 0 ? "N" : "Y");
                        mofifyRemarks(dialogRemarks.getRemarksList());
                    }
                });
                dialogMore = new DialogMore();
                Bundle bundle = new Bundle();
                // The marker is set both as an argument and through the setter: "Y" when a remark
                // exists.
                if (!TextUtils.isEmpty(queryOrderBean.getData().getRemark())) {
                    bundle.putString("select", "Y");
                    dialogMore.setSelect("Y");
                } else {
                    bundle.putString("select", "N");
                    dialogMore.setSelect("N");
                }
                dialogMore.setArguments(bundle);

                // Menu entries open the cancel or remarks dialog. Both dialogs are created by this
                // point, so no null checks are needed here.
                dialogMore.setOnBottomClickListener(id -> {
                    switch (id) {
                        case R.id.tv_more_cancel:
                            dialogCancel.show(getSupportFragmentManager(), "");
                            break;
                        case R.id.tv_more_remarks:
                            dialogRemarks.show(getSupportFragmentManager(), "");
                            break;
                    }
                });
                // The dialog gets its own inflation of the detail view, pinned to the top. Its
                // click listener routes the fee button to the fee dialog and rl_xia to a dismiss.
                dialogDetails = DialogPlus.newDialog(context)
                        .setContentHolder(new ViewHolder(getDetailsDialog(v_bg)))
                        .setGravity(Gravity.TOP)
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(DialogPlus dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.bt_waitcar_appreciate:
                                        dialogAppreciate.show(getSupportFragmentManager(), "");
                                        break;
                                    case R.id.rl_xia:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        }).create();

                dialogAppreciate.setThanksFree("" + queryOrderBean.getData().getDetail().getThanksFee());
                // A second, separate inflation of the detail view, shown at full screen width.
                // This is the copy that rlXia opens.
                easyPopup = new EasyPopup(context)
                        .setContentView(getDetailsDialog(v_bg))
                        .setWidth(Screen.width())
                        .setFocusAndOutsideEnable(true)
                        .createPopup();
               // Hides the dimming view however the popup closes.
               easyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                   @Override
                   public void onDismiss() {
                       v_bg.setVisibility(View.GONE);
                   }
               });

                //感谢费如果大于0白  红
                if (!TextUtils.isEmpty(queryOrderBean.getData().getThanksFee()) && !queryOrderBean.getData().getThanksFee().equals("0")) {
                    btWaitcarAppreciate.setTextColor(Color.parseColor("#E23232"));
                    btWaitcarAppreciate.setShapeSolidColor(Color.parseColor("#FED1CA"));
                    btWaitcarAppreciate.setText("感谢费￥" + queryOrderBean.getData().getThanksFee());
                    btWaitcarAppreciate.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_ganxiefeihongbao), null, null, null);
                }
                subOrderId = queryOrderBean.getData().getSubOrderId();
                // Reloads the driver list now that subOrderId holds the real sub-order.
                refresh.autoRefresh();
            }

        });

    }

    //取消订单
    private void cancelOrder(String reason) {
        Map map = new HashMap<String, Object>();
        // The id goes in as an int here, while the other requests send it as a string.
        map.put("subOrderId", subOrderId);
        map.put("cancelReasonRemark", reason);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().CANCEL_ORDER).upJson(gson.toJson(map)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                ToastUtils.showToast(context, commomBean.getMsg());
                // On success it closes both dialogs, reloads the order detail and opens
                // MainActivity. On failure only the server message is shown.
                if (commomBean.getCode().equals("0")) {
                    if (dialogMore != null) {
                        dialogMore.dismiss();
                    }
                    if (dialogCancel != null) {
                        dialogCancel.dismiss();
                    }
                    queryOrder();
                    startActivity(MainActivity.class);
                }
            }
        });
    }

    //修改备注
    final void mofifyRemarks(List<String> list) {
        Map map = new HashMap<String, Object>();
        // The list is serialized as a JSON array under "remark".
        map.put("remark", list);
        map.put("subOrderId", subOrderId);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().MODIFY_REMARKS).upJson(gson.toJson(map)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                ToastUtils.showToast(context, commomBean.getMsg());
                if (commomBean.getCode().equals("0")) {
                    // On failure the remarks dialog stays open, with the server message as a
                    // toast.
                    dialogRemarks.dismiss();
                }
            }
        });
    }

    //邀请司机
    private void inviteDriver(String mainOrderId, String subOrderId, View view) {
        // The subOrderId parameter shadows the field; the caller passes the field's value as a
        // string.
        Map map = new HashMap<String, Object>();
        map.put("mainOrderId", mainOrderId);
        map.put("subOrderId", subOrderId);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().INVITE_DRIVER).upJson(gson.toJson(map)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                if (commomBean.getCode().equals("0")) {
                    // The view is the row's invite button, which is cast to SuperButton. It is
                    // relabelled and disabled so that row cannot send again.
                    SuperButton superButton = (SuperButton) view;
                    superButton.setText("已邀请");
                    superButton.setEnabled(false);
                }
                ToastUtils.showToast(context, commomBean.getMsg());
            }
        });
    }

    //修改感谢费
    private void modifyThanksree(String subOrderId, String thanksFee) {
        // Both values are sent as strings: the fee exactly as typed in the dialog.
        Map map = new HashMap<String, Object>();
        map.put("subOrderId", subOrderId);
        map.put("thanksFee", thanksFee);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().MODIFY_THANKSFREE).upJson(gson.toJson(map)).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                ToastUtils.showToast(context, commomBean.getMsg());
                if (commomBean.getCode().equals("0")) {
                    dialogAppreciate.dismiss();
                }
            }
        });
    }

    private View getEmptyView() {
        // Shown by the adapter when the driver list is empty. Its refresh text restarts the same
        // refresh cycle.
        View emptyView = (LayoutInflater.from(this)).inflate(R.layout.empty_wait, null);
        dataFresh = emptyView.findViewById(R.id.tv_fresh);
        dataFresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh.autoRefresh();
            }
        });
        return emptyView;
    }

    /**
     * Builds one detail view from queryOrderBean, so it needs a successful queryOrder. Each call
     * overwrites the shared dialog* fields. view2 is the dimming view, hidden when this view's
     * rl_xia is tapped.
     */
    final View getDetailsDialog(View view2) {


        View emptyView = (LayoutInflater.from(this)).inflate(R.layout.dialog_waitcar_details, null);


        diaolgFrom = emptyView.findViewById(R.id.tv_waitcar_from);
        diaolgTo = emptyView.findViewById(R.id.tv_waitcar_to);
        dialogThanks = emptyView.findViewById(R.id.bt_waitcar_appreciate);
        dialogMoney = emptyView.findViewById(R.id.tv_money);
        dialogFan = emptyView.findViewById(R.id.tv_fan);
        dialogTimePeople = emptyView.findViewById(R.id.tv_time_people);
        dialogPinChe = emptyView.findViewById(R.id.iv_pinche);
        //赋值
        diaolgFrom.setText(queryOrderBean.getData().getPassengerPlaceOfDeparture());
        diaolgTo.setText(queryOrderBean.getData().getPassengerDestination());
        dialogMoney.setText(queryOrderBean.getData().getSubOrderPrice());
        dialogFan.setText(queryOrderBean.getData().getSubOrderBackPrice());

        dialogRlXia = emptyView.findViewById(R.id.rl_xia);
        dialogThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same fee dialog as the page button. Its confirm handler updates
                // whichever copy dialogThanks points to.
                dialogAppreciate.show(getSupportFragmentManager(), "");
            }
        });
        // This always closes the drop-down popup, whichever copy of the view was tapped.
        dialogRlXia.setOnClickListener(v -> {
            easyPopup.dismiss();
            view2.setVisibility(View.GONE);
        });
        if (!TextUtils.isEmpty(queryOrderBean.getData().getThanksFee()) && !queryOrderBean.getData().getThanksFee().equals("0")) {
            dialogThanks.setTextColor(Color.parseColor("#E23232"));
            dialogThanks.setShapeSolidColor(Color.parseColor("#FED1CA"));
            dialogThanks.setText("感谢费￥" + queryOrderBean.getData().getThanksFee());
            dialogThanks.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_ganxiefeihongbao), null, null, null);
        }

        //拼车
        dialogTimePeople.setText(queryOrderBean.getData().getPassengerDepartureTimeStart() + "出发" + "      " + queryOrderBean.getData().getNumberOfPassengers() + "人");
        // Only "Y" shows the carpool icon and the return price. Any other value hides the return
        // price.
        if (queryOrderBean.getData().getAcceptTheCarpool().equals("Y")) {
            dialogPinChe.setImageResource(R.mipmap.ic_pinche);
            dialogFan.setVisibility(View.VISIBLE);
        } else {
            dialogPinChe.setImageResource(R.mipmap.ic_bupinche);
            dialogFan.setVisibility(View.GONE);
        }
        return emptyView;
    }

}
