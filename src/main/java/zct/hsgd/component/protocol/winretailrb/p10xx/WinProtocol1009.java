/*
 * Asks the server to send a verification code by POST, reusing the login model M1008Request as its
 * input. Only five of that model's values go into the body, and no response model type is bound.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx;

import com.google.gson.JsonObject;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p10xx.model.M1008Request;

public class WinProtocol1009 extends WinProtocolRBBase {
    private M1008Request mRequest;

    public WinProtocol1009(M1008Request request) {
        mRequest = request;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jo = new JsonObject();

        if (null != mRequest) {
            jo.addProperty("loginFlag", mRequest.getLoginFlag());
            // openid and shopOwnerImg fall back to an empty string when null, while storeMobile
            // and the code type are sent as the getters return them.
            jo.addProperty("openid", null != mRequest.getOpenid() ? mRequest.getOpenid() : "");
            jo.addProperty("shopOwnerImg", null != mRequest.getShopOwnerImg() ? mRequest.getShopOwnerImg() : "");
            jo.addProperty("storeMobile", mRequest.getStoreMobile());
            // The key is spelled verificationCodetype and takes its value from
            // getmVerificationCodetype.
            jo.addProperty("verificationCodetype", mRequest.getmVerificationCodetype());
        }

        return jo;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-store/store/security/1009/v1/sendVerification";
    }
}
