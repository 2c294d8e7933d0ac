/*
 * Public holder for a parsed server response. Each parse call builds a fresh ResponseImpl, runs
 * the matching parse on it and copies back only the decoded fields, not the raw byte arrays.
 */
package zct.hsgd.winbase.parser;

import android.text.TextUtils;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/*解析服务端返回的数据*/
@Keep
public class Response {

    /**
     * Default to 0 when a parse stops before setting them.
     */
    public int mType;
    public int mError;
    public int mContentLength = 0;
    public String mContent = null;
    public int mFileLength = 0;
    public String mFile = null;


    @Override
    public String toString() {
        return new StringBuffer().append("type: ").append(mType).append("\n")
                .append("error: ").append(mError).append("\n")
                .append("ContentLength: ").append(mContentLength).append("\n")
                .append("Content: ").append(mContent).append("\n")
                .append("FileLength: ").append(mFileLength).append("\n")
                .append("File: ").append(mFile).append("\n")
                .toString();
    }

    /**
     * Only mContent is copied, so the other fields keep their earlier values. mContent is null if
     * navigation decryption fails.
     */
    public void doParseringNavi(byte[] content) {
        ResponseImpl ri = new ResponseImpl();
        ri.doParseringNavi(content);
        this.mContent = ri.mContent;
    }

    /**
     * All six decoded fields are copied, even when parsing stopped early, so their values show how
     * far parsing got.
     */
    public void doParsering(byte[] info, int type) {
        ResponseImpl ri = new ResponseImpl();
        ri.doParsering(info, type);
        this.mType = ri.mType;
        this.mError = ri.mError;
        this.mContentLength = ri.mContentLength;
        this.mContent = ri.mContent;
        this.mFile = ri.mFile;
        this.mFileLength = ri.mFileLength;

    }

    /**
     * Reads "errMsg" from the decrypted content. It returns null when content is empty, is not a
     * JSON object or lacks that key.
     */
    public String getErrorMsg() {
        String errorMsg = null;
        try {
            if (!TextUtils.isEmpty(mContent)) {
                JSONObject jsonObject = new JSONObject(mContent);

                if (jsonObject.has("errMsg")) {
                    errorMsg = jsonObject.getString("errMsg");
                }
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
        return errorMsg;
    }
}
