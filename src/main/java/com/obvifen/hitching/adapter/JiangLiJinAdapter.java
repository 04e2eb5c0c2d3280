/*
 * Fills each JiangLiJinBean record row with its type name, a signed amount in yuan and the
 * creation time.
 */
package com.obvifen.hitching.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.JiangLiJinBean;

public class JiangLiJinAdapter extends BaseQuickAdapter<JiangLiJinBean.DataBean, BaseViewHolder> {

    public JiangLiJinAdapter() {
        super(R.layout.adapter_jianglijin);

    }

    @Override
    protected void convert(BaseViewHolder helper, JiangLiJinBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getTypeName());
        // Only type "1" shows a minus sign in #2FC97F; every other type, unknown ones included,
        // shows a plus sign in #E65959, e.g. an amount of 5 with type "1" shows "-5元".
        if (item.getType().equals("1")){
            helper.setText(R.id.tv_money,"-"+item.getTotalAmount()+"元");
            helper.setTextColor(R.id.tv_money, Color.parseColor("#2FC97F"));
        }else {
            helper.setText(R.id.tv_money,"+"+item.getTotalAmount()+"元");
            helper.setTextColor(R.id.tv_money,Color.parseColor("#E65959"));
        }
        helper.setText(R.id.tv_date,item.getCreateTime());

    }
}
