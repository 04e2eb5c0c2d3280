/*
 * Shows the user's blacklist as a paged list that can be pulled to refresh, scrolled to load more,
 * and trimmed one entry at a time. init wires the refresh layout and adapter, then loads the first
 * page. onRefresh and onLoadMore set the shared page counter and call getData, whose callback
 * either replaces the list (page 1) or appends to it. Tapping a row's child view calls
 * deleteBlack, which reloads from page 1 once the server answers with code "0", so the list
 * matches the server.
 */
package com.obvifen.hitching.personal;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.BlackListAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.BlackListBean;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.utils.StringCallback;

import java.util.HashMap;
import java.util.Map;

public class BlackListAty extends BaseTitleActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.rv_blacklist)
    RecyclerView rvBlacklist;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Next page to request, starting at 1. onRefresh, onLoadMore, deleteBlack and the error path
     * of getData write it, and getData reads it to decide between replacing and appending.
     */
    private int page = 1;
    private BlackListAdapter blackListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_blacklist;
    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("黑名单");
    }

    @Override
    protected void init() {
        refresh.setOnRefreshLoadMoreListener(this);
        rvBlacklist.setLayoutManager(new LinearLayoutManager(this));
        blackListAdapter = new BlackListAdapter(this);
        rvBlacklist.setAdapter(blackListAdapter);
        // A child-view click in row i deletes the entry at that position of the adapter's current
        // data. The id is turned into text by string concatenation before being sent.
        blackListAdapter.setOnItemChildClickListener((adapter, view, i) -> deleteBlack(blackListAdapter.getData().get(i).getBlacklistOfPassengerId()+""));
        // Shown by the adapter whenever its data list is empty, for example when the first page
        // returns no entries.
        blackListAdapter.setEmptyView(R.layout.empty_daijie, rvBlacklist);

        getData();
    }

    @Override
    protected void onRetryOnclick() {

    }

    /**
     * Requests the current page with 15 entries per page. gson writes limit as a JSON string and
     * page as a JSON number.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", "15");
        map.put("page", page);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().BLACK_LIST)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both indicators are stopped on success and on error, so neither a
                        // pull-to-refresh nor a load-more spinner is left running.
                        refresh.finishLoadMore();
                        refresh.finishRefresh();

                        BlackListBean blackListBean = gson.fromJson(response.body(), BlackListBean.class);
                        // Any other code leaves the list untouched and keeps page where it was.
                        if (blackListBean.getCode().equals("0")) {
                            // Page 1 replaces the list, so a refresh or a post-delete reload drops
                            // stale rows. For example, after two load-mores page is 3, and its
                            // rows are appended to the 30 already shown.
                            if (page == 1) {
                                blackListAdapter.setNewData(blackListBean.getData());
                            } else {
                                blackListAdapter.addData(blackListBean.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed later page is asked for again by the next load-more.
                        refresh.finishLoadMore();
                        refresh.finishRefresh();
                        // Page 1 is not rolled back, so the counter never goes below 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Sends one entry id to the delete endpoint and shows the server's message whether or not the
     * delete worked.
     */
    private void deleteBlack(String blacklistOfPassengerId) {
        Map<String, Object> map = new HashMap<>();
        map.put("blacklistOfPassengerId", blacklistOfPassengerId);
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().DELETE_BLACK)
                .upJson(gson.toJson(map))
                .execute(new StringCallback(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommomBean commomBean = gson.fromJson(response.body(), CommomBean.class);
                        showToast(commomBean.getMsg());

                        if (commomBean.getCode().equals("0")) {
                            // reload from the first page so the removed entry disappears
                            page = 1;
                            getData();
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter moves before the request is sent; getData moves it back if the request fails.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to the first page so getData replaces the list rather than appending to it.
        page = 1;
        getData();
    }
}
