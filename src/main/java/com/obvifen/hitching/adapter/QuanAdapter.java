/*
 * Fills coupon rows. The list-wide type from the constructor picks the row look: "1" is the normal
 * background with no stamp, "2" is grey with the ic_used stamp and "3" is grey with the ic_shixiao
 * stamp. Each item's own type decides whether it shows a discount or a fixed amount off.
 */
package com.obvifen.hitching.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.QuanBean;

public class QuanAdapter extends BaseQuickAdapter<QuanBean.DataBean, BaseViewHolder> {
    private String type;

    public QuanAdapter(String type) {
        super(R.layout.adapter_quan);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuanBean.DataBean item) {
        helper.setText(R.id.tv_adapter_quan_name, item.getCouponName());
        if (item.getType().equals("2")) {
            // Item type "2" is a discount: getDiscount is multiplied by 10 as a double, e.g. 0.5
            // gives "5.0折".
            helper.setText(R.id.tv_adapter_quan_zhekou,item.getDiscount()*10.0+"折");
            helper.setText(R.id.des2,"优惠");

        }else {
            // Any other item type shows getMinus as the amount off and getReach as the spending
            // threshold in the des2 line.
            helper.setText(R.id.tv_adapter_quan_zhekou,"￥"+item.getMinus());
            helper.setText(R.id.des2,"满"+item.getReach()+"可用");
        }

        helper.setText(R.id.tv_adapter_quan_youxiaoqi,"有效期："+item.getPeriodOfValidityStart()+"-"+item.getPeriodOfValidityEnd());
        // A list type other than "1", "2" or "3" sets neither the background nor the stamp
        // visibility, so the row keeps what the recycled holder had.
        if (type.equals("2")){
            helper.setBackgroundRes(R.id.cl_adapter_quan_main,R.mipmap.ic_quan_graybg);
            helper.getView(R.id.iv_adapter_quan_used).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_adapter_quan_used,R.mipmap.ic_used);
        } else if (type.equals("3")){
            helper.setBackgroundRes(R.id.cl_adapter_quan_main,R.mipmap.ic_quan_graybg);
            helper.getView(R.id.iv_adapter_quan_used).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_adapter_quan_used,R.mipmap.ic_shixiao);
        }else if (type.equals("1")){
            helper.setBackgroundRes(R.id.cl_adapter_quan_main,R.mipmap.ic_quan_bg);
            helper.getView(R.id.iv_adapter_quan_used).setVisibility(View.GONE);
        }
    }
}
