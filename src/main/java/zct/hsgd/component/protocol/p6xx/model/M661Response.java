/*
 * Parses a reply that carries payment credentials. The constructor reads the JSON string once and
 * keeps a QR code, an app payment parameter string and the real order number, all exposed through
 * getters. Everything is read from under the credential object except realOrderNo, which is read
 * only when credential is present. Malformed JSON is logged and leaves all three fields null.
 */
package zct.hsgd.component.protocol.p6xx.model;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 获取支付二维码
 */
public class M661Response {

    private static final String QR_CODE = "qr_code";
    private static final String WECHAT_CSB = "wechat_csb";
    private static final String ALIPAY_APP = "alipay_app";
    private static final String PARAM = "param";
    private static final String ALIPAY_CSB = "alipay_csb";
    private static final String REAL_ORDERNO = "realOrderNo";
    private static final String CREDENTIAL = "credential";

    private String mQrCode;
    private String mParam;
    private String mOrderNum;

    public M661Response(String result) {
        try
        {
            JSONObject object = new JSONObject(result);
            //判断是否存在"credential"字段
            if(object.has(CREDENTIAL)){
                // optJSONObject returns null when credential is not an object, so a string or
                // array there is skipped without error, although realOrderNo below is still read.
                JSONObject credentialObject = object.optJSONObject(CREDENTIAL);
                //判断微信支付标志是否存在
                if(credentialObject!=null&&credentialObject.has(WECHAT_CSB)){
                    JSONObject csbObject = credentialObject.optJSONObject(WECHAT_CSB);
                    if(csbObject!=null){
                        mQrCode = csbObject.optString(QR_CODE);
                    }
                }
                //判断阿里APP支付标志是否存在
                if(credentialObject!=null&&credentialObject.has(ALIPAY_APP)){
                    JSONObject alipayAppObject = credentialObject.optJSONObject(ALIPAY_APP);
                    if(alipayAppObject!=null){
                        mParam = alipayAppObject.optString(PARAM);
                    }
                }
                //判断阿里扫码支付标志是否存在
                if(credentialObject!=null&&credentialObject.has(ALIPAY_CSB)){
                    // This check runs after the wechat_csb one, so when both keys exist the
                    // alipay_csb qr_code overwrites the earlier value in mQrCode.
                    JSONObject alipayCSBObject = credentialObject.optJSONObject(ALIPAY_CSB);
                    if(alipayCSBObject!=null){
                        mQrCode = alipayCSBObject.optString(QR_CODE);
                    }
                }
                //判断订单是否存在
                if(object.has(REAL_ORDERNO)){
                    mOrderNum = object.optString(REAL_ORDERNO);
                }
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    public String getQrCode() {
        return mQrCode;
    }

    public String getParam() {
        return mParam;
    }

    public String getOrderNum() {
        return mOrderNum;
    }

    /**
     * The only setter, so a caller can replace the order number after parsing.
     */
    public void setOrderNum(String orderNum) {
        mOrderNum = orderNum;
    }
}
