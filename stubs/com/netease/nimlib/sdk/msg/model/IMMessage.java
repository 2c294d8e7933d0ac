// Stand-in for the NetEase IM SDK (nimlib) IMMessage: a received or sent instant message.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.Map;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Messages travel inside intents and bundles (notification click, dialog pages), hence Serializable.
 */
public interface IMMessage extends Serializable {

    /** unique id of the message */
    String getUuid();

    /** 会话 id: the peer account for P2P, the team id for Team */
    String getSessionId();

    SessionTypeEnum getSessionType();

    /** 发送方账号 */
    String getFromAccount();

    MsgTypeEnum getMsgType();

    /** 文本内容 */
    String getContent();

    /** 消息时间, ms */
    long getTime();

    MsgDirectionEnum getDirect();

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    /** null for text and tip messages */
    MsgAttachment getAttachment();

    /** 服务器扩展字段, null when the message has none */
    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);

    /** text of the offline push; null means the SDK's default */
    void setPushContent(String pushContent);

    /** extra data delivered with the offline push */
    void setPushPayload(Map<String, Object> pushPayload);

    void setConfig(CustomMessageConfig config);
}
