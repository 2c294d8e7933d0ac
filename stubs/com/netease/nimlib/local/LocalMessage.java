// Stand-in for the NetEase IM SDK's message object: the IMMessage the stand-in's MessageBuilder creates.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A message as the stand-in keeps it. The cloud fills in the sender, time and direction when the
 * message is sent or received.
 */
public class LocalMessage implements IMMessage {

    private final String mUuid;
    private final String mSessionId;
    private final SessionTypeEnum mSessionType;
    private final MsgTypeEnum mMsgType;
    private String mFromAccount;
    private String mContent;
    private long mTime;
    private MsgDirectionEnum mDirect = MsgDirectionEnum.Out;
    private MsgStatusEnum mStatus = MsgStatusEnum.sending;
    private MsgAttachment mAttachment;
    private HashMap<String, Object> mRemoteExtension;
    private String mPushContent;
    private HashMap<String, Object> mPushPayload;
    private CustomMessageConfig mConfig;

    public LocalMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content,
                        MsgAttachment attachment) {
        mUuid = UUID.randomUUID().toString();
        mSessionId = sessionId;
        mSessionType = sessionType;
        mMsgType = msgType;
        mContent = content;
        mAttachment = attachment;
        mFromAccount = LocalImCloud.getInstance().getCurrentAccount();
        mTime = System.currentTimeMillis();
    }

    /** An empty message of a session at time, used as the anchor of a history query. */
    public LocalMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        this(sessionId, sessionType, MsgTypeEnum.undef, null, null);
        mTime = time;
    }

    /** A copy of source filed under another session, as the receiving side sees it. */
    LocalMessage(LocalMessage source, String sessionId) {
        mUuid = source.mUuid;
        mSessionId = sessionId;
        mSessionType = source.mSessionType;
        mMsgType = source.mMsgType;
        mFromAccount = source.mFromAccount;
        mContent = source.mContent;
        mTime = source.mTime;
        mDirect = source.mDirect;
        mStatus = source.mStatus;
        mAttachment = source.mAttachment;
        mRemoteExtension = source.mRemoteExtension == null ? null : new HashMap<>(source.mRemoteExtension);
        mPushContent = source.mPushContent;
        mPushPayload = source.mPushPayload == null ? null : new HashMap<>(source.mPushPayload);
        mConfig = source.mConfig;
    }

    @Override
    public String getUuid() {
        return mUuid;
    }

    @Override
    public String getSessionId() {
        return mSessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return mSessionType;
    }

    @Override
    public String getFromAccount() {
        return mFromAccount;
    }

    void setFromAccount(String fromAccount) {
        mFromAccount = fromAccount;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return mMsgType;
    }

    @Override
    public String getContent() {
        return mContent;
    }

    @Override
    public long getTime() {
        return mTime;
    }

    void setTime(long time) {
        mTime = time;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return mDirect;
    }

    void setDirect(MsgDirectionEnum direct) {
        mDirect = direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return mStatus;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        mStatus = status;
    }

    @Override
    public MsgAttachment getAttachment() {
        return mAttachment;
    }

    void setAttachment(MsgAttachment attachment) {
        mAttachment = attachment;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return mRemoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        mRemoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
    }

    public String getPushContent() {
        return mPushContent;
    }

    @Override
    public void setPushContent(String pushContent) {
        mPushContent = pushContent;
    }

    public Map<String, Object> getPushPayload() {
        return mPushPayload;
    }

    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {
        mPushPayload = pushPayload == null ? null : new HashMap<>(pushPayload);
    }

    public CustomMessageConfig getConfig() {
        return mConfig;
    }

    @Override
    public void setConfig(CustomMessageConfig config) {
        mConfig = config;
    }

    /** whether the message raises the unread count of its session */
    boolean countsAsUnread() {
        return mConfig == null || mConfig.enableUnreadCount;
    }

    @Override
    public String toString() {
        return "IMMessage{uuid=" + mUuid + ", session=" + mSessionType + ":" + mSessionId + ", from=" + mFromAccount
                + ", type=" + mMsgType + ", content=" + mContent + ", time=" + mTime + ", status=" + mStatus + "}";
    }
}
