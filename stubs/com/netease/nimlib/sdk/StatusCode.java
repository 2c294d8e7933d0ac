// Stand-in for the NetEase IM SDK (nimlib) StatusCode: the login state of the client.
package com.netease.nimlib.sdk;

public enum StatusCode {
    INVALID(0),
    UNLOGIN(1),
    NET_BROKEN(2),
    CONNECTING(3),
    LOGINING(4),
    LOGINED(6),
    /** logged in elsewhere with the same account */
    KICKOUT(7),
    /** another of the user's own clients took over */
    KICK_BY_OTHER_CLIENT(8),
    FORBIDDEN(9),
    PWD_ERROR(11);

    private final int mValue;

    StatusCode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
