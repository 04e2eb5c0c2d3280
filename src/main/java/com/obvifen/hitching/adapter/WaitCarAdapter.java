/*
 * Binds one row on the waiting-for-car page, describing a driver's trip. It fills the avatar, two
 * HTML route lines carrying distances, the start time, a match percentage, the driver's name and
 * an invite button whose state follows the item's status. The invite button and the avatar are
 * registered as child-click targets for the owning screen.
 */
package com.obvifen.hitching.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.bean.WaitCarBean;
import com.obvifen.hitching.utils.BigDecimalUtils;
import com.obvifen.hitching.utils.SPUtils;

/**
 * 等车页的条目展示
 */
public class WaitCarAdapter extends BaseQuickAdapter<WaitCarBean.DataBean, BaseViewHolder> {
    private Context context;
    public WaitCarAdapter(Context context) {
        super(R.layout.adapter_waitcar);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitCarBean.DataBean item) {
        SPUtils spUtilsBaseUrl = SPUtils.getIntance(context);
        // The avatar URL is the stored base URL plus the driver's relative path; an unset base URL
        // leaves the path as is.
        Glide.with(context).load(spUtilsBaseUrl.getString(ApiConfig.getInstance().BASEURL_KEY,"")+item.getDriverHeadPortraitUri())
                .placeholder(R.mipmap.header)
                .into((ImageView) helper.getView(R.id.iv_waitcar_header));
        // Each route line is built as HTML so the place name renders black and the distance grey.
        // distance1 and distance2 are divided by 1000 to two places, so 12340 shows as 12.34km.
        String from="<font color=\"#000000\">"+item.getDriverPlaceOfDeparture()+"</font>"+"     "+"<font color=\"#999999\">"+ BigDecimalUtils.div(String.valueOf(item.getDistance1()),"1000",2)+"km"+"</font>";
        String to="<font color=\"#000000\">"+item.getDriverDestination()+"</font>"+"     "+"<font color=\"#999999\">"+BigDecimalUtils.div(String.valueOf(item.getDistance2()),"1000",2)+"km"+"</font>";

        helper.setText(R.id.tv_adapter_waitcar_from, Html.fromHtml(from));
        helper.setText(R.id.tv_adapter_waitcar_to, Html.fromHtml(to));

        // The separate mileage views are blanked because the distances already sit inside the
        // route text.
        helper.setText(R.id.tv_adapter_waitcar_frommiles,"");
        helper.setText(R.id.tv_adapter_waitcar_tomiles,"");
        helper.setText(R.id.tv_adapter_waitcar_time, item.getTimeStart()+"出发");
        // The distance value is a ratio scaled to a whole percentage, so 0.85 times 100 at scale 0
        // shows 85%.
        helper.setText(R.id.tv_adapter_xiangsidu,BigDecimalUtils.mul(item.getDistance()+"","100",0)+"%");
        helper.setText(R.id.tv_waitcar_name,item.getDriverName());
        //车辆厂商+车辆品牌+车辆型号+车辆颜色
        helper.setText(R.id.tv_carinfo, "吉利汽车帝豪GL-棕色");
        SuperButton sb=helper.getView(R.id.bt_adapter_waitcar_qiangdan);
        // Both branches set the enabled state and the text because row views are recycled. Status
        // "Y" shows 已邀请 on a disabled button; any other value re-enables 邀请接单.
        if (item.getStatus().equals("Y")){
            sb.setEnabled(false);
            sb.setText("已邀请");
        }else {
            sb.setEnabled(true);
            sb.setText("邀请接单");
        }
        helper.addOnClickListener(R.id.bt_adapter_waitcar_qiangdan);
        helper.addOnClickListener(R.id.iv_waitcar_header);
    }

}
