/*
 * Fills each row of a list of passenger requests shown to a driver, one QueryPassagerBean.DataBean
 * per row, as BaseQuickAdapter calls convert. Each row shows the avatar, the name and a fare made
 * of the carpool price plus the thanks fee. It also shows the start and end addresses with
 * distances, the departure time, the remark, the seat count, the thanks fee button, a percentage
 * and the carpool icon. Taps on the bt_adapter_hitchorder_qiangdan button reach the adapter's
 * child-click listener, which the registration at the end sets up.
 */
package com.obvifen.hitching.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.bean.QueryPassagerBean;
import com.obvifen.hitching.utils.BigDecimalUtils;
import com.obvifen.hitching.utils.Price;
import com.obvifen.hitching.utils.SPUtils;

public class HitchOrderAdapter extends BaseQuickAdapter<QueryPassagerBean.DataBean,BaseViewHolder> {
    /**
     * Kept for SPUtils and Glide, which both need it on every bind.
     */
    private Context context;
    public HitchOrderAdapter(Context context){
        super(R.layout.adapter_hitchorder);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, QueryPassagerBean.DataBean item) {
        // The base URL is read from preferences on every bind with an empty default, so if the key
        // is unset the stored avatar URI is loaded as it stands.
        SPUtils intance = SPUtils.getIntance(context);
        String baseurl = intance.getString(ApiConfig.getInstance().BASEURL_KEY, "");
        Glide.with(context).load(baseurl+item.getPassengerHeadPortraitUri()).placeholder(R.mipmap.header).into((ImageView) helper.getView(R.id.iv_hitorder_header));
        helper.setText(R.id.tv_hitorder_name,item.getPassengerName());
        // The fare is the sum of the two Price.formatDouble results, turned into a string and
        // passed to Price.formatStr, so the thanks fee is included in the amount shown.
        helper.setText(R.id.tv_hitchorder_money, "￥"+ Price.formatStr(Price.formatDouble(item.getSubOrderDriverCarpoolPrice())+Price.formatDouble(item.getThanksFee())+""));
        // Distances come in metres and are divided by 1000 to two decimals, e.g. 2350 becomes
        // "2.35km"; the font tags colour the address and the distance differently inside one
        // TextView.
        String s1="<font color=\"#000000\">"+item.getPassengerPlaceOfDeparture()+"</font>     <font color=\"#999999\">"+BigDecimalUtils.div(item.getDistance1()+"","1000",2)+"km</font>";
        String s2="<font color=\"#000000\">"+item.getPassengerDestination()+"</font>     <font color=\"#999999\">"+BigDecimalUtils.div(item.getDistance2()+"","1000",2)+"km</font>";
        helper.setText(R.id.tv_adapter_hitchorder_from, Html.fromHtml(s1));
        helper.setText(R.id.tv_adapter_hitchorder_to,Html.fromHtml(s2));
        // The separate distance fields are cleared on each bind because the distances are already
        // inside the address text; clearing also stops recycled rows from keeping old values.
        helper.setText(R.id.tv_adapter_hitchorder_frommiles,"");
        helper.setText(R.id.tv_adapter_hitchorder_tomiles,"");
        helper.setText(R.id.tv_adapter_hitchorder_time,item.getTimeStart()+"出发");
        // INVISIBLE keeps the remark's space in the layout, so rows with and without remarks keep
        // the same height; the thanks fee button below uses GONE instead.
        if (TextUtils.isEmpty(item.getRemark())){
            helper.getView(R.id.tv_adapter_hitchorder_beizhu).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.tv_adapter_hitchorder_beizhu).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_adapter_hitchorder_beizhu,item.getRemark());
        }
        helper.setText(R.id.tv_adapter_hitchorder_peoplenum,item.getNumberOfPassengers()+"");
        //设置感谢费
        if (TextUtils.isEmpty(item.getThanksFee())){
            helper.getView(R.id.bt_ganxiefei).setVisibility(View.GONE);
        }else {
            // Only the exact string "0" hides the button, so a value such as "0.00" still shows
            // it.
            if (item.getThanksFee().equals("0")){
                helper.getView(R.id.bt_ganxiefei).setVisibility(View.GONE);
            }else {
                Log.e("感谢费￥","感谢费￥");
                helper.getView(R.id.bt_ganxiefei).setVisibility(View.VISIBLE);
                helper.setText(R.id.bt_ganxiefei,"感谢费￥"+item.getThanksFee());
            }
        }


        // getDistance is multiplied by 100 with no decimals, e.g. "0.87" shows "87%".
        helper.setText(R.id.tv_adapter_hitch_xiangsidu, BigDecimalUtils.mul(item.getDistance(),"100",0)+"%");

        //是否拼车
        if (item.getPdd().equals("Y")){
            helper.setImageResource(R.id.tv_pinche,R.mipmap.ic_pinche);
        }else {
            helper.setImageResource(R.id.tv_pinche,R.mipmap.ic_bupinche);
        }

        // Without this registration, taps on the button would not reach the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.bt_adapter_hitchorder_qiangdan);
    }
}
