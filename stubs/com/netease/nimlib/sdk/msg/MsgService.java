// Stand-in for the NetEase IM SDK (nimlib) MsgService: sending, storing and reading messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MsgService {

    /** chatting account meaning "every session is on screen" (the sessions list) */
    String MSG_CHATTING_ACCOUNT_ALL = "all";
    /** chatting account meaning "no chat is open" */
    String MSG_CHATTING_ACCOUNT_NONE = "";

    /**
     * Sends the message: the sender keeps it in its session and the accounts it goes to get it (their
     * receive observers, when they are logged in). Without a login its status is fail and the future
     * reports 403.
     */
    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    /** Keeps the message in the local store only; notify also hands it to the receive observers. */
    InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify);

    /**
     * Up to limit messages of the anchor's session before (QUERY_OLD) or after (QUERY_NEW) the
     * anchor's time, in time order when asc is true.
     */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    /** Tells the peer of a P2P session that the messages up to message have been read. */
    void sendMessageReceipt(String sessionId, IMMessage message);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    int getTotalUnreadCount();

    /**
     * The session the user is looking at; its incoming messages don't raise the unread count.
     * MSG_CHATTING_ACCOUNT_NONE clears it.
     */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    /** Parser for the app's custom attachments, used whenever a message comes in. */
    void registerCustomAttachmentParser(MsgAttachmentParser customParser);
}
