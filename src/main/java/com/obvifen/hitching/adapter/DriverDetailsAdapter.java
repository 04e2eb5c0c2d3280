/*
 * Fills each row of adapter_driverdetails with the text of one comment left about a driver, taken
 * from the driver details data.
 */
package com.obvifen.hitching.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.DriverDetailsBean;

public class DriverDetailsAdapter extends BaseQuickAdapter<DriverDetailsBean.DataBean.DriverCommentListBean,BaseViewHolder>{

    public DriverDetailsAdapter() {
        super(R.layout.adapter_driverdetails);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverDetailsBean.DataBean.DriverCommentListBean item) {
        helper.setText(R.id.tv_adapter_driverdetails,item.getCommentContent());
    }
}
