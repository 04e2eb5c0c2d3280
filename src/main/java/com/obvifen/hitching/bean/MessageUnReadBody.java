/*
 * Holds two message counts as strings, so they need parsing before any arithmetic.
 */
package com.obvifen.hitching.bean;

public class MessageUnReadBody {
    private String myMsgCount;
    private String sysMsgCount;

    public String getMyMsgCount() {
        return myMsgCount;
    }

    public String getSysMsgCount() {
        return sysMsgCount;
    }
}
