// Stand-in for the NetEase IM SDK (nimlib) RecentContact: one row of the recent sessions list.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

public interface RecentContact {

    /** the peer account or team id */
    String getContactId();

    SessionTypeEnum getSessionType();

    /** sender of the last message */
    String getFromAccount();

    int getUnreadCount();

    /** type of the last message */
    MsgTypeEnum getMsgType();

    /** text of the last message */
    String getContent();

    /** time of the last message, ms */
    long getTime();

    MsgStatusEnum getMsgStatus();

    /** the last message's attachment, null for text */
    MsgAttachment getAttachment();

    /** app-defined flags; bit 1 marks a session pinned to the top */
    long getTag();

    /** app data kept with the row, null when none */
    Map<String, Object> getExtension();

    void setExtension(Map<String, Object> extension);
}
