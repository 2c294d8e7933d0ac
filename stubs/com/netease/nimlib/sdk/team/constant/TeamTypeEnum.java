// Stand-in for the NetEase IM SDK (nimlib) TeamTypeEnum: the kind of team.
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    /** 讨论组 */
    Normal,
    /** 高级群 */
    Advanced
}
