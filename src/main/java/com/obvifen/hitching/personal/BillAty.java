/*
 * Shows a bill screen: three tabs linked by position to three BillFgt pages in a ViewPager, plus
 * two totals fetched once from the balance endpoint. init adds the tabs, builds the fragment list,
 * attaches the adapter and links the tab strip to the pager, then calls getBalance. The tab strip
 * and the pager share page indices, so the tab order and the fragment order must stay aligned.
 */
package com.obvifen.hitching.personal;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.xuexiang.xui.widget.tabbar.TabSegment;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.FragmentsPagerAdapter;
import com.obvifen.hitching.app.ApiConfig;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.bean.BalanceBean;
import com.obvifen.hitching.utils.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class BillAty extends BaseTitleActivity {

    @BindView(R.id.tab_quanpackage)
    TabSegment tabQuanpackage;
    @BindView(R.id.vp_bill)
    ViewPager vpBill;

    private FragmentsPagerAdapter fragmentpagerAdapter;
    @BindView(R.id.tv_zhangdan_zongshouru)
    TextView tvZhangdanZongshouru;
    @BindView(R.id.tv_zhangdan_zongzhichu)
    TextView tvZhangdanZongzhichu;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("账单");
    }

    @Override
    protected void init() {
        tabQuanpackage.addTab(new TabSegment.Tab("全部"));
        tabQuanpackage.addTab(new TabSegment.Tab("收入"));
        tabQuanpackage.addTab(new TabSegment.Tab("支出"));

        // Order matters here. Page 0 gets type 3, page 1 gets type 2 and page 2 gets type 1,
        // matching the tab order above. Each fragment sends its type with every bill request.
        List<Fragment> list = new ArrayList<>();
        list.add(BillFgt.newInstance(3));
        list.add(BillFgt.newInstance(2));
        list.add(BillFgt.newInstance(1));

        fragmentpagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), list);
        vpBill.setAdapter(fragmentpagerAdapter);
        vpBill.setCurrentItem(0, false);//设置当前显示标签
        // With three pages, a limit of 2 or more keeps every page alive, so fragments are not
        // rebuilt and refetched when swiping.
        vpBill.setOffscreenPageLimit(3);//设置预加载页面数量
        // Passing false keeps the three tabs added above instead of taking titles from the
        // adapter.
        tabQuanpackage.setupWithViewPager(vpBill, false);
        tabQuanpackage.setMode(1);
        tabQuanpackage.setIndicatorDrawable(getContext().getResources().getDrawable(R.drawable.shape_indicator));

        getBalance();
    }

    private void getBalance() {
        OkGo.post(ApiConfig.getInstance().HOST + ApiConfig.getInstance().BALANCE).execute(new StringCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                // The totals are set only when the code is "0"; otherwise the views keep their
                // layout text.
                BalanceBean balanceBean = gson.fromJson(response.body(), BalanceBean.class);
                if (balanceBean.getCode().equals("0")) {
                    tvZhangdanZongshouru.setText(balanceBean.getData().getSumPrice1());
                    tvZhangdanZongzhichu.setText(balanceBean.getData().getSumPrice3());
                }
            }
        });
    }

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_bill;
    }

}
