// Stand-in for the NetEase IM SDK (nimlib) TeamBeInviteModeEnum: whether invitees must agree to join.
package com.netease.nimlib.sdk.team.constant;

public enum TeamBeInviteModeEnum {
    NeedAuth,
    NoAuth
}
