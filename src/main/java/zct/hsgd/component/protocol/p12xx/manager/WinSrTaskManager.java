/*
 * Two static methods, each sending one protocol request (1211 or 1212) and delivering the parsed
 * reply to an IMallCallback. Both keep the same order: build the protocol from the context and
 * request, attach a listener, then call sendRequest(true). The listener checks mError: 0 means
 * mContent is parsed into the typed response and passed to onSucc with the raw text. A nonzero
 * error, or JSON that fails to parse, goes to onFail with the code, the source and the content.
 * After either outcome the listener removes itself from the protocol.
 */
package zct.hsgd.component.protocol.p12xx.manager;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p12xx.WinProtocol1211;
import zct.hsgd.component.protocol.p12xx.WinProtocol1212;
import zct.hsgd.component.protocol.p12xx.model.M1211Request;
import zct.hsgd.component.protocol.p12xx.model.M1211Response;
import zct.hsgd.component.protocol.p12xx.model.M1212Request;
import zct.hsgd.component.protocol.p12xx.model.M1212Response;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.winif.IMallCallback;

public class WinSrTaskManager {
    /**
     * 导购任务列表
     *
     * @param context
     * @param request
     * @param callback
     */
    public static void getStoreList(Context context, M1211Request request, final IMallCallback<M1211Response> callback) {
        // Declared final so the anonymous listener below can refer to it and call removeCallback
        // on the same instance that sent the request.
        final WinProtocol1211 sProtocol1211 = new WinProtocol1211(context, request);
        sProtocol1211.setCallback(new IOnResultCallback() {

            @Override
            public void onProtocolResult(int requestId, Response pResponse, String pSource) {
                if (pResponse.mError == 0) {
                    try {
                        JSONObject jo = new JSONObject(pResponse.mContent);
                        M1211Response m1211Response = new M1211Response(jo);
                        // The caller gets both the parsed object and the raw JSON string.
                        callback.onSucc(m1211Response, pResponse.mContent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Here mError is still 0, so a parse failure reaches onFail with code 0; a
                        // nonzero code only comes from the else branch.
                        callback.onFail(pResponse.mError, pSource, pResponse.mContent);
                    }
                } else {
                    callback.onFail(pResponse.mError, pSource, pResponse.mContent);
                }
                // Called after onSucc or onFail, so each result detaches the listener from this
                // protocol instance.
                sProtocol1211.removeCallback();
            }
        });

        sProtocol1211.sendRequest(true);
    }


    /**
     * 门店任务列表
     *
     * @param context
     * @param request
     * @param callback
     */
    public static void getTaskList(Context context, M1212Request request, final IMallCallback<M1212Response> callback) {
        // This follows the same flow as getStoreList but for protocol 1212. A parse failure here
        // is also reported through onFail.
        final WinProtocol1212 sProtocol = new WinProtocol1212(context, request);
        sProtocol.setCallback(new IOnResultCallback() {

            @Override
            public void onProtocolResult(int requestId, Response pResponse, String pSource) {
                if (pResponse.mError == 0) {
                    try {
                        JSONObject jo = new JSONObject(pResponse.mContent);
                        M1212Response m1212Response = new M1212Response(jo);
                        callback.onSucc(m1212Response, pResponse.mContent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFail(pResponse.mError, pSource, pResponse.mContent);
                    }
                } else {
                    callback.onFail(pResponse.mError, pSource, pResponse.mContent);
                }
                // As in getStoreList, the listener is removed only after the callback has been
                // notified.
                sProtocol.removeCallback();
            }
        });
        sProtocol.sendRequest(true);
    }
}
