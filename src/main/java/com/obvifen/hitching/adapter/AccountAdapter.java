/*
 * Binds running-account entries to rows of the adapter_owneraccount layout in a BaseQuickAdapter
 * list. Each row shows the creation time, a signed amount, the flow title and a payment-way label.
 */
package com.obvifen.hitching.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.RunningAccountBean;

public class AccountAdapter extends BaseQuickAdapter<RunningAccountBean.DataBean, BaseViewHolder>{

    public AccountAdapter() {
        super(R.layout.adapter_owneraccount);
    }


    @Override
    protected void convert(BaseViewHolder helper, RunningAccountBean.DataBean item) {
        helper.setText(R.id.tv_adater_account_time,item.getCreateTime());

        // A fund flow class of "Y" gets a plus sign and any other value gets a minus sign. equals
        // is called on the returned value, so a null class throws a NullPointerException.
        if (item.getFundFlowClass().equals("Y")){
            helper.setText(R.id.tv_adapter_account_money,"+"+item.getTotalAmount());
        }else {
            helper.setText(R.id.tv_adapter_account_money,"-"+item.getTotalAmount());
        }
        helper.setText(R.id.des,item.getFundFlowTitle());
        // Pay-way codes "1" to "4" map to fixed Chinese labels. Any other code sets no text on the
        // pay-type view.
        switch (item.getPayWay()){
            case "1":
                helper.setText(R.id.tv_adapter_account_paytype,"微信支付");
                break;
            case "2":
                helper.setText(R.id.tv_adapter_account_paytype,"支付宝");
                break;
            case "3":
                helper.setText(R.id.tv_adapter_account_paytype,"余额支付");
                break;
            case "4":
                helper.setText(R.id.tv_adapter_account_paytype,"奖励金");
                break;
        }
    }
}
