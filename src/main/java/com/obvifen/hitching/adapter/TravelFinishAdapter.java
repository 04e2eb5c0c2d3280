/*
 * Binds one finished-trip row: the passenger's avatar, name, departure and destination, and the
 * fare. It also registers the call and message buttons as child-click targets, so taps reach the
 * adapter's child-click listener rather than the row click.
 */
package com.obvifen.hitching.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.bean.TravelFinishBean;
import com.obvifen.hitching.utils.Price;
import com.obvifen.hitching.utils.SPUtils;

public class TravelFinishAdapter extends BaseQuickAdapter<TravelFinishBean.DataBean, BaseViewHolder> {
    private Context context;

    public TravelFinishAdapter(Context context) {
        super(R.layout.adapter_travelfinish);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelFinishBean.DataBean item) {
        SPUtils spUtilsBaseUrl = SPUtils.getIntance(context);
        // The avatar path is relative, so it is prefixed with the base URL saved in SPUtils under
        // BASEURL_KEY. With nothing saved, the empty default leaves the path unchanged. The header
        // image shows while loading.
        Glide.with(context).load(spUtilsBaseUrl.getString(ApiConfig.getInstance().BASEURL_KEY, "") + item.getPassengerHeadPortraitUri())
                .placeholder(R.mipmap.header)
                .into((ImageView) helper.getView(R.id.iv_travelfinish_header));
        helper.setText(R.id.tv_travelfinish_name, item.getPassengerName());
        helper.setText(R.id.tv_adapter_travelfinish_from, item.getPassengerPlaceOfDeparture());
        helper.setText(R.id.tv_adapter_travelfinish_to, item.getPassengerDestination());
        helper.addOnClickListener(R.id.tv_adapter_travelfinish_dadianhua);
        helper.addOnClickListener(R.id.tv_adapter_travelfinish_faxiaoxi);
        // The fare passes the driver's carpool price and the thanks fee each through
        // Price.formatDouble and combines them. The result is made a string, formatted by
        // Price.formatStr and shown after ￥.
        helper.setText(R.id.tv_travelfinish_status, "￥" + Price.formatStr(Price.formatDouble(item.getSubOrderDriverCarpoolPrice()) + Price.formatDouble(item.getThanksFee()) + ""));
    }

}
