/*
 * Wraps coupon requests and an image upload as asynchronous protocol calls that report back
 * through callbacks. Each coupon method builds one protocol object for the request, attaches a
 * one-shot result handler, then sends the request. The handler parses the JSON in the response
 * content into the type the caller expects and passes the raw content along with it. For coupon
 * calls the handler detaches itself once it has reported. The upload reports to the image
 * interface given to the constructor instead of to a per-call callback.
 */
package zct.hsgd.component.couponsmgr;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.R;
import zct.hsgd.component.manager.IImgImpl;
import zct.hsgd.component.protocol.datamodle.M898Response;
import zct.hsgd.component.protocol.p11xx.WinProtocol1101;
import zct.hsgd.component.protocol.p11xx.WinProtocol1103;
import zct.hsgd.component.protocol.p11xx.WinProtocol1104;
import zct.hsgd.component.protocol.p11xx.WinProtocol1105;
import zct.hsgd.component.protocol.p11xx.WinProtocol1106;
import zct.hsgd.component.protocol.p11xx.model.M1101Response;
import zct.hsgd.component.protocol.p11xx.model.M1103Request;
import zct.hsgd.component.protocol.p11xx.model.M1105Response;
import zct.hsgd.component.protocol.p8xx.WinProtocol899;
import zct.hsgd.component.protocol.p8xx.model.M898UploadRequest;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.ParserConstants;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.winbase.winlog.WinLog;

public class CouponsManager {
    /**
     * Receiver for upload results; may be null, in which case upload results are dropped after
     * parsing.
     */
    private IImgImpl mIml;

    public CouponsManager(IImgImpl iImgImpl) {
        this.mIml = iImgImpl;
    }

