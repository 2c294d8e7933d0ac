// Stand-in for the NetEase IM SDK (nimlib) MsgDirectionEnum: whether a message was sent or received.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    /** sent by this client */
    Out,
    /** received */
    In
}
