/*
 * Shows blacklisted people with avatar, name, car number, car model and time. Taps on the delete
 * button go to the adapter's child-click listener.
 */
package com.obvifen.hitching.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.bean.BlackListBean;
import com.obvifen.hitching.utils.SPUtils;

public class BlackListAdapter extends BaseQuickAdapter<BlackListBean.DataBean,BaseViewHolder>{

    private Context context;

    public BlackListAdapter(Context context) {
        super(R.layout.adapter_blacklist);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListBean.DataBean item) {
        SPUtils spUtils = SPUtils.getIntance(context);
        // The avatar URL joins the base URL saved in SPUtils under BASEURL_KEY with the item's
        // relative path. R.mipmap.header is shown until the image loads.
        Glide.with(context).load(spUtils.getString(ApiConfig.getInstance().BASEURL_KEY,"")+item.getHeadPortraitUri()).placeholder(R.mipmap.header).into((ImageView) helper.getView(R.id.iv_header));

        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_carnum,item.getCarNumber());
        helper.setText(R.id.tv_carmodel,item.getCarName());
        helper.setText(R.id.tv_time,item.getCreateTime());
        // Registers tv_delete so that taps on it reach the listener set through
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_delete);
    }
}
