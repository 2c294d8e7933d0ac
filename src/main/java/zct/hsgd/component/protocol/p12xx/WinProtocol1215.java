/*
 * Builds request 1215 from three plain strings instead of a request model. The constructor stores
 * the user, store and task ids together with PID, and getRequestInfo writes them into a JSON
 * string for a GET call.
 */
package zct.hsgd.component.protocol.p12xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol1215 extends WinProtocolBase {

    /**
     * These three values are fixed for the life of the object and are read only by getRequestInfo.
     */
    private String mUserId;
    private String mStoreId;
    private String mTaskId;

    public WinProtocol1215(Context context, String userId, String storeId, String taskId) {
        super(context);
        PID = 1215;
        mUserId = userId;
        mStoreId = storeId;
        mTaskId = taskId;
    }


    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null argument passed to the constructor makes org.json drop that key instead of
            // writing a null value.
            jsonObject.put("userId", mUserId);
            jsonObject.put("storeId", mStoreId);
            jsonObject.put("taskId", mTaskId);
        } catch (JSONException e) {
            // An exception ends the puts early, and the keys written so far are returned.
            WinLog.e(e);
        }
        return jsonObject.toString();
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String rawResponse) {
    }

}
