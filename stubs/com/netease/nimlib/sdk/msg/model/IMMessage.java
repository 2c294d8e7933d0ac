// Stand-in for the NetEase IM SDK (nimlib) IMMessage: a received or sent instant message.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.Map;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Messages travel inside intents and bundles (notification click, dialog pages), hence Serializable.
 */
public interface IMMessage extends Serializable {

    /** 会话 id: the peer account for P2P, the team id for Team */
    String getSessionId();

    SessionTypeEnum getSessionType();

    /** 发送方账号 */
    String getFromAccount();

    /** 文本内容 */
    String getContent();

    /** 消息时间, ms */
    long getTime();

    /** 服务器扩展字段, null when the message has none */
    Map<String, Object> getRemoteExtension();
}
