/*
 * Changes the store user's password by POST. The mobile number, password and verification code are
 * taken from the M1011Request given to the constructor and sent under keys of the same names. No
 * response model type is bound.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx;

import com.google.gson.JsonObject;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p10xx.model.M1011Request;

public class WinProtocol1011 extends WinProtocolRBBase {
    private M1011Request mRequest;

    public WinProtocol1011(M1011Request request) {
        mRequest = request;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jo = new JsonObject();

        // A null request yields an empty {} body. The three values are not defaulted, so a null
        // getter result reaches addProperty unchanged.
        if (null != mRequest) {
            jo.addProperty("storeMobile", mRequest.getStoreMobile());
            jo.addProperty("storePassword", mRequest.getStorePassword());
            jo.addProperty("verificationCode", mRequest.getVerificationCode());
        }

        return jo;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-store/store/security/1011/v1/storeUserUpdatePassword";
    }
}
