/*
 * Binds an account by POSTing the nickname, openid, mobile and verification code taken from an
 * M6110Request. No response type is declared here.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx;

import com.google.gson.JsonObject;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p6xx.model.M6110Request;

public class WinProtocol6110 extends WinProtocolRBBase {

    private M6110Request mRequest;

    public WinProtocol6110(M6110Request request) {
        mRequest = request;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject obj = new JsonObject();
        // A null request leaves the body as {}.
        if(null != mRequest){
            obj.addProperty("nick", mRequest.getNickName());
            obj.addProperty("openid", mRequest.getOpenId());
            obj.addProperty("mobile", mRequest.getMobile());
            // getCode is sent as "verificationCode" and getNickName as "nick", and those keys are
            // what the request carries.
            obj.addProperty("verificationCode", mRequest.getCode());
        }
        return obj;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-pay/pay/6110/v1/bindWeixiAccount";
    }
}
