// Stand-in for Hyphenate IM's EMClient (the Easemob server is not reachable here): login/logout
// against the in-memory chat server; callbacks arrive on the main looper.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Once per process: the client (and the in-memory chat server) start empty. */
    public void init(Context context, EMOptions options) {
        currentUser = null;
        connectionListeners.clear();
        chatManager.reset();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** Any user id is accepted: the stand-in server keeps no passwords. */
    public void login(String username, String password, final EMCallBack callback) {
        currentUser = username;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onSuccess();
            for (EMConnectionListener listener : connectionListeners) {
                listener.onConnected();
            }
        });
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        currentUser = null;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        }
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    /** For tests only: the server reports that this account signed in on another device (error 206). */
    public void reportSignedInElsewhere() {
        currentUser = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EMConnectionListener listener : connectionListeners) {
                listener.onDisconnected(206);
            }
        });
    }
}
