// Stand-in for the NetEase IM SDK (nimlib) MsgAttachmentParser: turns a custom attachment's JSON back into an object.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {

    /** null when the JSON is not an attachment this parser knows */
    MsgAttachment parse(String attach);
}
