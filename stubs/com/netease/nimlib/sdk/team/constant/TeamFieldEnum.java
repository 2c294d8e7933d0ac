// Stand-in for the NetEase IM SDK (nimlib) TeamFieldEnum: team fields set on creation.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    /** String */
    Name,
    /** String */
    Icon,
    /** String, app-defined JSON */
    Extension,
    /** TeamBeInviteModeEnum */
    BeInviteMode
}
