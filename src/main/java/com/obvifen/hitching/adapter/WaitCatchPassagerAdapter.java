/*
 * Binds one row of the passengers waiting for pickup. It fills the avatar, name, HTML route lines
 * with distances, start time, passenger count, optional remark and thanks-fee badge, total fare,
 * match percentage, payment state and carpool icon. Every optional or two-state view is set in
 * both branches, so a recycled row never keeps the previous passenger's state. Five child views
 * are registered as click targets, so the owning screen handles them through the adapter's
 * child-click listener.
 */
package com.obvifen.hitching.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.bean.WaitCatchPassagerBean;
import com.obvifen.hitching.utils.BigDecimalUtils;
import com.obvifen.hitching.utils.Price;
import com.obvifen.hitching.utils.SPUtils;

/**
 * 待接乘客列表
 */
public class WaitCatchPassagerAdapter extends BaseQuickAdapter<WaitCatchPassagerBean.DataBean, BaseViewHolder> {
    private Context context;

    public WaitCatchPassagerAdapter(Context context) {
        super(R.layout.adapter_waitcatch);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitCatchPassagerBean.DataBean item) {
        SPUtils spUtilsBaseUrl = SPUtils.getIntance(context);
        // The relative avatar path is prefixed with the base URL stored in SPUtils, and the header
        // image shows while loading.
        Glide.with(context).load(spUtilsBaseUrl.getString(ApiConfig.getInstance().BASEURL_KEY,"")+item.getPassengerHeadPortraitUri())
                .placeholder(R.mipmap.header)
                .into((ImageView) helper.getView(R.id.iv_daijie_header));
        helper.setText(R.id.tv_daijie_name, item.getPassengerName());
        // Departure and destination render black and their distances grey. Metres are divided by
        // 1000 to two places, so 2500 reads 2.50km.
        String from="<font color=\"#000000\">"+item.getPassengerPlaceOfDeparture()+"</font>"+"     "+"<font color=\"#999999\">"+ BigDecimalUtils.div(String.valueOf(item.getDistance1()),"1000",2)+"km"+"</font>";
        String to="<font color=\"#000000\">"+item.getPassengerDestination()+"</font>"+"     "+"<font color=\"#999999\">"+BigDecimalUtils.div(String.valueOf(item.getDistance2()),"1000",2)+"km"+"</font>";

        helper.setText(R.id.tv_adapter_daijie_from, Html.fromHtml(from));
        helper.setText(R.id.tv_adapter_daijie_to, Html.fromHtml(to));

        // The standalone mileage views are emptied because the route text already carries the
        // distances.
        helper.setText(R.id.tv_adapter_daijie_frommiles,"");
        helper.setText(R.id.tv_adapter_daijie_tomiles,"");
        helper.setText(R.id.tv_adapter_daijie_time, item.getPassengerDepartureTimeStart()+"出发");
        helper.setText(R.id.tv_adapter_daijie_peoplenum, item.getNumberOfPassengers()+"");
        // The remark view is hidden for a null or empty remark. Otherwise it is filled and made
        // visible again, since a recycled row may have hidden it.
        if (TextUtils.isEmpty(item.getRemark())){
            helper.getView(R.id.tv_adapter_daijie_beizhu).setVisibility(View.GONE);
        }else {
            helper.setText(R.id.tv_adapter_daijie_beizhu, item.getRemark());
            helper.getView(R.id.tv_adapter_daijie_beizhu).setVisibility(View.VISIBLE);
        }
        // The fee badge hides only for an empty value or the exact string "0". A value such as
        // "0.00" is not equal to "0", so it shows as 感谢费0.00.
        if (TextUtils.isEmpty(item.getThanksFee())||item.getThanksFee().equals("0")){
            helper.getView(R.id.bt_ganxiefei).setVisibility(View.GONE);
        }else {
            helper.setText(R.id.bt_ganxiefei,"感谢费"+item.getThanksFee());
            helper.getView(R.id.bt_ganxiefei).setVisibility(View.VISIBLE);
        }

        // The displayed total combines the carpool price and the thanks fee through
        // Price.formatDouble, then formats the result with Price.formatStr.
        helper.setText(R.id.tv_hitchorder_money,
                "￥" + Price.formatStr(Price.formatDouble(item.getSubOrderDriverCarpoolPrice()) + Price.formatDouble(item.getThanksFee()) + ""));

        // The match ratio is multiplied by 100 at scale 0, so 0.72 shows 72%.
        helper.setText(R.id.tv_shunludu,BigDecimalUtils.mul(item.getDistance(),"100",0)+"%");
        // Only "N" counts as unpaid, shown in orange-red; any other value, including unexpected
        // ones, shows 已支付 in green.
        if (item.getIspay().equals("N")){
            helper.setText(R.id.tv_shifouzhifu,"未支付");
            helper.setTextColor(R.id.tv_shifouzhifu, Color.parseColor("#ED5A27"));
        }else {
            helper.setText(R.id.tv_shifouzhifu,"已支付");
            helper.setTextColor(R.id.tv_shifouzhifu, Color.parseColor("#30C467"));
        }

        // "Y" picks the carpool icon; every other value picks the not-carpool icon.
        if (item.getPdd().equals("Y")){
            helper.setImageResource(R.id.iv_pinche,R.mipmap.ic_pinche);
        }else {
            helper.setImageResource(R.id.iv_pinche,R.mipmap.ic_bupinche);
        }

        helper.addOnClickListener(R.id.tv_adapter_daijie_faxiaoxi);
        helper.addOnClickListener(R.id.tv_adapter_daijie_zhuanpai);
        helper.addOnClickListener(R.id.tv_adapter_daijie_dadianhua);
        helper.addOnClickListener(R.id.tv_adapter_daijie_quxiao);
        helper.addOnClickListener(R.id.bt_qujieta);

    }

}
