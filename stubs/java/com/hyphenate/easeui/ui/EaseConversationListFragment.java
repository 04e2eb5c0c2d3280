// Stand-in for EaseUI's EaseConversationListFragment (a source module of the Easemob IM kit, never
// published): a plain list of the signed-in user's conversations, newest first.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EaseConversationListFragment extends Fragment {

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    private final List<EMConversation> conversations = new ArrayList<>();
    private EaseConversationListItemClickListener listener;
    private ArrayAdapter<String> adapter;

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        ListView listView = new ListView(getContext());
        TextView empty = new TextView(getContext());
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(listView);
        root.addView(empty);
        listView.setEmptyView(empty);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onListItemClicked(conversations.get(position));
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        conversations.clear();
        conversations.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
        Collections.sort(conversations, (a, b) -> Long.compare(time(b), time(a)));
        adapter.clear();
        for (EMConversation conversation : conversations) {
            EMMessage last = conversation.getLastMessage();
            int unread = conversation.getUnreadMsgCount();
            // Each row is one plain text line of id, last message and unread count; EaseUI draws
            // an avatar, name, time and unread badge.
            adapter.add(conversation.conversationId()
                    + (last == null ? "" : "：" + last.getBody().getMessage())
                    + (unread > 0 ? " (" + unread + ")" : ""));
        }
    }

    private static long time(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        return last == null ? 0 : last.getMsgTime();
    }
}
