// Stand-in for the NetEase IM SDK (nimlib) LocalAntiSpamResult: the outcome of the local word filter.
package com.netease.nimlib.sdk.msg.model;

public class LocalAntiSpamResult {

    private final int mOperator;
    private final String mContent;

    /**
     * @param operator 0 nothing matched, 1 matched words were replaced, 2 the client must not send,
     *                 3 send but let the server hold it back
     * @param content  the text after the filter
     */
    public LocalAntiSpamResult(int operator, String content) {
        mOperator = operator;
        mContent = content;
    }

    public int getOperator() {
        return mOperator;
    }

    public String getContent() {
        return mContent;
    }
}
