/*
 * Fills each price-description row with the question as the title and the answer as the content.
 */
package com.obvifen.hitching.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.PriceDesBean;

public class PriceDesAdapter extends BaseQuickAdapter<PriceDesBean.DataBean, BaseViewHolder> {

    public PriceDesAdapter() {
        super(R.layout.adaper_pricedesquestion);
    }
    @Override
    protected void convert(BaseViewHolder helper, PriceDesBean.DataBean item) {
        helper.setText(R.id.tv_pricedes_title,item.getQuestion());
        helper.setText(R.id.tv_pricedes_content,item.getAnswer());
    }
}
