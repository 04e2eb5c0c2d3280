/*
 * Fills remark tags and styles each one from the item's select flag. The adapter never changes
 * that flag itself, so a row restyles only when the flag is changed elsewhere and the row is bound
 * again.
 */
package com.obvifen.hitching.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.RemarksBean;

public class RemarksAdapter extends BaseQuickAdapter<RemarksBean.DataBean, BaseViewHolder> {
    private Context context;

    public RemarksAdapter(Context context) {
        super(R.layout.adapter_remarks);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RemarksBean.DataBean item) {
        helper.setText(R.id.tv_adapter_remarks, item.getRemark());

        // Both branches set the background and the text colour, so a recycled row never keeps the
        // style of the item it showed before.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tv_adapter_remarks, R.drawable.shape_remarks_select);
            helper.setTextColor(R.id.tv_adapter_remarks, context.getResources().getColor(R.color.main_blue));
        } else {
            helper.setBackgroundRes(R.id.tv_adapter_remarks, R.drawable.shape_remarks_unselect);
            helper.setTextColor(R.id.tv_adapter_remarks, Color.parseColor("#999999"));
        }
    }
}
