/*
 * Shows one tab of the coupon list. The fragment reads its type number from its arguments, asks
 * the server for that type's coupons once its views are set up, and then either fills the list or
 * hides it and shows a type-specific empty message. The same type number drives the adapter, the
 * request and the empty text. The hosting activity can call quanList again to refresh the tab.
 */
package com.obvifen.hitching.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.QuanAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseFragment;
import com.obvifen.hitching.bean.QuanBean;
import com.obvifen.hitching.utils.StringCallback;

import java.util.HashMap;
import java.util.Map;

public class QuanFgt extends BaseFragment {

    @BindView(R.id.rv_quan_rv)
    RecyclerView rvQuanRv;
    @BindView(R.id.tv_des)
    TextView tvDes;
    Unbinder unbinder;
    private QuanAdapter quanAdapter;

    /**
     * Stores the type in the arguments bundle, so it survives the fragment being recreated.
     * Callers here pass 1, 2 or 3.
     */
    public static QuanFgt newInstance(int params) {
        QuanFgt quanFgt = new QuanFgt();
        Bundle bundle = new Bundle();
        bundle.putInt("params", params);
        quanFgt.setArguments(bundle);
        return quanFgt;
    }

    @Override
    public void initUI() {
        // The type is handed to the adapter as a string; for example, 2 becomes "2".
        quanAdapter = new QuanAdapter(""+getArguments().getInt("params"));
        rvQuanRv.setLayoutManager(new LinearLayoutManager(getContext()));
        rvQuanRv.setNestedScrollingEnabled(false);
        rvQuanRv.setAdapter(quanAdapter);
    }

    @Override
    public void initData() {

        quanList();
    }

    @Override
    public void addListeners() {

    }

    @Override
    public int inflaterRootView() {
        return R.layout.fgt_quan;
    }

    public void quanList() {
        Map<String, String> map = new HashMap<>();
        // The server filters by this type, sent as a JSON body such as {"type":"1"}.
        map.put("type", getArguments().getInt("params") + "");

        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUAN_LIST).upJson(gson.toJson(map));

        postRequest.execute(new StringCallback(getContext()) {
            @Override
            public void onSuccess(Response<String> response) {

                QuanBean quanBean = gson.fromJson(response.body(), QuanBean.class);

                // Only a code of "0" updates the screen; any other code leaves the previous
                // content in place.
                if (quanBean.getCode().equals("0")) {
                    if (quanBean.getData().size() > 0) {
                        rvQuanRv.setVisibility(View.VISIBLE);
                        quanAdapter.setNewData(quanBean.getData());
                        tvDes.setVisibility(View.GONE);
                    } else {
                        // An empty result hides the list and shows the message view. Types outside
                        // 1 to 3 get no text set.
                        rvQuanRv.setVisibility(View.GONE);
                        tvDes.setVisibility(View.VISIBLE);
                        if (getArguments().getInt("params") == 1) {
                            tvDes.setText("亲，你还没有可使用的优惠卷哦~");
                        } else if (getArguments().getInt("params") == 2) {
                            tvDes.setText("亲，你还没有已使用的优惠卷哦~");
                        } else if (getArguments().getInt("params") == 3) {
                            tvDes.setText("亲，你还没有已失效的优惠卷哦~");
                        }
                    }
                }
            }
        });
    }

}
