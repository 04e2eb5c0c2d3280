/*
 * Binds one row of passengers waiting to be dropped off. It fills the avatar, name, route, start
 * time, passenger count, optional remark, match percentage, carpool icon, per-leg distances and
 * total price. Unlike the waiting-pickup list, the distances go into their own views rather than
 * into HTML route text. Four child views are registered as click targets for the owning screen's
 * child-click listener.
 */
package com.obvifen.hitching.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.bean.WaitSendBean;
import com.obvifen.hitching.utils.BigDecimalUtils;
import com.obvifen.hitching.utils.Price;
import com.obvifen.hitching.utils.SPUtils;

/**
 * 待送条目的布局展示
 */
public class WaitSendAdapter extends BaseQuickAdapter<WaitSendBean.DataBean, BaseViewHolder> {
    private Context context;
    public WaitSendAdapter(Context context) {
        super(R.layout.adapter_waitsend);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitSendBean.DataBean item) {
        SPUtils spUtilsBaseUrl = SPUtils.getIntance(context);
        // The base URL from SPUtils is prepended to the passenger's relative avatar path, and the
        // header image shows while loading.
        Glide.with(context).load(spUtilsBaseUrl.getString(ApiConfig.getInstance().BASEURL_KEY,"")+item.getPassengerHeadPortraitUri())
                .placeholder(R.mipmap.header)
                .into((ImageView) helper.getView(R.id.iv_daisong_header));
        helper.setText(R.id.tv_daisong_name, item.getPassengerName());
        helper.setText(R.id.tv_adapter_daisong_from, item.getPassengerPlaceOfDeparture());
        helper.setText(R.id.tv_adapter_daisong_to, item.getPassengerDestination());
        helper.setText(R.id.tv_adapter_daisong_time, item.getPassengerDepartureTimeStart());
        // The passenger count is shown with the 人 suffix, so 3 reads 3人.
        helper.setText(R.id.tv_adapter_daisong_peoplenum, item.getNumberOfPassengers()+"人");
        // An empty or null remark hides its view. A present one is written and made visible,
        // undoing a hide left on a recycled row.
        if (TextUtils.isEmpty(item.getRemark())){
            helper.getView(R.id.tv_adapter_daisong_beizhu).setVisibility(View.GONE);
        }else {
            helper.setText(R.id.tv_adapter_daisong_beizhu, item.getRemark());
            helper.getView(R.id.tv_adapter_daisong_beizhu).setVisibility(View.VISIBLE);
        }

        // The ratio times 100 at scale 0 gives a whole percentage, so 0.6 shows 60%.
        helper.setText(R.id.tv_shunludu,BigDecimalUtils.mul(item.getDistance()+"","100",0)+"%");

        // Only "Y" selects the carpool icon; any other value falls to the not-carpool icon.
        if (item.getPdd().equals("Y")){
            helper.setImageResource(R.id.iv_pinche,R.mipmap.ic_pinche);
        }else {
            helper.setImageResource(R.id.iv_pinche,R.mipmap.ic_bupinche);
        }
        // Each leg's metres are divided by 1000 to two places and shown in its own view, so 1500
        // reads 1.50km.
        helper.setText(R.id.tv_adapter_daisong_frommiles,  BigDecimalUtils.div(String.valueOf(item.getDistance1()),"1000",2)+"km");
        helper.setText(R.id.tv_adapter_daisong_tomiles,BigDecimalUtils.div(String.valueOf(item.getDistance2()),"1000",2)+"km");
        // The price combines the carpool price and the thanks fee through Price.formatDouble, then
        // formats the result with Price.formatStr after "¥ ".
        helper.setText(R.id.tv_price, "¥ "+Price.formatStr(Price.formatDouble(item.getSubOrderDriverCarpoolPrice())+Price.formatDouble(item.getThanksFee())+""));

        helper.addOnClickListener(R.id.tv_adapter_daisong_faxiaoxi);
        helper.addOnClickListener(R.id.tv_adapter_daisong_dadianhua );
        helper.addOnClickListener(R.id.tv_adapter_daisong_quxiao);
        helper.addOnClickListener(R.id.bt_qujieta);


    }

}
