/*
 * Fragment shell that inflates the fgt_messagechat layout and has its RecyclerView injected by the
 * generated binding; its setup hooks from BaseFragment are left empty.
 */
package com.obvifen.hitching.index;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.obvifen.hitching.R;
import com.obvifen.hitching.base.BaseFragment;

public class ChatFgt extends BaseFragment {
    @BindView(R.id.rv_messagechat)
    RecyclerView rvMessagechat;
    Unbinder unbinder;

    @Override
    public int inflaterRootView() {
        return R.layout.fgt_messagechat;
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListeners() {

    }
}
