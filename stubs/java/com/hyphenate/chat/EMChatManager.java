// Stand-in for Hyphenate IM's EMChatManager: the chat server kept in memory. A sent message lands in
// the sender's conversation (read) and in the receiver's (unread), so the receiver finds it on login.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    // owner user id -> (other user id -> conversation)
    private final Map<String, Map<String, EMConversation>> store = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    /** A new process: no conversations and no listeners yet. */
    synchronized void reset() {
        store.clear();
        listeners.clear();
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    /** For tests only: a text message from another user reaches the signed-in user; listeners hear it on the main looper. */
    public void receiveTxtMessage(String from, String text) {
        final EMMessage message = new EMMessage(from, EMClient.getInstance().getCurrentUser(), text);
        sendMessage(message);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(Collections.singletonList(message));
            }
        });
    }

    private synchronized Map<String, EMConversation> of(String user) {
        Map<String, EMConversation> map = store.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            store.put(user, map);
        }
        return map;
    }

    /** Conversations live on the in-memory server already: nothing to load. */
    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        String me = EMClient.getInstance().getCurrentUser();
        return me == null ? new HashMap<>() : new HashMap<>(of(me));
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) return null;
        EMConversation conversation = of(me).get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id);
            of(me).put(id, conversation);
        }
        return conversation;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Delivers at once and never fails; the SDK sends asynchronously and reports the result
     * through the message's status callback.
     */
    public synchronized void sendMessage(EMMessage message) {
        conversation(message.getFrom(), message.getTo()).add(message, false);
        if (!message.getTo().equals(message.getFrom())) {
            conversation(message.getTo(), message.getFrom()).add(message, true);
        }
    }

    private EMConversation conversation(String owner, String other) {
        EMConversation conversation = of(owner).get(other);
        if (conversation == null) {
            conversation = new EMConversation(other);
            of(owner).put(other, conversation);
        }
        return conversation;
    }
}
