/*
 * Plain holder whose three fields are set independently; the setters do not tie content or
 * errorMsg to code, so readers check code first.
 */
package zct.hsgd.winbase.model;

/**
 * 语音识别结果：code 为 0 时 content 是识别出的文字，非 0 时 errorMsg 是错误说明。
 */
public class MscModel {

    private int mCode;
    private String mContent;
    private String mErrorMsg;

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        mErrorMsg = errorMsg;
    }
}
