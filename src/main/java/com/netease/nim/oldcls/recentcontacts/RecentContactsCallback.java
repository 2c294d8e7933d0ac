/*
 * Hooks for a recent-contacts list: load completion, unread count changes, item clicks, and digest
 * text for attachments and tip messages.
 */
package com.netease.nim.oldcls.recentcontacts;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public interface RecentContactsCallback {
    void onRecentContactsLoaded();

    void onUnreadCountChange(int unreadCount);

    void onItemClick(RecentContact recent);

    String getDigestOfAttachment(MsgAttachment attachment);

    String getDigestOfTipMsg(RecentContact recent);
}
