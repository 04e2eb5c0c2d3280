/*
 * Shows a paged list of messages for the int given to newInstance, which is sent as the first
 * argument of every MessageApi.pageQuery call together with a page size and page number. All
 * requests share the page counter: a reply for page 1 replaces the adapter's list, and any later
 * page is appended. initData, onResume and pull-to-refresh ask for the first page, while load-more
 * moves the counter forward and moves it back on failure. Tapping a row opens MessageDetailAty
 * with that message's id. Every fetch uses the api and adapter created in initUI.
 */
package com.obvifen.hitching.index;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.MessageAdapter;
import com.obvifen.hitching.api.MessageApi;
import com.obvifen.hitching.base.BaseFragment;
import com.obvifen.hitching.bean.MessageBean;
import com.obvifen.hitching.utils.StringCallback;

public class MessageFgt extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_messagechat)
    RecyclerView rvMessagechat;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private MessageApi api;
    private MessageAdapter adapter;

    /**
     * Page size sent as text with every query.
     */
    private int limit = 10;
    /**
     * One-based page number read by all callbacks; onResume and onRefresh reset it to 1, and
     * onLoadMore raises it.
     */
    private int page = 1;

    @Override
    public void addListeners() {

    }

    /**
     * The int stored under "params" is not the page counter; each query reads it back from the
     * arguments as its first parameter.
     */
    public static MessageFgt newInstance(int page) {
        Bundle args = new Bundle();
        MessageFgt fragment = new MessageFgt();
        args.putInt("params", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int inflaterRootView() {
        return R.layout.fgt_messagechat;
    }

    @Override
    public void initUI() {
        srl.setOnRefreshListener(this);
        srl.setOnLoadMoreListener(this);

        api = new MessageApi();
        adapter = new MessageAdapter();
        rvMessagechat.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMessagechat.setAdapter(adapter);

        // This layout shows while the adapter holds no items.
        adapter.setEmptyView(R.layout.ease_empty_message, rvMessagechat);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // position indexes the adapter's current data list, and the id is turned into text
                // by joining it with an empty string.
                bundle.putString("messageId", "" + ((MessageAdapter) adapter).getData().get(position).getMessageId());

                startActivity(MessageDetailAty.class, bundle);
            }
        });

    }

    @Override
    public void initData() {
        showQmUiLoadingDilog();
        // Every argument is turned into text this way, so a limit of 10 is sent as "10".
        api.pageQuery("" + getArguments().getInt("params"), "" + limit, "" + page, new StringCallback(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissQmUiLoadingDialog();
                MessageBean bean = gson.fromJson(response.body(), MessageBean.class);
                // Only code "0" counts as success; any other code shows the reply's message and
                // leaves the list as it was.
                if (bean.getCode().equals("0")) {
                    // Page 1 replaces the whole list, so a refresh drops rows from earlier pages;
                    // later pages are appended after the rows already shown.
                    if (page == 1) {
                        adapter.setNewData(bean.getData());
                    } else {
                        adapter.addData(bean.getData());
                    }
                } else {

                    showToast(bean.getMsg());
                }

                // Both indicators are finished because the same handler serves refresh and
                // load-more, and finishing one that is not running has no visible effect.
                srl.finishLoadMore();
                srl.finishRefresh();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning to the fragment reloads the first page and replaces the list.
        page = 1;

        api.pageQuery("" + getArguments().getInt("params"), "" + limit, "" + page, new StringCallback(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissQmUiLoadingDialog();
                MessageBean bean = gson.fromJson(response.body(), MessageBean.class);
                if (bean.getCode().equals("0")) {
                    if (page == 1) {
                        adapter.setNewData(bean.getData());
                    } else {
                        adapter.addData(bean.getData());
                    }
                } else {

                    showToast(bean.getMsg());
                }

                srl.finishLoadMore();
                srl.finishRefresh();

            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;

        api.pageQuery("" + getArguments().getInt("params"), "" + limit, "" + page, new StringCallback(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissQmUiLoadingDialog();
                MessageBean bean = gson.fromJson(response.body(), MessageBean.class);
                if (bean.getCode().equals("0")) {
                    if (page == 1) {
                        adapter.setNewData(bean.getData());
                    } else {
                        adapter.addData(bean.getData());
                    }
                } else {

                    showToast(bean.getMsg());
                }

                srl.finishLoadMore();
                srl.finishRefresh();

            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        page++;
        // Keeps the number this request asked for, so onError can tell whether the shared counter
        // has moved since.
        final int reqPage = page;

        api.pageQuery("" + getArguments().getInt("params"), "" + limit, "" + page, new StringCallback(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissQmUiLoadingDialog();
                MessageBean bean = gson.fromJson(response.body(), MessageBean.class);
                if (bean.getCode().equals("0")) {
                    if (page == 1) {
                        adapter.setNewData(bean.getData());
                    } else {
                        adapter.addData(bean.getData());
                    }
                } else {

                    showToast(bean.getMsg());
                }

                srl.finishLoadMore();
                srl.finishRefresh();

            }

            @Override
            public void onError(Response<String> response) {
                // A failed page is finished and asked for again by the next load-more.
                srl.finishLoadMore();
                // Page 2 fails with page still 2, so it drops to 1 and the next load-more asks for
                // 2 again; if a refresh has already reset page to 1, the values differ and it
                // stays 1.
                if (page == reqPage) {
                    page--;
                }
            }
        });
    }



}
