/*
 * Builds the protocol 758 request from a user id and a dealer id fixed at construction.
 * getRequestInfo writes them as a two-key JSON string, the call is reported as GET, and onResult
 * leaves the reply untouched.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol758Other extends WinProtocolBase {

    private String mDealerId;
    private String mUserId;

    public WinProtocol758Other(Context context, String dealerId, String userId) {
        super(context);
        PID = 758;
        mDealerId = dealerId;
        mUserId = userId;
    }

    @Override
    public String getRequestInfo() {
        // A JSON error is only logged, so the string returned holds whatever keys were put before
        // it.
        JSONObject objest = new JSONObject();

        try {
            objest.put("userid", mUserId);
            objest.put("dealerid",mDealerId);
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return objest.toString();
    }

    @Override
    public int getProtocalType() {
        return GET;
    }

    @Override
    public void onResult(int pid, Response response, String data) {

    }
}
