/*
 * Fills each message row with its title, creation time and content, plus an icon that shows
 * whether the message has been read.
 */
package com.obvifen.hitching.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.MessageBean;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.DataEntity, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.adapter_message);

    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.DataEntity item) {
        helper.setText(R.id.tv_adapter_message_title,item.getTitle());
        helper.setText(R.id.tv_adapter_message_time,item.getCreateTime());
        helper.setText(R.id.tv_adapter_message_content,item.getContent());
        // Only "Y" counts as read, and any other value shows the ic_weidu icon; a null isread
        // throws.
        if (item.getIsread().equals("Y")) {
            helper.setImageResource(R.id.iv_yiduweidu,R.mipmap.ic_yidu);
        }else {
            helper.setImageResource(R.id.iv_yiduweidu,R.mipmap.ic_weidu);
        }
    }
}
