/*
 * Performs a store login by POST and ties the reply to M1008Response. The M1008Request given to
 * the constructor is read each time getPostBody runs, so changes made to it after construction
 * show up in the body. A null request sends an empty {} body, and the JSON carries nine keys
 * whenever the request is non-null.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.component.protocol.winretailrb.p10xx.model.M1008Request;
import zct.hsgd.component.protocol.winretailrb.p10xx.model.M1008Response;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

public class WinProtocol1008 extends WinProtocolRBBase<M1008Response> {
    private M1008Request mRequest;

    public WinProtocol1008(M1008Request request) {
        mRequest = request;
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jo = new JsonObject();

        if (null != mRequest) {
            jo.addProperty("loginFlag", mRequest.getLoginFlag());
            // platform comes from WinBase, not from the request, so every non-null request carries
            // the same value for it.
            jo.addProperty("platform", WinBase.getGroupString());
            jo.addProperty("loginPasswordFlag", mRequest.getLoginPasswordFlag());
            // openid, shopOwnerImg, verificationCode and the nickname fall back to an empty string
            // when null, so they are always sent as strings. loginFlag, loginPasswordFlag,
            // storeMobile and storePassword are passed unchanged.
            jo.addProperty("openid", null != mRequest.getOpenid() ? mRequest.getOpenid() : "");
            jo.addProperty("shopOwnerImg", null != mRequest.getShopOwnerImg() ? mRequest.getShopOwnerImg() : "");
            jo.addProperty("storeMobile", mRequest.getStoreMobile());
            jo.addProperty("storePassword", mRequest.getStorePassword());
            jo.addProperty("verificationCode", null != mRequest.getVerificationCode() ? mRequest.getVerificationCode() : "");
            // The JSON key wechatName is filled from getNickName, not from a getter of the same
            // name, so renaming either side means changing this line.
            jo.addProperty("wechatName", null != mRequest.getNickName() ? mRequest.getNickName() : "");
        }

        return jo;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<M1008Response>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-store/store/security/1008/v1/storeLogin";
    }
}
