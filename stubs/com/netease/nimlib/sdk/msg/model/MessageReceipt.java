// Stand-in for the NetEase IM SDK (nimlib) MessageReceipt: the peer has read a P2P session up to a time.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MessageReceipt implements Serializable {

    private final String mSessionId;
    private final long mTime;

    public MessageReceipt(String sessionId, long time) {
        mSessionId = sessionId;
        mTime = time;
    }

    public String getSessionId() {
        return mSessionId;
    }

    /** messages up to this time have been read */
    public long getTime() {
        return mTime;
    }
}
