/*
 * Lists emergency contacts, numbered from 1, with name and trimmed phone. Taps on the edit icon go
 * to the child-click listener.
 */
package com.obvifen.hitching.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.EmergencyBean;

public class EmergencyAdapter extends BaseQuickAdapter<EmergencyBean.DataEntity,BaseViewHolder>{

    public EmergencyAdapter() {
        super(R.layout.adapter_emergency);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmergencyBean.DataEntity item) {

        // The number comes from the holder's adapter position plus one, so the row at position 0
        // is labelled contact 1.
        helper.setText(R.id.tv_adapter_emergency_num,"紧急联系人"+(helper.getAdapterPosition()+1));
        helper.setText(R.id.tv_adapter_emergency_name,item.getName());
        helper.setText(R.id.tv_adapter_emergency_phone,item.getPhone().trim());
        helper.addOnClickListener(R.id.iv_adapter_emergency_edit);
    }
}
