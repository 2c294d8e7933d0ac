// Stand-in for the NetEase IM SDK (nimlib) QueryDirectionEnum: which side of the anchor a history query reads.
package com.netease.nimlib.sdk.msg.constant;

public enum QueryDirectionEnum {
    /** messages older than the anchor */
    QUERY_OLD,
    /** messages newer than the anchor */
    QUERY_NEW
}
