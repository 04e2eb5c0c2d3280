// Stand-in for Hyphenate IM's EMMessage: a text message from the signed-in user to another user.
package com.hyphenate.chat;

public class EMMessage {
    private final String from;
    private final String to;
    private final long msgTime;
    private final EMTextMessageBody body;

    EMMessage(String from, String to, String text) {
        this.from = from;
        this.to = to;
        this.msgTime = System.currentTimeMillis();
        this.body = new EMTextMessageBody(text);
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), username, content);
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /**
     * Typed as the text body here; the SDK returns EMMessageBody, which callers cast to
     * EMTextMessageBody.
     */
    public EMTextMessageBody getBody() {
        return body;
    }
}
