// Stand-in for the NetEase IM SDK (nimlib) CustomMessageConfig: per-message switches.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {

    /** whether the message raises the session's unread count */
    public boolean enableUnreadCount = true;
}
