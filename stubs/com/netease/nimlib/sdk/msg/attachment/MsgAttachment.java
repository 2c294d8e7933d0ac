// Stand-in for the NetEase IM SDK (nimlib) MsgAttachment: the payload of a non-text message.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {

    /**
     * The attachment as JSON; send true asks for the form that goes over the wire, false for the
     * one kept locally (the stand-in treats both alike).
     */
    String toJson(boolean send);
}
