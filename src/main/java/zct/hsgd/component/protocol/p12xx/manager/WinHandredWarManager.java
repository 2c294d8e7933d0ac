/*
 * Sends a protocol 1219 request and delivers its reply to an IMallCallback as an M1219Response.
 * getStoreList builds the protocol from the context and request, attaches a result listener, then
 * sends. The listener parses mContent as JSON when mError is 0 and calls onSucc, reports onFail
 * otherwise, then detaches itself.
 */
package zct.hsgd.component.protocol.p12xx.manager;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p12xx.WinProtocol1219;
import zct.hsgd.component.protocol.p12xx.model.M1219Request;
import zct.hsgd.component.protocol.p12xx.model.M1219Response;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.winif.IMallCallback;

public class WinHandredWarManager {
    /**
     * 小区百日战——活动列表
     * @param context
     * @param request
     * @param callback
     */
    public static void getStoreList(Context context, M1219Request request, final IMallCallback<M1219Response> callback){
        final WinProtocol1219 sProtocol = new WinProtocol1219(context,request);
        sProtocol.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response pResponse, String pSource) {
                if (pResponse.mError == 0) {
                    try {
                        JSONObject jo = new JSONObject(pResponse.mContent);
                        M1219Response resp = new M1219Response(jo);
                        callback.onSucc(resp, pResponse.mContent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFail(pResponse.mError, pSource, pResponse.mContent);
                    }
                } else {
                    callback.onFail(pResponse.mError, pSource, pResponse.mContent);
                }
                // Runs after both the success and the failure path, so the listener is detached
                // once a result has been handled.
                sProtocol.removeCallback();
            }
        });

        sProtocol.sendRequest(true);
    }
}
