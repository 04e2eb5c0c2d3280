/*
 * Hosts the coupon wallet, where three coupon list fragments for types 1, 2 and 3 sit in a pager
 * linked to three tabs. The title bar's clear action appears only after a page other than the
 * first is selected. Pressing it asks the server to clear the visible page's coupon type, then
 * refreshes that page's fragment on success. Page index plus one is the coupon type shared by the
 * tabs, the fragments and the clear request.
 */
package com.obvifen.hitching.personal;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.tabbar.TabSegment;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.FragmentsPagerAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.CommomBean;
import com.obvifen.hitching.utils.StringCallback;
import com.obvifen.hitching.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuanPackageAty extends BaseTitleActivity {


    @BindView(R.id.tab_quanpackage)
    TabSegment tabQuanpackage;
    @BindView(R.id.vp_quanpackage)
    ViewPager vpQuanpackage;

    private FragmentsPagerAdapter fragmentpagerAdapter;
    /**
     * Kept as fields so clearQuan can ask the matching fragment to reload after a successful
     * clear.
     */
    QuanFgt quanFgt1;
    QuanFgt quanFgt2;
    QuanFgt quanFgt3;

    // 一般而言用于设置标题栏的左右按钮
    private TitleBar.TextAction textAction;


    @Override
    protected void initTitleBar() {
        titleBar.setTitle("券包");

        // Created here but not attached; onPageSelected adds it to the title bar. Page index 1
        // sends type "2", and index 2 sends "3".
        textAction = new TitleBar.TextAction("清空") {
            @Override
            public void performAction(View view) {
                clearQuan(vpQuanpackage.getCurrentItem() + 1 + "");
            }
        };

    }

    @Override
    protected void init() {

        tabQuanpackage.addTab(new TabSegment.Tab("未使用"));
        tabQuanpackage.addTab(new TabSegment.Tab("已使用"));
        tabQuanpackage.addTab(new TabSegment.Tab("已失效"));

        // List order sets each page's index, and index plus one is the type the clear request
        // sends, so these must stay in type order.
        quanFgt1 = QuanFgt.newInstance(1);
        quanFgt2 = QuanFgt.newInstance(2);
        quanFgt3 = QuanFgt.newInstance(3);

        List<Fragment> list = new ArrayList<>();
        list.add(quanFgt1);
        list.add(quanFgt2);
        list.add(quanFgt3);

        fragmentpagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), list);
        vpQuanpackage.setAdapter(fragmentpagerAdapter);
        vpQuanpackage.setCurrentItem(0, false);

        tabQuanpackage.setTabTextSize((int) getResources().getDimension(R.dimen.x22));
        tabQuanpackage.setupWithViewPager(vpQuanpackage, false);

        tabQuanpackage.setMode(1);
        tabQuanpackage.setIndicatorDrawable(getContext().getResources().getDrawable(R.drawable.shape_indicator));


        vpQuanpackage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // The first page never shows the clear action. Other pages get it after existing
                // actions are removed, so it is never added twice.
                if (i == 0) {
                    titleBar.removeAllActions();
                } else {
                    titleBar.removeAllActions();
                    titleBar.addAction(textAction);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_quanpackage;
    }

    @Override
    protected void onRetryOnclick() {

    }

    private void clearQuan(final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        PostRequest<String> postRequest = OkGo.<String>post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().CLEAR_QUAN).upJson(gson.toJson(map));

        postRequest.execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {

                CommomBean commonBean = gson.fromJson(response.body(), CommomBean.class);
                // The server's message is shown whether or not the clear succeeded.
                ToastUtils.showToast(context,commonBean.getMsg());
                if (commonBean.getCode().equals("0")) {
                    // Outside the first page the type is "2" or "3", so anything other than "2"
                    // refreshes the third fragment.
                    if (type.equals("2")) {
                        quanFgt2.quanList();
                    } else {
                        quanFgt3.quanList();
                    }
                }
            }
        });
    }
}
