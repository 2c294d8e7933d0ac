/*
 * Fetches order details and order meal data through two request protocols and hands the parsed
 * results to the caller's IMallCallback. Each method builds its protocol from the application
 * context and the request, attaches a result listener, and only then sends, so the listener is in
 * place before any result can arrive. The listener sends a nonzero error code or a JSON parse
 * failure to onFail, a successful parse to onSucc, and a missing response to onFail keyed by the
 * request id. The two methods share no state.
 */
package zct.hsgd.component.manager.ordermanager.impl;

import org.json.JSONObject;

import zct.hsgd.component.manager.ordermanager.IOrderInfoManager;
import zct.hsgd.component.protocol.p7xx.WinProtocol715;
import zct.hsgd.component.protocol.p7xx.WinProtocol798;
import zct.hsgd.component.protocol.p7xx.model.M715Request;
import zct.hsgd.component.protocol.p7xx.model.M715Response;
import zct.hsgd.component.protocol.p7xx.model.M798Request;
import zct.hsgd.component.protocol.p7xx.model.M798Response;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.winif.IMallCallback;

public class OrderInfoManagerImpl implements IOrderInfoManager {

    @Override
    public void loadOrderDetail(M798Request request, final IMallCallback<M798Response> callback) {
        final WinProtocol798 protocol798 = new WinProtocol798(WinBase.getApplication(), request);
        protocol798.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response response, String taskId) {
                if (null != response) {
                    // Any nonzero mError is treated as a failure and the content is never parsed.
                    if (response.mError != 0) {
                        loadDataError(response);
                    } else {
                        try {
                            // Malformed content makes JSONObject throw, and the catch sends it to
                            // loadDataError; because mError is 0 on this branch, the caller gets
                            // code 0 and the message looked up for 0.
                            JSONObject resultObj = new JSONObject(response.mContent);
                            M798Response result = new M798Response(resultObj);
                            if (null != callback) {
                                // The raw content is passed along with the model, so callers can
                                // read fields the model does not map.
                                callback.onSucc(result, response.mContent);
                            }
                        } catch (Exception e) {
                            loadDataError(response);
                        }
                    }
                } else if (null != callback) {
                    // With no response there is no error code, so the request id is passed as the
                    // code and used for the message lookup.
                    callback.onFail(requestId, ErrorInfoConstants.getErrMsg(requestId), "");
                }
                // This runs on every branch, success or failure, so the protocol drops this
                // listener once a result has been handled.
                protocol798.removeCallback();
            }

            private void loadDataError(Response response) {
                if (null != callback) {
                    callback.onFail(response.mError, ErrorInfoConstants.getErrMsg(response.mError), "");
                }
            }

        });
        protocol798.sendRequest(true);
    }

    @Override
    public void orderDetailMeal(M715Request request, final IMallCallback<M715Response> callback) {
        final WinProtocol715 protocol715 = new WinProtocol715(WinBase.getApplication(), request);
        protocol715.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response response, String taskId) {
                if (response != null) {
                    if (response.mError != 0) {
                        loadDataError(response);
                    } else {
                        try {
                            JSONObject resultObj = new JSONObject(response.mContent);
                            M715Response result = new M715Response(resultObj);
                            if (null != callback) {
                                callback.onSucc(result, response.mContent);
                            }
                        } catch (Exception e) {
                            loadDataError(response);
                        }
                    }
                } else if (null != callback) {
                    callback.onFail(requestId, ErrorInfoConstants.getErrMsg(requestId), "");
                }
                protocol715.removeCallback();
            }

            private void loadDataError(Response response) {
                if (null != callback) {
                    callback.onFail(response.mError, ErrorInfoConstants.getErrMsg(response.mError), "");
                }
            }

        });
        // Sent last, after setCallback, so the result cannot reach the protocol before the
        // listener is attached.
        protocol715.sendRequest(true);
    }

}
