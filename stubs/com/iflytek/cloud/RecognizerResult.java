// Stand-in for the iFlytek MSC SDK RecognizerResult: one piece of dictation result text (json).
package com.iflytek.cloud;

public class RecognizerResult {

    private final String mResult;

    public RecognizerResult(String result) {
        mResult = result;
    }

    public String getResultString() {
        return mResult;
    }
}
