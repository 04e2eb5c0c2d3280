/*
 * Shows a fare breakdown built from price strings passed in the launching Intent, and loads a list
 * of explanation entries from the server. init first fills the rows for a passenger fare; if
 * driver carpool extras are present, it then overwrites several of those rows with the driver's
 * figures. Then it attaches the list adapter and starts queryQuestion, whose reply fills that
 * adapter. The button opens a web page with the fare rules.
 */
package com.obvifen.hitching.catchsend;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.PriceDesAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.PriceDesBean;
import com.obvifen.hitching.bean.QueryOrderBean;
import com.obvifen.hitching.index.WebAty;
import com.obvifen.hitching.utils.BigDecimalUtils;
import com.obvifen.hitching.utils.Price;
import com.obvifen.hitching.utils.StringCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class PriceDesAty extends BaseTitleActivity {
    @BindView(R.id.tv_pricedes_price1)
    TextView tvPricedesPrice1;
    @BindView(R.id.tv_pricedes_price2)
    TextView tvPricedesPrice2;
    @BindView(R.id.bt_check)
    SuperButton btCheck;
    @BindView(R.id.rv_pricedes)
    RecyclerView rvPricedes;
    private PriceDesAdapter priceDesAdapter;
    @BindView(R.id.tv_renshu_licheng)
    TextView tvRenshuLicheng;
    @BindView(R.id.tv_ganxifei)
    SuperTextView tvGanxifei;
    @BindView(R.id.tv_jianglijin)
    SuperTextView tvJianglijin;
    @BindView(R.id.tv_pay_way)
    SuperTextView tv_pay_way;
    @BindView(R.id.tv_fanxian)
    TextView tvFanxian;
    @BindView(R.id.tv_pin_che_hint)
    TextView tv_pin_che_hint;
    @BindView(R.id.tv_pay_hint)
    TextView tv_pay_hint;
    @BindView(R.id.tv_unit)
    TextView tv_unit;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_pricedes;
    }

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("费用介绍");

    }

    @Override
    protected void init() {
        // Opens WebAty on HOST + "/rule.html" with isShare set to false.
        btCheck.setOnClickListener(v -> {
            Intent intent=new Intent(context, WebAty.class);
            intent.putExtra("url", ApiConfig.getInstance().HOST+"/rule.html");
            intent.putExtra("isShare",false);
            startActivity(intent);
        });
        // Every extra is read as a String; bonusDeduction, subOrderPrice,
        // subOrderPriceAfterDiscount and thanksFee go through Double.parseDouble below, so they
        // must be present and numeric or init throws.
        String bonusDeduction = getIntent().getStringExtra("bonusDeduction");//现金券
        String distance = getIntent().getStringExtra("distance");//总里程
        String numberOfPassengers = getIntent().getStringExtra("numberOfPassengers");//乘客总人数
        String subOrderBackPrice = getIntent().getStringExtra("subOrderBackPrice");//返现金额
        String subOrderCarpoolPrice = getIntent().getStringExtra("subOrderCarpoolPrice");//拼车价格
        String subOrderMileagePrice = getIntent().getStringExtra("subOrderMileagePrice");//里程费
        String subOrderPrice = getIntent().getStringExtra("subOrderPrice");//顺风车费原价
        String subOrderPriceAfterDiscount = getIntent().getStringExtra("subOrderPriceAfterDiscount");//付款金额
        String subOrderStartingPrice = getIntent().getStringExtra("subOrderStartingPrice");//起步价
        String thanksFee = getIntent().getStringExtra("thanksFee");//感恩费
        String payWay = getIntent().getStringExtra("payWay");

        DecimalFormat df=new DecimalFormat("0.00");
        tvRenshuLicheng.setText("顺风车费（"+distance+"公里，"+numberOfPassengers+"个人）");
        // The first price is subOrderPrice plus bonusDeduction with two decimals, e.g. "20" and
        // "5" show "25.00元".
        tvPricedesPrice1.setText(df.format(Double.parseDouble(subOrderPrice)+Double.parseDouble(bonusDeduction))+"元");
        tvGanxifei.setRightString(thanksFee+"元");
        tvJianglijin.setRightString("-"+bonusDeduction+"元");
        tvFanxian.setText(subOrderBackPrice);
        // The total is subOrderPriceAfterDiscount plus thanksFee with two decimals and no unit,
        // e.g. "18.5" and "2" show "20.50".
        tvPricedesPrice2.setText(df.format(Double.parseDouble(subOrderPriceAfterDiscount)+Double.parseDouble(thanksFee)));
        // payWay must not be null because equals is called on it; "1", "2" and "3" pick the label,
        // and any other value leaves the row's layout default.
        if(payWay.equals("1")){
            tv_pay_way.setRightString("微信");
        }
        if(payWay.equals("2")){
            tv_pay_way.setRightString("支付宝");
        }
        if(payWay.equals("3")){
            tv_pay_way.setRightString("余额支付");
        }
        // Only the literal text "null" hides the payment-method row.
        if(payWay.equals("null")){
            tv_pay_way.setVisibility(View.GONE);
        }

        //以下为司机拼单费用介绍
        String subOrderDriverCarpoolPrice = getIntent().getStringExtra("subOrderDriverCarpoolPrice");
        String subOrderDriverPrice = getIntent().getStringExtra("subOrderDriverPrice");
        String subOrderDriverBonusPrice = getIntent().getStringExtra("subOrderDriverBonusPrice");
        // This driver branch runs only when subOrderDriverCarpoolPrice is present, but the
        // passenger parsing above has already run, so a driver Intent must still carry those
        // numeric extras.
        if (subOrderDriverCarpoolPrice != null) {
            double priceCarpool = Price.formatDouble(subOrderDriverCarpoolPrice);
            // Replaces the first price with the carpool price rounded to two places.
            tvPricedesPrice1.setText(BigDecimalUtils.round(priceCarpool,2) + "元");
            tvJianglijin.setLeftString("奖励金提现");
            tvJianglijin.setRightString("+" + Price.formatStr(subOrderDriverBonusPrice) + "元");
            // The extra amount for an unmatched carpool is subOrderDriverPrice minus
            // subOrderDriverCarpoolPrice with scale 2, e.g. "30" and "24" give 6.
            String subOrderDriverPriceSub = BigDecimalUtils.sub(subOrderDriverPrice,subOrderDriverCarpoolPrice,2);
            tv_pin_che_hint.setText("如果未拼成功，可多获得");
            tvFanxian.setText(Price.formatStr(subOrderDriverPriceSub));
            tv_unit.setText("元");
            tv_pay_hint.setText("实收金额");
            // The driver's amount received is carpool price plus thanks fee plus bonus, e.g. 24 +
            // 2 + 3 = 29, which replaces the passenger total set above.
            double totalPrice = Price.formatDouble(subOrderDriverCarpoolPrice) + Price.formatDouble(thanksFee) + Price.formatDouble(subOrderDriverBonusPrice);
            tvPricedesPrice2.setText(Price.formatStr(totalPrice + ""));
        }

        // The list starts empty and is filled only when the queryQuestion reply arrives.
        priceDesAdapter = new PriceDesAdapter();
        rvPricedes.setLayoutManager(new LinearLayoutManager(this));
        rvPricedes.setAdapter(priceDesAdapter);
        queryQuestion();
    }

    //没用到？
    private void queryOrder() {
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUERY_ORDER)
                .execute(new StringCallback(getContext()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PriceDesAty.this.dismissQmUiLoadingDialog();
                        QueryOrderBean queryOrderBean = PriceDesAty.this.gson.fromJson(response.body(), QueryOrderBean.class);
                        if (queryOrderBean.getCode().equals("0")) {
                            tvPricedesPrice1.setText(queryOrderBean.getData().getSubOrderPrice());
                            tvPricedesPrice2.setText(PriceDesAty.this.getIntent().getStringExtra("totalPrice"));
                            tvGanxifei.setRightString(queryOrderBean.getData().getThanksFee());
                            tvJianglijin.setRightString(PriceDesAty.this.getIntent().getStringExtra("jianglijin"));
                            tvFanxian.setText("返现");
                            tvRenshuLicheng.setText("顺风车费（"+queryOrderBean.getData().getActualMileage()+"公里，"+queryOrderBean.getData().getNumberOfPassengers()+"个人）");
                        }
                    }
                });
    }

    /**
     * Posts the JSON body {"questionClass":"1","questionType":"2"} to the PRICE_DES endpoint.
     */
    private void queryQuestion() {
        Map map = new HashMap();
        map.put("questionClass", "1");
        map.put("questionType", "2");
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().PRICE_DES)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PriceDesBean priceDesBean = PriceDesAty.this.gson.fromJson(response.body(), PriceDesBean.class);
                        // Only code "0" replaces the adapter's data; any other code leaves the
                        // list as it was.
                        if (priceDesBean.getCode().equals("0")) {
                            priceDesAdapter.setNewData(priceDesBean.getData());
                        }
                    }
                });
    }
}
