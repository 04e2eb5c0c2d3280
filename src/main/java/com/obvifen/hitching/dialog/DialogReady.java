/*
 * Shows a bottom-sheet summary of a ride booking before it is confirmed. From the trip fields in
 * its arguments it requests a fare quote from the server and fills the price lines from the reply.
 * The thanks fee kept in thanksFee sets the label of the fee button and is sent with each quote,
 * and setThanksFee lets the host change it and optionally request a new quote. Clicks on the fee,
 * note and confirm buttons are passed by view id to a host-supplied OnBottomClickListener, while
 * tapping the price opens PriceDesAty with the breakdown from the last quote. Views exist only
 * between onCreateView and onDestroyView, so the public setters and calculationFare need a bound
 * view.
 */
package com.obvifen.hitching.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.bean.CaculationBean2;
import com.obvifen.hitching.catchsend.PriceDesAty;
import com.obvifen.hitching.utils.AnimationHelper;
import com.obvifen.hitching.utils.StringCallback;

import java.util.HashMap;
import java.util.Map;

public class DialogReady extends BottomSheetDialogFragment {
    /**
     * Host callback that receives the id of the clicked button; it stays null until
     * setOnBottomClickListener is called.
     */
    private OnBottomClickListener onBottomClickListener;
    @BindView(R.id.bt_dialog_ready_appreciate)
    ButtonView btDialogReadyAppreciate;
    @BindView(R.id.bt_dialog_ready_note)
    ButtonView btDialogReadyNote;
    @BindView(R.id.tv_dialog_ready_money)
    TextView tvDialogReadyMoney;
    @BindView(R.id.ic_dialog_ready_alonemoney)
    TextView icDialogReadyAlonemoney;
    @BindView(R.id.bt_dialog_ready_confirm)
    SuperButton btDialogReadyConfirm;
    @BindView(R.id.xll_dialog_ready)
    XUILinearLayout xllDialogReady;
    Unbinder unbinder;
    @BindView(R.id.tv_pindaoren)
    TextView tvPindaoren;
    @BindView(R.id.ic_dialog_ready_submoney)
    TextView icDialogReadySubmoney;
    /**
     * Thanks fee as text, where "0" means none. It picks the button style in showThanksFee and is
     * sent as the fee in every quote request.
     */
    private String thanksFee = "0";
    @BindView(R.id.ic_dialog_ready_endword)
    TextView icDialogReadyEndword;

