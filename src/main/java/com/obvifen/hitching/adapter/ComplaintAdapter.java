/*
 * Displays complaint options as toggleable entries. Each row's text colour and background follow
 * its select flag, and tapping a row flips that flag and redraws only that row.
 */
package com.obvifen.hitching.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.ComplainBean;

public class ComplaintAdapter extends BaseQuickAdapter<ComplainBean.DataBean, BaseViewHolder> {

    private Context context;

    public ComplaintAdapter(Context context) {
        super(R.layout.adapter_remarks);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ComplainBean.DataBean item) {

        helper.setText(R.id.tv_adapter_remarks, item.getComplaintContent());
        // A selected entry uses main_blue from the resources; an unselected entry uses a fixed
        // gray.
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tv_adapter_remarks, R.drawable.shape_remarks_select);
            helper.setTextColor(R.id.tv_adapter_remarks, context.getResources().getColor(R.color.main_blue));
        } else {
            helper.setBackgroundRes(R.id.tv_adapter_remarks, R.drawable.shape_remarks_unselect);
            helper.setTextColor(R.id.tv_adapter_remarks, Color.parseColor("#999999"));
        }

        // A new listener is attached on every bind. It captures this item and holder, and reads
        // the holder's current adapter position at click time, so the refresh targets the row as
        // it stands now.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelect(!item.isSelect());
                ComplaintAdapter.this.notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }
}
