/*
 * Shows the user's orders as two swipeable pages, one for each role tab. The base activity's hooks
 * supply the title and the layout. init then adds the two tabs, builds one fragment per tab, and
 * links the tab segment to the pager so that each follows the other.
 */
package com.obvifen.hitching.personal;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.xuexiang.xui.widget.tabbar.TabSegment;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.FragmentsPagerAdapter;
import com.obvifen.hitching.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class MyOrder extends BaseTitleActivity {

    @BindView(R.id.tab_myorder)
    TabSegment tabMyorder;
    @BindView(R.id.vp_myorder)
    ViewPager vpMyorder;

    private FragmentsPagerAdapter fragmentpagerAdapter;

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("我的订单");
    }

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_myorder;
    }

    @Override
    protected void init() {
        // The tab order must match the fragment list below, because the tabs and pages are paired
        // by position: tab 0 is "乘客" and tab 1 is "车主".
        tabMyorder.addTab(new TabSegment.Tab("乘客"));
        tabMyorder.addTab(new TabSegment.Tab("车主"));

        List<Fragment> list = new ArrayList<>();
        // Each page receives its own position as its argument, so the two instances differ only by
        // 0 and 1.
        list.add(MyorderFgt.newInstance(0));
        list.add(MyorderFgt.newInstance(1));
        fragmentpagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), list);
        vpMyorder.setAdapter(fragmentpagerAdapter);
        // Opens on the first page with no scroll animation.
        vpMyorder.setCurrentItem(0, false);
        // This runs after the adapter is set so the segment can follow the pager. The false
        // argument keeps the two tabs added above instead of taking titles from the adapter.
        tabMyorder.setupWithViewPager(vpMyorder, false);
        tabMyorder.setMode(TabSegment.MODE_FIXED);
        tabMyorder.setIndicatorDrawable(getContext().getResources().getDrawable(R.drawable.shape_indicator));

    }

}
