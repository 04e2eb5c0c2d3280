/*
 * Shows a list of work orders filtered by one handle status, where the status string is passed in
 * as the fragment argument "params". initUI gives the RecyclerView a vertical linear layout.
 * initData then attaches an adapter, posts the status to the work-order list endpoint and sets a
 * click handler that opens DealResultAty for the tapped row. The adapter's empty view shows one
 * message when the status is "W" and another for any other value. A reply fills the list only when
 * its code is "0".
 */
package com.obvifen.hitching.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.DealProgressAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseFragment;
import com.obvifen.hitching.bean.DealListBean;
import com.obvifen.hitching.utils.StringCallback;

import java.util.HashMap;
import java.util.Map;

public class DealProgressFgt extends BaseFragment {

    @BindView(R.id.rv_dealprogress)
    RecyclerView rvDealprogress;
    private DealProgressAdapter dealProgressAdapter;


    /**
     * Use this factory to build the fragment, since initData and emptyView both read "params" from
     * getArguments() and would hit a null Bundle without it.
     */
    public static DealProgressFgt newInstance(String params) {
        DealProgressFgt fgt = new DealProgressFgt();
        Bundle bundle = new Bundle();
        bundle.putString("params",params);
        fgt.setArguments(bundle);
        return fgt;
    }

    @Override
    public int inflaterRootView() {
        return R.layout.fgt_dealprogress;
    }

    @Override
    public void initUI() {
        // Without a layout manager the RecyclerView lays out no rows.
        rvDealprogress.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData() {
        // The adapter is attached before the request starts so the success callback always has an
        // adapter to fill.
        dealProgressAdapter = new DealProgressAdapter();
        rvDealprogress.setAdapter(dealProgressAdapter);
        getDealList(getArguments().getString("params"));
        dealProgressAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(),DealResultAty.class);
            // Looks up the row by position in the adapter's current data and turns the id into a
            // string with +"", because DealResultAty reads it back with getStringExtra("workid").
            intent.putExtra("workid",dealProgressAdapter.getData().get(position).getWorkOrderId()+"");
            startActivity(intent);
        });

        dealProgressAdapter.setEmptyView(emptyView());
    }

    private View emptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ease_empty_message,null);
        TextView des = view.findViewById(R.id.des);
        // Only the exact string "W" picks the first message; any other status, such as a completed
        // one, gets the second.
        if(getArguments().getString("params").equals("W")){
            des.setText("亲，你还没有处理中的申诉~");
        }else {
            des.setText("亲，你还没有已完成的申诉~");
        }
        return view;
    }

    @Override
    public void addListeners() {

    }

    private void getDealList(String params) {
        Map<String, String> map = new HashMap<>();
        // The status goes out as the JSON body {"handleStatus": params}, serialized with the gson
        // instance inherited from BaseFragment.
        map.put("handleStatus", params);
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().WORK_ORDER_LIST)
                .upJson(gson.toJson(map));
        request.execute(new StringCallback(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {
                DealListBean bean = gson.fromJson(response.body(), DealListBean.class);
                // A code other than "0" leaves the list as it was and shows nothing to the user.
                if (bean.getCode().equals("0")) {
                    // setNewData replaces the whole list rather than appending, so repeated loads
                    // do not duplicate rows.
                    dealProgressAdapter.setNewData(bean.getData());
                }
            }
        });
    }

}
