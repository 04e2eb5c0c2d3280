/*
 * Shows the passenger payment sheet as a bottom-sheet fragment: it loads the driver's name and
 * plate, then the order's price details, and tells the host about taps on the close icon and the
 * three payment rows. onCreateView binds the views and starts getDriverInfo, whose success
 * callback calls queryOrder, so the two requests always run in that order. The payment rows are
 * disabled before the first request and are enabled again only in queryOrder's success callback.
 * queryOrder fills queryOrderBean and subOrderId, which the price-breakdown and coupon screens
 * read. The coupon id chosen on the coupon screen comes back through onActivityResult and is read
 * by the host with getdiscountCouponId.
 */
package com.obvifen.hitching.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.bean.PayDriverInfoBean;
import com.obvifen.hitching.bean.QueryOrderBean;
import com.obvifen.hitching.catchsend.PriceDesAty;
import com.obvifen.hitching.catchsend.SelectQuan;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 此处为乘客 支付dialog
 */
public class DialogPay extends BottomSheetDialogFragment {

    /**
     * Receives the view id of each bound click in onViewClicked; it must be set through
     * setOnBottomClickListener before the user taps, or taps are only logged.
     */
    private OnBottomClickListener onBottomClickListener;

    @BindView(R.id.iv_dialog_pay_close)
    ImageView ivDialogPayClose;
    @BindView(R.id.tv_dialog_pay_drivername)
    TextView tvDialogPayDrivername;
    @BindView(R.id.tv_dialog_pay_carnum)
    TextView tvDialogPayCarnum;
    @BindView(R.id.tv_dialog_pay_money)
    TextView tvDialogPayMoney;
    @BindView(R.id.tv_dialog_pay_question)
    TextView tvDialogPayQuestion;
    @BindView(R.id.tv_dialog_pay_zhanghu)
    SuperTextView tvDialogPayZhanghu;
    @BindView(R.id.tv_dialog_pay_ali)
    SuperTextView tvDialogPayAli;
    @BindView(R.id.tv_dialog_pay_wechat)
    SuperTextView tvDialogPayWechat;
    @BindView(R.id.bt_cancel_ordered_cancel)
    SuperButton btCancelOrderedCancel;

