/*
 * Comment tags that switch selection on tap. The selection lives in each item's select flag, and
 * convert styles the row from it: the selected shape with main_blue text, or the unselected shape
 * with #999999 text.
 */
package com.obvifen.hitching.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.RateListBean;

public class RateAdapter extends BaseQuickAdapter<RateListBean.DataBean, BaseViewHolder> {
    private Context context;

    public RateAdapter(Context context) {
        super(R.layout.adapter_rate);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RateListBean.DataBean item) {
        helper.setText(R.id.tv_adapter_rate_tv, item.getCommentContent());
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tv_adapter_rate_tv, R.drawable.shape_remarks_select);
            helper.setTextColor(R.id.tv_adapter_rate_tv, context.getResources().getColor(R.color.main_blue));
        } else {
            helper.setBackgroundRes(R.id.tv_adapter_rate_tv, R.drawable.shape_remarks_unselect);
            helper.setTextColor(R.id.tv_adapter_rate_tv, Color.parseColor("#999999"));
        }
        // Flips the item's flag and rebinds only this row; getAdapterPosition is read at click
        // time, so it gives the row's current position even after the list has shifted.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelect(!item.isSelect());
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }
}
