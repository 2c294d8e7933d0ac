// Stand-in for the NetEase IM SDK (nimlib) MsgStatusEnum: the delivery state of a message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    draft,
    sending,
    success,
    fail,
    read,
    unread
}
