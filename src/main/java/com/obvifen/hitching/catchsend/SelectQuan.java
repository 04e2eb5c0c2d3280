/*
 * Shows the coupons usable for one sub-order and hands the user's choice back to the calling
 * screen. init wires the list, reads the preselected coupon id and the sub-order id from the
 * launching intent, then calls quanList, whose POST response marks the coupon whose id equals the
 * preselected one and fills the adapter. The preselected id must be stored before quanList runs,
 * because the response handler compares against that field. A tap on a row toggles its flag,
 * returns result code 1 with the coupon id only when the row ended up selected, and closes the
 * screen.
 */
package com.obvifen.hitching.catchsend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.SelectQuanAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.QuanBean;
import com.obvifen.hitching.utils.StringCallback;

import java.util.HashMap;
import java.util.Map;

public class SelectQuan extends BaseTitleActivity {

    @BindView(R.id.rv_selectquan)
    RecyclerView rvSelectquan;
    private SelectQuanAdapter selectQuanAdapter;
    /**
     * Coupon id chosen earlier; -1 when the launching intent carries none, so no row is marked
     * unless the server returns a coupon with id -1.
     */
    private int discountCouponId;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_selectquan;
    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("优惠券");
    }

    @Override
    protected void init() {
        selectQuanAdapter = new SelectQuanAdapter();
        rvSelectquan.setLayoutManager(new LinearLayoutManager(this));
        rvSelectquan.setAdapter(selectQuanAdapter);
        // Read here, before quanList is called, so onSuccess finds the value already set when it
        // compares coupon ids.
        discountCouponId = getIntent().getIntExtra("discountCouponId", -1);
        Log.e("Id_selectquan",discountCouponId+"");
        selectQuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped row's flag, so tapping the coupon that was already selected
                // deselects it.
                selectQuanAdapter.getData().get(position).setSelect(!selectQuanAdapter.getData().get(position).isSelect());
                Bundle bundle = new Bundle();
                // Example: preselected id 7, user taps coupon 7, the flag becomes false, the
                // bundle stays empty and the caller receives an intent without "discountCouponId",
                // meaning no coupon.
                if (selectQuanAdapter.getData().get(position).isSelect()) {
                    // Sent back as a String, although this screen reads the same key as an int
                    // extra.
                    bundle.putString("discountCouponId", selectQuanAdapter.getData().get(position).getDiscountCouponId() + "");
                    Log.e("true","true");
                }
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // Result code is the literal 1, not RESULT_OK, so the caller has to test for 1.
                setResult(1, intent);
                finish();
            }
        });
        // A missing "subOrderId" extra is sent to the server as the text "-1".
        quanList(getIntent().getIntExtra("subOrderId", -1) + "");
    }


    /**
     * Loads the coupons usable for the sub-order and marks the one already chosen.
     */
    public void quanList(String subOrderId) {
        Map<String, String> params = new HashMap<>();
        params.put("subOrderId", subOrderId);
        params.put("type", "1");
        OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().QUAN_LIST)
                .upJson(gson.toJson(params))
                .execute(new StringCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        QuanBean bean = gson.fromJson(response.body(), QuanBean.class);
                        // Any code other than "0" leaves the list empty and shows nothing to the
                        // user.
                        if (bean.getCode().equals("0")) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                // Every returned coupon with a matching id is marked, so duplicate
                                // ids would all appear selected.
                                if (bean.getData().get(i).getDiscountCouponId() == discountCouponId) {
                                    bean.getData().get(i).setSelect(true);
                                }
                            }

                            // Replaces whatever the adapter held with the freshly marked list.
                            selectQuanAdapter.setNewData(bean.getData());
                        }

                    }
                });
    }

    @Override
    protected void onRetryOnclick() {

    }
}
