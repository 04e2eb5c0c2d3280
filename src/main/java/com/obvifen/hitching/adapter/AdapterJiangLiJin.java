/*
 * Inflates adapter_jianglijin for each String item but binds no data, so every row shows only what
 * the layout itself defines.
 */
package com.obvifen.hitching.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;

public class AdapterJiangLiJin extends BaseQuickAdapter<String,BaseViewHolder>{

    public AdapterJiangLiJin() {
        super(R.layout.adapter_jianglijin);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
