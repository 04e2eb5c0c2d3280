// Stand-in for Hyphenate IM's EMMessageListener: told of messages that reach the signed-in user.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Only onMessageReceived here; the SDK's listener also has callbacks such as onCmdMessageReceived.
 */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