    @BindView(R.id.xll_pay)
    XUILinearLayout xllPay;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * bound view fields that both network callbacks check.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_dialog_pay_selectquan)
    SuperTextView tvDialogPaySelectquan;
    /**
     * Created in onCreateView before any request starts, because both callbacks parse their
     * responses with it.
     */
    private Gson gson;
    /**
     * Null until queryOrder gets a response whose code is "0"; after that it holds the latest such
     * response.
     */
    private QueryOrderBean queryOrderBean;
    //必传subOrderId
    private int subOrderId;

    /**
     * Starts at -1 and is set back to -1 when the coupon screen returns an empty id; otherwise it
     * holds the parsed id, which is sent back to SelectQuan and read by the host through
     * getdiscountCouponId.
     */
    private int discountCouponId = -1;
    @BindView(R.id.tv_dialog_pay_ordermoney)
    SuperTextView tvDialogPayOrdermoney;
    @BindView(R.id.tv_dialog_pay_dikou)
    SuperTextView tvDialogPayDikou;
    @BindView(R.id.tv_dialog_pay_jianglijin)
    SuperTextView tvDialogPayJianglijin;
    @BindView(R.id.tv_dialog_pay_ganxiefei)
    SuperTextView tvDialogPayGanxiefei;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle only takes effect if it runs before the dialog is created, which is why it is
        // called here.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_pay, container, false);
        unbinder = ButterKnife.bind(this, view);
        gson = new Gson();

        //设置xll圆角
        xllPay.setRadius((int) getResources().getDimension(R.dimen.x30), 3);

        // Starts the request chain after binding, since both callbacks write to the bound views.
        getDriverInfo();
        tvDialogPaySelectquan.setOnClickListener(view1 -> {

            // subOrderId is still 0 if queryOrder has not succeeded yet, and the coupon screen is
            // opened with that value.
            Intent intent = new Intent(getContext(), SelectQuan.class);
            intent.putExtra("subOrderId", subOrderId);
            intent.putExtra("discountCouponId", discountCouponId);
            Log.e("suborderid", subOrderId + "");
            // Request code 1 is the one onActivityResult checks for.
            startActivityForResult(intent, 1);
        });


        tvDialogPayQuestion.setOnClickListener(view12 -> {

            // queryOrderBean stays null until queryOrder gets a code of "0", so tapping the price
            // breakdown before then does nothing.
            if (queryOrderBean == null) {
                return;
            }
            Intent intent = new Intent(getContext(), PriceDesAty.class);

            intent.putExtra("bonusDeduction", queryOrderBean.getData().getDetail().getBonusDeduction() + "");
            intent.putExtra("distance", queryOrderBean.getData().getDetail().getDistance() + "");
            intent.putExtra("numberOfPassengers", queryOrderBean.getData().getDetail().getNumberOfPassengers() + "");
            intent.putExtra("subOrderBackPrice", queryOrderBean.getData().getDetail().getSubOrderBackPrice() + "");
            intent.putExtra("subOrderCarpoolPrice", queryOrderBean.getData().getDetail().getSubOrderCarpoolPrice() + "");
            intent.putExtra("subOrderMileagePrice", queryOrderBean.getData().getDetail().getSubOrderMileagePrice() + "");
            intent.putExtra("subOrderPrice", queryOrderBean.getData().getDetail().getSubOrderPrice() + "");
            intent.putExtra("subOrderPriceAfterDiscount", queryOrderBean.getData().getDetail().getSubOrderPriceAfterDiscount() + "");
            intent.putExtra("subOrderStartingPrice", queryOrderBean.getData().getDetail().getSubOrderStartingPrice() + "");
            intent.putExtra("thanksFee", queryOrderBean.getData().getDetail().getThanksFee() + "");
            intent.putExtra("payWay", queryOrderBean.getData().getDetail().getPayWay() + "");


            startActivity(intent);

        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; the null checks at the top of both network callbacks rely
        // on this when a response arrives after the view is gone.
        unbinder.unbind();
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }


    /**
     * ButterKnife wires the close icon and the three payment rows to this method; the cancel
     * button and the coupon row are not included.
     */
    @OnClick({R.id.iv_dialog_pay_close,  R.id.tv_dialog_pay_ali, R.id.tv_dialog_pay_wechat, R.id.tv_dialog_pay_zhanghu})
    public void onViewClicked(View view) {
        try {

            // If no listener was set, the NullPointerException is caught and logged below; an
            // exception thrown inside the listener is swallowed the same way.
            onBottomClickListener.onClick(view.getId());


        } catch (Exception e) {
            Log.e("Exception", "Init Listener First");
        }
    }

    public int getdiscountCouponId() {
        return discountCouponId;

    }

    /**
     * Returns the text on screen, which after a successful queryOrder carries the "￥" prefix, for
     * example "￥22.50"; it reads a bound view, so it needs the view to exist between onCreateView
     * and onDestroyView.
     */
    public String getPayMoney() {
        return tvDialogPayMoney.getText().toString();
    }


    private void getDriverInfo() {
        // Disabled views dispatch no clicks, so the host gets no payment tap until queryOrder's
        // callback enables these rows again.
        tvDialogPayZhanghu.setEnabled(false);
        tvDialogPayAli.setEnabled(false);
        tvDialogPayWechat.setEnabled(false);

        // The request body is the JSON of an empty map.
        Map<String, Object> parameter = new HashMap<>();

        ((PostRequest) OkGo.post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WAITPAY_DRIVER_INFO).upJson(gson.toJson(parameter)))
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // The view may have been unbound while the request ran; in that case
                        // nothing is updated and queryOrder is not started.
                        if (tvDialogPayDrivername == null) {
                            return;
                        }
                        PayDriverInfoBean payDriverInfoBean = gson.fromJson(response.body(), PayDriverInfoBean.class);
                        // Code "0" marks success; any other code only shows the server's message.
                        if (payDriverInfoBean.getCode().equals("0")) {
                            tvDialogPayDrivername.setText(payDriverInfoBean.getData().getRealName());
                            tvDialogPayCarnum.setText(payDriverInfoBean.getData().getCarNumber());
                        } else {
                            ToastUtils.showToast(getContext(), payDriverInfoBean.getMsg());
                        }
                        // Runs after both branches, so a driver response with a non-"0" code still
                        // leads on to the price query.
                        queryOrder();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the coupon screen with request code 1 and result code 1 changes the
        // coupon id; any other result leaves it unchanged.
        if (requestCode == 1 && resultCode == 1) {
            // The extra is read as a String, and a null or empty value resets the id to -1 instead
            // of being parsed.
            if (!TextUtils.isEmpty((String) data.getExtras().get("discountCouponId"))) {
                discountCouponId = Integer.parseInt((String) data.getExtras().get("discountCouponId"));

            } else {
                discountCouponId = -1;
            }
        }
    }

    private void queryOrder() {
        // Posted with no parameters, unlike getDriverInfo, which sends an empty JSON body.
        OkGo.post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUERY_ORDER)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                        // Same unbound-view guard as in getDriverInfo.
                        if (tvDialogPayZhanghu == null) {
                            return;
                        }
                        QueryOrderBean bean = gson.fromJson(response.body(), QueryOrderBean.class);
                        // On any other code queryOrderBean keeps its earlier value and the amounts
                        // are not updated, but the payment rows below are still enabled.
                        if (bean.getCode().equals("0")) {
                            queryOrderBean = bean;
                            //实付金额(折扣后)

                            double money = queryOrderBean.getData().getDetail().getSubOrderPriceAfterDiscount();
                            // The order amount is discounted price plus thanks fee plus bonus
                            // deduction, and the amount to pay leaves out the bonus: with 20.5, 2
                            // and 3 the rows read "25.50元" and "￥22.50".
                            double ganxiefei = queryOrderBean.getData().getDetail().getThanksFee();
                            double jiangli = queryOrderBean.getData().getDetail().getBonusDeduction();

                            // Stored for the coupon screen, which receives it when the coupon row
                            // is tapped.
                            subOrderId = queryOrderBean.getData().getSubOrderId();

                            //保留两位小数
                            DecimalFormat format = new DecimalFormat("0.00");

                            //金额
                            tvDialogPayOrdermoney.setRightString(format.format(money + ganxiefei + jiangli) + "元");
                            //感谢费+金额
                            tvDialogPayMoney.setText("￥" + format.format(money + ganxiefei));

                            //设置奖励金抵扣
                            if (queryOrderBean.getData().getDetail().getBonusDeduction() > 0) {
                                tvDialogPayJianglijin.setVisibility(View.VISIBLE);
                                // The row appears only for a positive deduction, and the value is
                                // concatenated as it is rather than through the two-decimal
                                // format.
                                tvDialogPayJianglijin.setRightString("-" + queryOrderBean.getData().getDetail().getBonusDeduction() + "元");

                            } else {
                                tvDialogPayJianglijin.setVisibility(View.GONE);

                            }
                        }
                        // Reached whether or not the code was "0", so the rows become usable even
                        // when no amount was loaded.
                        tvDialogPayZhanghu.setEnabled(true);
                        tvDialogPayAli.setEnabled(true);
                        tvDialogPayWechat.setEnabled(true);
                    }
                });
    }
}