    /**
     * The bundle carries the trip fields read by calculationFare and an optional "thanksFee".
     */
    public static DialogReady newInstance(Bundle bundle) {
        DialogReady dialogFragment = new DialogReady();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // A missing or empty "thanksFee" falls back to "0", so showThanksFee and the quote always
        // get a value; for example, a bundle without that key yields "0" and the button shows the
        // add-fee style.
        thanksFee = args.getString("thanksFee");
        if (TextUtils.isEmpty(thanksFee)) {
            thanksFee = "0";
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ready, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Rounds the container corners by the x30 dimension before the sheet animates in.
        xllDialogReady.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        AnimationHelper.startAnimation(xllDialogReady);
        // Each new view re-applies the current fee label and sends a fresh quote request, so
        // recreating the view repeats the network call.
        showThanksFee(thanksFee);
        calculationFare(thanksFee);
        tvDialogReadyMoney.setOnClickListener(v -> {
            // 费用尚未计算完成
            if (caculationBean == null) {
                return;
            }
            // Each breakdown value is turned into a string with + "" so PriceDesAty receives them
            // all as string extras. caculationBean holds the last parsed reply, so while a new
            // quote is still pending the page shows the previous breakdown.
            Intent intent = new Intent(getContext(), PriceDesAty.class);
            intent.putExtra("bonusDeduction", caculationBean.getData().getDetail().getBonusDeduction() + "");
            intent.putExtra("distance", caculationBean.getData().getDetail().getDistance() + "");
            intent.putExtra("numberOfPassengers", caculationBean.getData().getDetail().getNumberOfPassengers() + "");
            intent.putExtra("subOrderBackPrice", caculationBean.getData().getDetail().getSubOrderBackPrice() + "");
            intent.putExtra("subOrderCarpoolPrice", caculationBean.getData().getDetail().getSubOrderCarpoolPrice() + "");
            intent.putExtra("subOrderMileagePrice", caculationBean.getData().getDetail().getSubOrderMileagePrice() + "");
            intent.putExtra("subOrderPrice", caculationBean.getData().getDetail().getSubOrderPrice() + "");
            intent.putExtra("subOrderPriceAfterDiscount", caculationBean.getData().getDetail().getSubOrderPriceAfterDiscount() + "");
            intent.putExtra("subOrderStartingPrice", caculationBean.getData().getDetail().getSubOrderStartingPrice() + "");
            intent.putExtra("thanksFee", caculationBean.getData().getDetail().getThanksFee() + "");
            intent.putExtra("payWay", caculationBean.getData().getDetail().getPayWay() + "");
            startActivity(intent);
        });
        return view;
    }

    private void showThanksFee(String thanksFee) {
        // Exactly "0" selects the blue add-fee style with no icon; any other value, such as "5",
        // shows that fee with the red packet icon on a pink fill.
        if (thanksFee.equals("0")) {
            btDialogReadyAppreciate.setText("添加感谢费");
            btDialogReadyAppreciate.setTextColor(Color.parseColor("#FFFFFF"));
            btDialogReadyAppreciate.setSolidColor(Color.parseColor("#027ddb"));
            btDialogReadyAppreciate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, null, null);
        } else {
            btDialogReadyAppreciate.setText("感谢费￥" + thanksFee);
            btDialogReadyAppreciate.setTextColor(Color.parseColor("#E23232"));
            btDialogReadyAppreciate.setSolidColor(Color.parseColor("#FED1CA"));
            btDialogReadyAppreciate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    getResources().getDrawable(R.mipmap.ic_ganxiefeihongbao), null, null, null);
        }
    }

    /**
     * 添加了感谢费是否要重新计算费用
     *
     * @param thanksFee 感谢费
     * @param b         是否重新计算费用
     */
    public void setThanksFee(String thanksFee, boolean b) {
        // The fee is stored first so that a later view recreation restores the same label and
        // quote; with b false only the label changes and the current price lines stay.
        this.thanksFee = thanksFee;
        showThanksFee(thanksFee);
        if (b) {
            calculationFare(thanksFee);
        }
    }

    /**
     * Like clearMarkTxt, this writes to a bound view, so call it only while the sheet's view
     * exists.
     */
    public void setMarksTxt() {
        btDialogReadyNote.setText("已添加备注");
        btDialogReadyNote.setSolidColor(Color.parseColor("#EF6C58"));
    }

    public void clearMarkTxt() {
        btDialogReadyNote.setText("添加备注");
        btDialogReadyNote.setSolidColor(Color.parseColor("#027DDB"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is how the quote callback detects a closed
        // sheet.
        unbinder.unbind();
    }

    @OnClick({R.id.bt_dialog_ready_appreciate, R.id.bt_dialog_ready_confirm, R.id.bt_dialog_ready_note})
    public void onViewClicked(View view) {
        // A missing listener throws a NullPointerException that is caught and logged here; an
        // exception thrown inside the listener is also caught and logged with the same message.
        try {
            onBottomClickListener.onClick(view.getId());
        } catch (Exception e) {
            Log.e("Exception", "Init Listener First");
        }
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    /**
     * Last quote reply parsed from the server, null until the first response arrives; the
     * price-tap handler reads it.
     */
    CaculationBean2 caculationBean;

    public void calculationFare(String thanksFee) {
        // Resets the confirm label each time a quote is requested.
        btDialogReadyConfirm.setText("预约顺风车");
        Gson gson = new Gson();
        // All values are strings from the arguments bundle plus the given fee, serialized to JSON
        // as the request body.
        Map map = new HashMap();
        map.put("numberOfPassengers", getArguments().getString("numberOfPassengers"));//乘车人数
        map.put("acceptTheCarpool", getArguments().getString("acceptTheCarpool"));//是否接受拼车
        map.put("passengerDestinationCity", getArguments().getString("passengerDestinationCity"));//乘客目的地城市
        map.put("passengerDestinationLatitude", getArguments().getString("passengerDestinationLatitude"));//乘客目的地纬度
        map.put("passengerDestinationLongitude", getArguments().getString("passengerDestinationLongitude"));//乘客目的地经度
        map.put("passengerPlaceOfDepartureCity", getArguments().getString("passengerPlaceOfDepartureCity"));//出发城市
        String province = getArguments().getString("province");
        // Strips administrative suffixes from the province name; for example "湖北省" becomes "湖北"
        // and "上海市" becomes "上海". A null or empty name is sent unchanged.
        String province2 = TextUtils.isEmpty(province) ? province :
                province.replace("省", "")
                        .replace("市", "")
                        .replace("自治区", "")
                        .replace("行政自治区", "");
        map.put("city", province2);//城市
        map.put("passengerPlaceOfDepartureLatitude", getArguments().getString("passengerPlaceOfDepartureLatitude"));//乘客出发地纬度
        map.put("passengerPlaceOfDepartureLongitude", getArguments().getString("passengerPlaceOfDepartureLongitude"));//乘客出发地经度
        map.put("thanksFee", thanksFee);//感谢费
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().CACULATION)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is parsed and stored before the unbound-view check, so the
                        // stored quote is updated even after the sheet is closed.
                        caculationBean = gson.fromJson(response.body(), CaculationBean2.class);
                        // Once the sheet is closed its views are unbound, and nothing is updated.
                        if (tvDialogReadyMoney == null) {
                            return;
                        }
                        // Only code "0" updates the price lines; any other code leaves the
                        // previous text in place.
                        if (caculationBean.getCode().equals("0")) {
                            // With carpool accepted ("Y") the headline is the carpool price and
                            // the sub line shows the full price that applies if no co-rider is
                            // matched. Otherwise the headline is the exclusive price and the sub
                            // line shows subOrderBackPrice as the saving from choosing carpool.
                            if (getArguments().getString("acceptTheCarpool").equals("Y")) {
                                //拼车模式下
                                tvPindaoren.setText("拼到人");
                                tvDialogReadyMoney.setText("￥" + caculationBean.getData().getCarpoolPrice());//拼单活动价钱
                                icDialogReadyAlonemoney.setText("未拼成");
                                icDialogReadySubmoney.setText(caculationBean.getData().getPrice() + "");
                                icDialogReadyEndword.setText("元");
                            } else {
                                tvPindaoren.setText("独享价");
                                tvDialogReadyMoney.setText("￥" + caculationBean.getData().getPrice());//独享价钱
                                icDialogReadyAlonemoney.setText("选择拼座可享受");
                                icDialogReadySubmoney.setText(caculationBean.getData().getDetail().getSubOrderBackPrice() + "");
                                icDialogReadyEndword.setText("元优惠");
                            }
                        }
                    }
                });

    }
}
