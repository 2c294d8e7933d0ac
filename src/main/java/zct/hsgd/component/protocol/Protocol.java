/*
 * Abstract base that turns a subclass's arguments into one JSON request and hands the server's
 * error code, content and a looked-up error message back to the subclass. Subclasses fill a shared
 * JSONObject through addArg or onRequestArgs; getRequestInfo serialises it, and onResult forwards
 * the response to onJsonResult.
 */
package zct.hsgd.component.protocol;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.winlog.WinLog;

public abstract class Protocol extends WinProtocolBase {
    private boolean mIsPost = false;
    /**
     * Kept for the object's lifetime, so keys from addArg and from every onRequestArgs call pile
     * up, and later puts overwrite earlier ones with the same key.
     */
    private JSONObject mReqJson = new JSONObject();
    public static Context getContext()
    {
        return WinBase.getApplicationContext();
    }
    public Protocol(int nPid, boolean isPost)
    {
        super(getContext());
        PID = nPid;
        mIsPost = isPost;
    }
    private boolean isPost(int nPid)
    {
        return mIsPost;
    }
    @Override
    final public int getProtocalType() {
        // 0: post, 1: get
        return isPost(PID) ? POST : GET;
    }
    @Override
    final public String getRequestInfo() {
        // If onRequestArgs throws, the failure is logged and null is returned instead of a partial
        // request.
        try {
            onRequestArgs(mReqJson);
            return mReqJson.toString();
        } catch (Exception e) {
            WinLog.e(e);
        }
        return null;
    }
    public void addArg(String key, Object object) {
        try {
            mReqJson.put(key, object);
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }
    @Override
    final public void onResult(int pid, Response response, String requestInfo) {
        String msg = ErrorInfoConstants.getErrMsg(response.mError);
        onJsonResult(response.mError, response.mContent, msg);
    };
    protected abstract void onRequestArgs(JSONObject jsonObject) throws Exception;
    protected abstract void onJsonResult(int error, String result, String msg);
}