    /**
     * Asks for the coupon list tied to a mobile number and delivers it as a list of M1101Response.
     */
    public void getCouponsList(Context context, String mobile, final IMallCallback<List<M1101Response>> callback) {
        final WinProtocol1101 sProtocol = new WinProtocol1101(context, mobile);
        sProtocol.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response response, String s) {
                if (response.mError == 0) {
                    List<M1101Response> data = null;
                    try {
                        JSONObject jobj = new JSONObject(response.mContent);
                        JSONArray jarr = jobj.optJSONArray("couponList");
                        // A missing or empty "couponList" leaves data null, so callers get null
                        // rather than an empty list.
                        if (jarr != null && jarr.length() > 0) {
                            data = new ArrayList<>();
                            for (int j = 0; j < jarr.length(); j++) {
                                data.add(new M1101Response(jarr.optJSONObject(j)));
                            }
                        }
                    } catch (JSONException e) {
                        WinLog.e(e);
                        WinLog.e(e.getMessage());
                        callback.onFail(ParserConstants.ERROR_CODE_UNKNOWN, s, response.mContent);
                        // The early return skips the removal at the end of the handler, so the
                        // callback is detached here too.
                        sProtocol.removeCallback();
                        return;
                    }
                    callback.onSucc(data, response.mContent);
                } else {
                    callback.onFail(response.mError, s, response.mContent);
                }
                // Detaches the handler after a success or a server error; this line only runs when
                // the early return above was not taken.
                sProtocol.removeCallback();
            }
        });
        sProtocol.sendRequest(true);
    }

    /**
     * Submits a new coupon and reports the "redPackageId" the server assigns to it.
     */
    public void createCoupon(Context context, M1103Request coupon, final IMallCallback<String> callback) {
        final WinProtocol1103 sProtocol = new WinProtocol1103(context, coupon);
        sProtocol.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response response, String s) {
                if (response.mError == 0) {
                    String redPackageId = null;
                    try {
                        JSONObject jobj = new JSONObject(response.mContent);
                        if (jobj != null) {
                            // optString yields an empty string, not null, when the key is absent,
                            // so success can carry "".
                            redPackageId = jobj.optString("redPackageId");
                        }
                    } catch (JSONException e) {
                        WinLog.e(e);
                        WinLog.e(e.getMessage());
                        callback.onFail(ParserConstants.ERROR_CODE_UNKNOWN, s, response.mContent);
                        sProtocol.removeCallback();
                        return;
                    }
                    callback.onSucc(redPackageId, response.mContent);
                } else {
                    callback.onFail(response.mError, s, response.mContent);
                }
                sProtocol.removeCallback();
            }
        });
        sProtocol.sendRequest(true);
    }

    /**
     * Fetches receive details for one coupon and wraps the whole JSON body in an M1105Response.
     */
    public void getCouponReceiveDetails(Context context, String couponId, final IMallCallback<M1105Response> callback) {
        final WinProtocol1105 sProtocol = new WinProtocol1105(context, couponId);
        sProtocol.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response response, String s) {
                if (response.mError == 0) {
                    M1105Response response1105 = null;
                    try {
                        JSONObject jobj = new JSONObject(response.mContent);
                        response1105 = new M1105Response(jobj);
                    } catch (JSONException e) {
                        WinLog.e(e);
                        WinLog.e(e.getMessage());
                    }
                    callback.onSucc(response1105, response.mContent);
                } else {
                    callback.onFail(response.mError, s, response.mContent);
                }
                sProtocol.removeCallback();
            }
        });
        sProtocol.sendRequest(true);
    }

    /**
     * Checks whether the mobile number may still receive the coupon, as a boolean.
     */
    public void getCouponCanReceive(Context context, String mobile, String coupon, final IMallCallback<Boolean> callback) {
        final WinProtocol1106 sProtocol = new WinProtocol1106(context, mobile, coupon);
        sProtocol.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response response, String s) {
                if (response.mError == 0) {
                    boolean data = false;
                    try {
                        JSONObject jobj = new JSONObject(response.mContent);
                        if (jobj != null) {
                            String result = jobj.optString("result");
                            if (!TextUtils.isEmpty(result)) {
                                // Only the exact string "1" maps to true; "0", any other value, a
                                // missing key or a parse error all leave false.
                                data = result.equals("1") ? true : false;
                            }
                        }
                    } catch (JSONException e) {
                        WinLog.e(e);
                        WinLog.e(e.getMessage());
                    }
                    callback.onSucc(data, response.mContent);
                } else {
                    callback.onFail(response.mError, s, response.mContent);
                }
                sProtocol.removeCallback();
            }
        });
        sProtocol.sendRequest(true);
    }

    /**
     * Claims a coupon for a mobile number and reports the server's "result" string unchanged.
     */
    public void receiveCoupon(Context context, String mobile, String couponId, final IMallCallback<String> callback) {
        // The protocol is built with couponId first and mobile second, the reverse of this
        // method's parameter order.
        final WinProtocol1104 sProtocol = new WinProtocol1104(context, couponId, mobile);
        sProtocol.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response response, String s) {
                if (response.mError == 0) {
                    String result = null;
                    try {
                        JSONObject jobj = new JSONObject(response.mContent);
                        result = jobj.optString("result");
                    } catch (JSONException e) {
                        WinLog.e(e);
                        WinLog.e(e.getMessage());
                        callback.onFail(ParserConstants.ERROR_CODE_UNKNOWN, s, response.mContent);
                        sProtocol.removeCallback();
                        return;
                    }
                    callback.onSucc(result, response.mContent);
                } else {
                    callback.onFail(response.mError, s, response.mContent);
                }
                sProtocol.removeCallback();
            }
        });
        sProtocol.sendRequest(true);
    }

    /**
     * Uploads an image request on the application context and reports the outcome to mIml.
     */
    public void uploadBitmap(M898UploadRequest m898UploadRequest) {
        final WinProtocol899 sProtocol = new WinProtocol899(WinBase.getApplicationContext(), m898UploadRequest);

        sProtocol.setCallback(new IOnResultCallback() {
            @Override
            public void onProtocolResult(int requestId, Response response, String msg) {
                // requestComplete is called before the error code is looked at, so it fires once
                // for every result, success or failure.
                if (mIml != null)
                    mIml.requestComplete();
                if (response.mError == 0) {
                    List<M898Response> datas = new ArrayList<M898Response>();
                    M898Response results = sProtocol.getM898Response();
                    // A zero error code is not enough on its own: the upload only counts as
                    // successful if the parsed M898Response has at least one item.
                    boolean issucc = response != null && !UtilsCollections.isEmpty(results.getItems());
                    if (issucc) {
                        datas.add(results);
                        if (mIml != null)
                            mIml.showImgsSuccess("imgupload", null, datas);
                    } else {
                        if (mIml != null)
                            mIml.showError(WinBase.getApplication().getString(R.string.user_sign_failed_img));
                    }
                } else {
                    // Server errors are turned into a message through the shared error-code table.
                    if (mIml != null)
                        mIml.showError(ErrorInfoConstants.getErrMsg(response.mError));
                }
            }
        });
        sProtocol.sendRequest(false);
    }
}
