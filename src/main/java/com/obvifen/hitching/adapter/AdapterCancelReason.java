/*
 * Shows each cancel reason with a filled or an empty circle icon, chosen by the item's select
 * flag, in rows of adapter_cancelreason.
 */
package com.obvifen.hitching.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.CancelReasonBean;

public class AdapterCancelReason extends BaseQuickAdapter<CancelReasonBean.DataBean,BaseViewHolder>{

    public AdapterCancelReason() {
        super(R.layout.adapter_cancelreason);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelReasonBean.DataBean item) {
        helper.setText(R.id.tv_reason,item.getCancelReason());
        // Both branches set the icon, so a reused row never keeps the previous item's selection
        // image.
        if (item.isSelect()){
            helper.setImageResource(R.id.iv_select,R.mipmap.ic_quan_xuanzhong);
        }else {
            helper.setImageResource(R.id.iv_select,R.mipmap.ic_quan_weixuanzhong);
        }
    }
}
