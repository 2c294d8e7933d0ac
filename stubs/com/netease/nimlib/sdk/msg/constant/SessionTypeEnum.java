// Stand-in for the NetEase IM SDK (nimlib) SessionTypeEnum: the kind of session a message belongs to.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    /** no session, e.g. when no chat is open */
    None(-1),
    /** 单聊 */
    P2P(0),
    /** 群聊 */
    Team(1);

    private final int mValue;

    SessionTypeEnum(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
