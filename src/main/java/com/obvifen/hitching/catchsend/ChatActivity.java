/*
 * Shows a text chat with one other user as plain lines in a list; the user id comes from the
 * intent. The screen opens the conversation through the chat client and rebuilds the list from all
 * of its messages on start, after each send and on each ACTION_EM_NEW_MESSAGE broadcast. The
 * receiver is registered in init and released in onDestroy, so those two calls must stay paired.
 */
package com.obvifen.hitching.catchsend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.obvifen.hitching.R;
import com.obvifen.hitching.base.BaseTitleActivity;
import com.obvifen.hitching.utils.EaseUIHelper;

/**
 * 与对方的即时聊天，会话 id 为 extra "userId"
 */
public class ChatActivity extends BaseTitleActivity {

    private EMConversation conversation;
    private ArrayAdapter<String> adapter;
    // a message that comes while the chat is open is shown and marked read at once
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showMessages();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.aty_chat;
    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("聊天");
    }

    @Override
    protected void init() {
        String userId = getIntent().getStringExtra("userId");
        // The true argument creates the conversation when none exists, so a first chat gets an
        // empty conversation rather than null.
        conversation = EMClient.getInstance().chatManager().getConversation(userId, EMConversation.EMConversationType.Chat, true);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_chat)).setAdapter(adapter);
        showMessages();
        // Not exported, so only broadcasts from inside the app reach it.
        ContextCompat.registerReceiver(this, messageReceiver, new IntentFilter("ACTION_EM_NEW_MESSAGE"), ContextCompat.RECEIVER_NOT_EXPORTED);
        EditText etChat = findViewById(R.id.et_chat);
        findViewById(R.id.bt_chat_send).setOnClickListener(v -> {
            String text = etChat.getText().toString().trim();
            // Blank or whitespace-only input sends nothing and keeps the field unchanged.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, userId));
            etChat.setText("");
            showMessages();
        });
    }

    private void showMessages() {
        // Marks messages read before drawing, so nothing shows as unread while the screen is open.
        // The list is cleared and refilled on every call rather than appended to, so repeated
        // calls never duplicate lines.
        conversation.markAllMessagesAsRead();
        adapter.clear();
        for (EMMessage message : conversation.getAllMessages()) {
            // Your own messages are labelled 我; every other message is labelled with its sender
            // id.
            String from = message.getFrom().equals(EaseUIHelper.getUserId()) ? "我" : message.getFrom();
            adapter.add(from + "：" + message.getBody().getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in init; without it the receiver would outlive the screen.
        unregisterReceiver(messageReceiver);
    }

    @Override
    protected void onRetryOnclick() {
    }
}
