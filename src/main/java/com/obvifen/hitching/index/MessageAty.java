/*
 * Message screen that pairs a TabSegment with a ViewPager of three pages: an
 * EaseConversationListFragment followed by two MessageFgt instances built with types 1 and 2. init
 * adds the tabs and builds the fragments, attaches the fragments through FragmentsPagerAdapter,
 * and then links the tab bar to the pager.
 */
package com.obvifen.hitching.index;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.xuexiang.xui.widget.tabbar.TabSegment;
import com.obvifen.hitching.R;
import com.obvifen.hitching.adapter.FragmentsPagerAdapter;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.catchsend.ChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：消息中心
 */
public class MessageAty extends BaseTitleActivity {

    @BindView(R.id.tab_quanpackage)
    TabSegment tabQuanpackage;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;
    private FragmentsPagerAdapter fragmentpagerAdapter;

    @Override
    protected void init() {

        // Tabs match pages by position, so the order of these three calls must follow the order of
        // the fragment list below.
        tabQuanpackage.addTab(new TabSegment.Tab("会话"));
        tabQuanpackage.addTab(new TabSegment.Tab("消息"));
        tabQuanpackage.addTab(new TabSegment.Tab("系统消息"));

        //添加UI
        List<Fragment> list = new ArrayList<>();
        EaseConversationListFragment easeConversationListFragment = new EaseConversationListFragment();
        // Tapping a conversation opens ChatActivity with the conversation id under the "userId"
        // extra key.
        easeConversationListFragment.setConversationListItemClickListener(conversation ->
                startActivity(new Intent(context, ChatActivity.class).putExtra("userId",conversation.conversationId())));
        list.add(easeConversationListFragment);
        list.add(MessageFgt.newInstance(1));
        list.add(MessageFgt.newInstance(2));
        fragmentpagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), list);
        vpMessage.setAdapter(fragmentpagerAdapter);
        // Passing false jumps straight to the first page without a scroll animation.
        vpMessage.setCurrentItem(0, false);

        // getDimension returns pixels as a float, which is truncated here to an int.
        tabQuanpackage.setTabTextSize((int) getResources().getDimension(R.dimen.x30));
        tabQuanpackage.setupWithViewPager(vpMessage, false);
        tabQuanpackage.setMode(TabSegment.MODE_FIXED);
        tabQuanpackage.setIndicatorDrawable(getContext().getResources().getDrawable(R.drawable.shape_indicator));
    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("消息中心");
    }

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_message;
    }

}
