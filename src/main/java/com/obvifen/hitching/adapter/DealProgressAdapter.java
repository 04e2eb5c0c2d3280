/*
 * Lists submitted questions in rows of adapter_dealprogress, showing the title, the submission
 * time and a handled status.
 */
package com.obvifen.hitching.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.DealListBean;

public class DealProgressAdapter extends BaseQuickAdapter<DealListBean.DataBean,BaseViewHolder>{

    public DealProgressAdapter() {
        super(R.layout.adapter_dealprogress);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealListBean.DataBean item) {
        helper.setText(R.id.tv_adapter_dealprogress_title,item.getQuestionTitle());
        helper.setText(R.id.tv_adapter_dealprogress_time,"提交时间："+item.getCreateTime());
        // A handle status of "W" shows as pending; every other value, including unknown ones,
        // shows as handled.
        helper.setText(R.id.tv_adapter_dealprogress_status,item.getHandleStatus().equals("W")?"待处理":"已处理");
    }
}
