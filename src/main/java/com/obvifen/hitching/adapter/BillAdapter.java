/*
 * Renders bill entries in rows of adapter_bill: creation time, an amount that is signed and
 * coloured by type, the pay way and the type name.
 */
package com.obvifen.hitching.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.BillBean;

public class BillAdapter extends BaseQuickAdapter<BillBean.DataBean.ListBean, BaseViewHolder> {

    public BillAdapter() {
        super(R.layout.adapter_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_adapter_bill_date, item.getCreateTime());

        // Type "1" is treated as outgoing, with a minus sign in orange. Any other type, including
        // unknown codes, is shown as incoming, with a plus sign in blue.
        if (item.getType().equals("1")) {
            helper.setText(R.id.tv_adapter_bill_money, "-" + item.getTotalAmount() + "元");
            helper.setTextColor(R.id.tv_adapter_bill_money, Color.parseColor("#F7994D"));
        } else {
            helper.setText(R.id.tv_adapter_bill_money, "+" + item.getTotalAmount() + "元");
            helper.setTextColor(R.id.tv_adapter_bill_money, Color.parseColor("#027DDB"));
        }

        helper.setText(R.id.tv_adapter_bill_paytype, item.getPayWay());
        helper.setText(R.id.tv_adapter_bill_type, item.getTypeName());
    }
}
