// Stand-in for the iFlytek MSC SDK SpeechError: an error code with its description.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    private static final long serialVersionUID = 1L;

    /** Code used by this stand-in: no speech engine is available in this build. */
    public static final int ERROR_ENGINE_UNAVAILABLE = 21001;

    private final int mErrorCode;
    private final String mDescription;

    public SpeechError(int errorCode, String description) {
        super(description);
        mErrorCode = errorCode;
        mDescription = description;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * The description, followed by the error code when withCode is true.
     */
    public String getPlainDescription(boolean withCode) {
        return withCode ? mDescription + "(错误码:" + mErrorCode + ")" : mDescription;
    }

    @Override
    public String toString() {
        return getPlainDescription(true);
    }

    static SpeechError engineUnavailable() {
        return new SpeechError(ERROR_ENGINE_UNAVAILABLE, "语音引擎不可用");
    }
}
