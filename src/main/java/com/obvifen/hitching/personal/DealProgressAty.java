/*
 * Shows a two-tab screen in which each tab selects one of two DealProgressFgt pages inside a
 * ViewPager; the pages are created with "W" and "Y". init adds the tabs, builds the pager adapter
 * over the fragment list and then links the tab bar to the pager, so tab position i selects
 * fragment i.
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

public class DealProgressAty extends BaseTitleActivity {

	@BindView(R.id.tab_quanpackage)
	TabSegment tabQuanpackage;
	@BindView(R.id.vp_message)
	ViewPager vpMessage;
	private FragmentsPagerAdapter fragmentpagerAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.aty_dealprogress;
	}

	@Override
	protected void initTitleBar() {
	titleBar.setTitle("处理进度");
	}

	@Override
	protected void init() {
		// Tab order has to match the fragment order below: 待理中 pairs with "W" and 已完成 with "Y".
		tabQuanpackage.addTab(new TabSegment.Tab("待理中"));
		tabQuanpackage.addTab(new TabSegment.Tab("已完成"));

		List<Fragment> fragments = new ArrayList<>();
		fragments.add(DealProgressFgt.newInstance("W"));
		fragments.add(DealProgressFgt.newInstance("Y"));

		fragmentpagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);
		vpMessage.setAdapter(fragmentpagerAdapter);
		// Starts on the first page without a scroll animation.
		vpMessage.setCurrentItem(0, false);
		// The dimension is read in pixels and truncated to int.
		tabQuanpackage.setTabTextSize((int) getResources().getDimension(R.dimen.x24));
		// false keeps the two tabs added above instead of taking titles from the adapter.
		tabQuanpackage.setupWithViewPager(vpMessage, false);


		tabQuanpackage.setMode(TabSegment.MODE_FIXED);
		tabQuanpackage.setIndicatorDrawable(getContext().getResources().getDrawable(R.drawable.shape_indicator));
	}

	@Override
	protected void onRetryOnclick() {
	}


}
