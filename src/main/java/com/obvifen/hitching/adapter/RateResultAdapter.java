/*
 * Shows the comment templates from the driver payment info as tags, using the adapter_rate layout.
 * Every tag is drawn in the selected style and none gets a click handler, so the list is display
 * only.
 */
package com.obvifen.hitching.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.PayDriverInfoBean;

public class RateResultAdapter extends BaseQuickAdapter<PayDriverInfoBean.DataBean.CommentTemplatesBean, BaseViewHolder> {
    private Context context;
    public RateResultAdapter(Context context){
        super(R.layout.adapter_rate);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, PayDriverInfoBean.DataBean.CommentTemplatesBean item) {
        helper.setText(R.id.tv_adapter_rate_tv, item.getCommentContent());
            // The selected style is applied whatever the item holds, since this bean's type has no
            // selection flag to check.
            helper.setBackgroundRes(R.id.tv_adapter_rate_tv, R.drawable.shape_remarks_select);
            helper.setTextColor(R.id.tv_adapter_rate_tv, context.getResources().getColor(R.color.main_blue));
    }
}
