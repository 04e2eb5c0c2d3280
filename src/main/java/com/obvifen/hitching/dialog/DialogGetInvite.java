/*
 * Shows a bottom-sheet dialog for one order sent to the driver. The argument "type" picks the
 * flow: "1" loads a passenger invitation, and any other value loads an order transferred from
 * another driver. onCreateView reads the arguments and starts the matching query, whose callback
 * fills in the bound views. The two buttons post a "Y" or "N" status for the same order id through
 * dealInvite or dealTransfer, and a reply with code "0" closes the dialog, for "Y" after opening
 * WaitCatchPassagerAty. Butter Knife nulls the views in onDestroyView, so late network callbacks
 * check for that before touching them.
 */
package com.obvifen.hitching.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.bean.InviteInfoBean;
import com.obvifen.hitching.bean.JpushBean;
import com.obvifen.hitching.catchsend.WaitCatchPassagerAty;
import com.obvifen.hitching.utils.AnimationHelper;
import com.obvifen.hitching.utils.ImageLoader;
import com.obvifen.hitching.utils.SPUtils;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class DialogGetInvite extends BottomSheetDialogFragment implements Serializable {
    @BindView(R.id.iv_diaog_getinvite_header)
    ImageView ivDiaogGetinviteHeader;
    @BindView(R.id.iv_diaog_getinvite_name)
    TextView ivDiaogGetinviteName;
    @BindView(R.id.iv_diaog_getinvite_money)
    TextView ivDiaogGetinviteMoney;
    @BindView(R.id.iv_diaog_getinvite_from)
    TextView ivDiaogGetinviteFrom;
    @BindView(R.id.iv_diaog_getinvite_to)
    TextView ivDiaogGetinviteTo;
    @BindView(R.id.iv_diaog_getinvite_time)
    TextView ivDiaogGetinviteTime;
    @BindView(R.id.iv_diaog_getinvite_beizhu)
    TextView ivDiaogGetinviteBeizhu;
    @BindView(R.id.tv_dialog_getinvite_name)
    TextView tvDialogGetinviteName;
    @BindView(R.id.bt_phone_service)
    SuperButton btPhoneService;
    @BindView(R.id.bt_online_service)
    SuperButton btOnlineService;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.xll_dialog_getinvite)
    XUILinearLayout xllDialogGetinvite;
    Unbinder unbinder;

    private OnBottomClickListener onBottomClickListener;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_frommiles)
    TextView tvFromMiles;
    @BindView(R.id.tv_tomiles)
    TextView tvToMiles;
    /**
     * Created in onCreateView and used both to build JSON request bodies and to parse replies, so
     * no request may start before onCreateView has run.
     */
    private Gson gson;
    private SPUtils spUtils;

    /**
     * Taken from the "data" argument; it supplies the invitation id or the transfer order id, and
     * a missing argument makes every request fail with a NullPointerException.
     */
    private JpushBean jpushBean;
    /**
     * "1" selects the invitation endpoints and any other value the transfer endpoints; a missing
     * "type" argument throws at the first equals call.
     */
    private String type;

    /**
     * Use this rather than the constructor, because onCreateView reads "data" and "type" from the
     * arguments set here.
     */
    public static DialogGetInvite newInstance(Bundle args) {
        DialogGetInvite dialog = new DialogGetInvite();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the custom bottom-sheet theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_getinvite, container, false);
        // Binding has to come before any use of the view fields below, including the radius and
        // animation on the container.
        unbinder = ButterKnife.bind(this, view);
        gson = new Gson();
        xllDialogGetinvite.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        AnimationHelper.startAnimation(xllDialogGetinvite);
        spUtils = SPUtils.getIntance(getContext());
        jpushBean = (JpushBean) getArguments().getSerializable("data");
        type = getArguments().getString("type");
        // The query runs as soon as the view exists, so the sheet shows empty until the reply
        // arrives; a failed reply or a code other than "0" leaves it empty.
        if (type.equals("1"))
            getInfo();
        else
            getTransferInfo();

        // This button sends status "N" and the phone-service button sends "Y", each to whichever
        // endpoint matches the type.
        btOnlineService.setOnClickListener(v -> {
            if (type.equals("1"))
                dealInvite("N");
            else
                dealTransfer("N");
        });

        btPhoneService.setOnClickListener(v -> {
            if (type.equals("1"))
                dealInvite("Y");
            else
                dealTransfer("Y");
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; callbacks still pending after this see ivDiaogGetinviteName as
        // null and return.
        unbinder.unbind();
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }


    /**
     * Posts the invitation id as JSON to QUERY_BY_INVITEID and, on code "0", fills the passenger's
     * avatar, name, route, start time, distances, remark, fare and seat count.
     */
    private void getInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("passengerInviteOrderReceivingId", jpushBean.getPassengerInviteOrderReceivingId());
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUERY_BY_INVITEID)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The view may have been destroyed while the request was in flight; then
                        // unbind has nulled the fields and nothing is written.
                        if (ivDiaogGetinviteName == null) {
                            return;
                        }
                        InviteInfoBean bean = gson.fromJson(response.body(), InviteInfoBean.class);
                        if (bean.getCode().equals("0")) {
                            // The avatar path from the reply is relative, so it is prefixed with
                            // the base URL stored in SPUtils under BASEURL_KEY.
                            String url = spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "") + bean.getData().getPassengerHeadPortraitUri();
                            ImageLoader.showCircle(ivDiaogGetinviteHeader, url);
                            ivDiaogGetinviteName.setText(bean.getData().getPassengerName());
                            ivDiaogGetinviteFrom.setText(bean.getData().getPassengerPlaceOfDeparture());
                            ivDiaogGetinviteTo.setText(bean.getData().getPassengerDestination());
                            ivDiaogGetinviteTime.setText(bean.getData().getPassengerDepartureTimeStart());
                            tvFromMiles.setText(bean.getData().getDistance1() + "km");
                            tvToMiles.setText(bean.getData().getDistance2() + "km");
                            // An empty or null remark hides the remark row instead of showing a
                            // blank line; the transfer flow does not do this.
                            if (TextUtils.isEmpty(bean.getData().getRemark()))
                                ivDiaogGetinviteBeizhu.setVisibility(View.GONE);
                            else
                                ivDiaogGetinviteBeizhu.setText(bean.getData().getRemark());
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数
                            // The fare is the carpool price plus the thanks fee, both sent as
                            // strings, for example "30" and "5.5" give 35.5, shown as "￥35.50" by
                            // the "0.00" pattern; a null or non-numeric value throws
                            // NumberFormatException.
                            double total = Double.parseDouble(bean.getData().getSubOrderDriverCarpoolPrice()) + Double.parseDouble(bean.getData().getThanksFee());
                            ivDiaogGetinviteMoney.setText("￥" + decimalFormat.format(total));
                            tvNum.setText(bean.getData().getNumberOfPassengers() + "人");

                            tvDialogGetinviteName.setText("邀请您接单");

                        }

                    }
                });
    }

    /**
     * Same as getInfo but keyed by transferOrderId against QUERY_BY_TRANFERID; the fare is shown
     * as the raw sub-order price without formatting, and the header names the original driver.
     */
    private void getTransferInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("transferOrderId", jpushBean.getTransferOrderId());
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUERY_BY_TRANFERID)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Same guard as in getInfo against writing to views released by
                        // onDestroyView.
                        if (ivDiaogGetinviteName == null) {
                            return;
                        }
                        InviteInfoBean bean = gson.fromJson(response.body(), InviteInfoBean.class);
                        if (bean.getCode().equals("0")) {
                            String url = spUtils.getString(ApiConfig.getInstance().BASEURL_KEY, "") + bean.getData().getPassengerHeadPortraitUri();
                            ImageLoader.showCircle(ivDiaogGetinviteHeader, url);
                            ivDiaogGetinviteName.setText(bean.getData().getPassengerName());
                            ivDiaogGetinviteFrom.setText(bean.getData().getPassengerPlaceOfDeparture());
                            ivDiaogGetinviteTo.setText(bean.getData().getPassengerDestination());
                            ivDiaogGetinviteTime.setText(bean.getData().getPassengerDepartureTimeStart());
                            ivDiaogGetinviteBeizhu.setText(bean.getData().getRemark());
                            ivDiaogGetinviteMoney.setText("￥" + bean.getData().getSubOrderPrice());
                            tvDialogGetinviteName.setText("车主" + bean.getData().getOriginalDriverName() + "给您转派订单");
                            tvFromMiles.setText(bean.getData().getDistance1() + "km");
                            tvToMiles.setText(bean.getData().getDistance2() + "km");
                            tvNum.setText(bean.getData().getNumberOfPassengers() + "人");
                        }

                    }
                });
    }

    /**
     * Posts the invitation id with the chosen status to DEAL_INVITE and toasts the server message
     * whatever the code is.
     */
    private void dealInvite(final String status) {

        Log.i("RRL", "->" + getClass().getSimpleName() + " dealInvite()" + " 司机-处理乘客邀请信息" + " status" + ":" + status);
        Map<String, String> map = new HashMap<>();
        map.put("passengerInviteOrderReceivingId", jpushBean.getPassengerInviteOrderReceivingId());
        map.put("status", status);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DEAL_INVITE)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean bean = gson.fromJson(response.body(), CommomBean.class);
                        ToastUtils.showToast(DialogGetInvite.this.getContext(), bean.getMsg());
                        // On code "0" both statuses open WaitCatchPassagerAty and close the sheet;
                        // any other code leaves the dialog open so the driver can press again.
                        if (bean.getCode().equals("0")) {
                            if (status.equals("Y")) {
                                Intent intent = new Intent(DialogGetInvite.this.getContext(), WaitCatchPassagerAty.class);
                                DialogGetInvite.this.getContext().startActivity(intent);
                                DialogGetInvite.this.dismiss();
                            } else {
                                Intent intent = new Intent(DialogGetInvite.this.getContext(), WaitCatchPassagerAty.class);
                                DialogGetInvite.this.getContext().startActivity(intent);
                                DialogGetInvite.this.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Posts the transfer order id with the chosen status to DEAL_TRANSFER and toasts the server
     * message.
     */
    private void dealTransfer(final String status) {
        Map<String, String> map = new HashMap<>();
        map.put("transferOrderId", jpushBean.getTransferOrderId());
        map.put("status", status);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DEAL_TRANSFER)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean bean = gson.fromJson(response.body(), CommomBean.class);
                        ToastUtils.showToast(DialogGetInvite.this.getContext(), bean.getMsg());
                        if (bean.getCode().equals("0")) {
                            if (status.equals("Y")) {
                                Intent intent = new Intent(DialogGetInvite.this.getContext(), WaitCatchPassagerAty.class);
                                DialogGetInvite.this.getContext().startActivity(intent);
                                DialogGetInvite.this.dismiss();
                            } else {
                                // On code "0" with status "N" the sheet only closes, without
                                // opening another screen.
                                DialogGetInvite.this.dismiss();
                            }
                        }
                    }
                });
    }



    /**
     * Overridden so the dialog can be shown through a transaction that tolerates a saved fragment
     * state.
     */
    @Override
    public void show(FragmentManager manager, String tag) {

        // Any exception from the reflective calls is printed and swallowed, so the transaction
        // below always runs.
        try {
            Class<?> myClass = Class.forName("android.support.v4.app.DialogFragment");
            Object classInstance = myClass.getConstructor().newInstance();
            Field mDismissField = myClass.getDeclaredField("mDismissed");
            mDismissField.setAccessible(true);
            mDismissField.set(classInstance, false);
            Field SHOWED = myClass.getDeclaredField("mShownByMe");
            SHOWED.setAccessible(true);
            SHOWED.set(classInstance, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets show be called after the host has saved its state without
        // throwing, at the cost of the add being lost if that state is later restored.
        ft.commitAllowingStateLoss();
    }
}
