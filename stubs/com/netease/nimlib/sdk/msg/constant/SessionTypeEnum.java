// Stand-in for the NetEase IM SDK (nimlib) SessionTypeEnum: the kind of session a message belongs to.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    /** 单聊 */
    P2P,
    /** 群聊 */
    Team
}
