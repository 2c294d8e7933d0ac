// Stand-in for the NetEase IM SDK (nimlib) Friend: one entry of the user's friend list.
package com.netease.nimlib.sdk.friend.model;

public interface Friend {

    /** 备注名, null or empty when none was set */
    String getAlias();
}
