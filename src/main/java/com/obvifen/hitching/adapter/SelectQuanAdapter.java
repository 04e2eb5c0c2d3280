/*
 * Binds one row of a selectable coupon list. convert fills in the coupon name, a value text chosen
 * by the item's coupon type, and the validity range. It then sets a background and stamp chosen by
 * the adapter-wide status field, and a checked or unchecked icon from the item's select flag.
 * Because the status field is read on every bind, every row gets the same background treatment,
 * while the value text and the check icon vary per item.
 */
package com.obvifen.hitching.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.QuanBean;

public class SelectQuanAdapter extends BaseQuickAdapter<QuanBean.DataBean, BaseViewHolder> {
    private String type = "1";//优惠券状态,1:可用,2:已使用,3:已失效,默认可用

    public SelectQuanAdapter() {
        super(R.layout.adapter_selectquan);
    }


    @Override
    protected void convert(BaseViewHolder helper, QuanBean.DataBean item) {
        helper.setText(R.id.tv_adapter_quan_name, item.getCouponName());//优惠卡券名称
        // Type "2" is a percentage-off coupon: its discount is multiplied by ten and suffixed with
        // 折, so 0.8 reads as 8 on the 折 scale, labelled 优惠. Every other type shows a fixed amount,
        // so reach 100 and minus 20 display ￥20 and 满100可用.
        if (item.getType().equals("2")) {
            helper.setText(R.id.tv_adapter_quan_zhekou, item.getDiscount() * 10 + "折");
            helper.setText(R.id.des2, "优惠");
        } else {
            helper.setText(R.id.tv_adapter_quan_zhekou, "￥" + item.getMinus());
            helper.setText(R.id.des2, "满" + item.getReach() + "可用");
        }
        helper.setText(R.id.tv_adapter_quan_youxiaoqi, "有效期：" + item.getPeriodOfValidityStart() + "-" + item.getPeriodOfValidityEnd());
        // Used and expired coupons share the grey background and differ only in the stamp image.
        // The available state restores the normal background and hides the stamp view that a
        // recycled row may still show.
        if (type.equals("2")) {
            helper.setBackgroundRes(R.id.cl_adapter_quan_main, R.mipmap.ic_quan_graybg);
            helper.getView(R.id.iv_adapter_quan_used).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_adapter_quan_used, R.mipmap.ic_used);
        } else if (type.equals("3")) {
            helper.setBackgroundRes(R.id.cl_adapter_quan_main, R.mipmap.ic_quan_graybg);
            helper.getView(R.id.iv_adapter_quan_used).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_adapter_quan_used, R.mipmap.ic_shixiao);

        } else if (type.equals("1")) {
            helper.setBackgroundRes(R.id.cl_adapter_quan_main, R.mipmap.ic_quan_bg);
            helper.getView(R.id.iv_adapter_quan_used).setVisibility(View.GONE);

        }
        // Both branches set the icon, so a recycled row never keeps the previous item's selection
        // mark.
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_adapter_selectquan, R.mipmap.ic_quan_xuanzhong);
        } else {
            helper.setImageResource(R.id.iv_adapter_selectquan, R.mipmap.ic_quan_weixuanzhong);
        }

    }

}
