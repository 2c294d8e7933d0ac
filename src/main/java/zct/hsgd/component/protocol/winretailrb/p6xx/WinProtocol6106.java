/*
 * Requests a verification code by POSTing a mobile number and a withdraw type. No response type is
 * overridden, so decoding is left to WinProtocolRBBase's default.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx;

import com.google.gson.JsonObject;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;

public class WinProtocol6106 extends WinProtocolRBBase {

    private String mMobile;

    private int mType;

    public WinProtocol6106(String mobile, int type) {
        mMobile = mobile;
        mType = type;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject obj = new JsonObject();
        obj.addProperty("mobile", mMobile);
        // The int type is sent as a JSON number under "withdrawType", and a null mobile becomes a
        // JSON null.
        obj.addProperty("withdrawType", mType);
        return obj;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-pay/pay/6106/v1/verificationCode";
    }
}
