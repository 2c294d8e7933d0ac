/*
 * Asks whether the current customer already has a distribution record by POSTing its customer id
 * under customerIdB. The reply is read into CheckIsExist, with distId, shareSwitch and scene all
 * as strings.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/**
 * zct check if authorize wechat user
 */
public  class WechatAuthCheckIsExist extends WinProtocolRBBase<WechatAuthCheckIsExist.CheckIsExist> {


    @Override
    protected HashMap<String, String> getParameter() {
        // Sends no query parameters, because the id goes in the body.
        return new HashMap<>();
    }


    @Override
    protected JsonObject getPostBody() {
        JsonObject object = new JsonObject();
        // The customer id is read when the body is built, not when the request object is created.
        object.addProperty("customerIdB", WinBase.getCustomerId());

        return object;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<CheckIsExist>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
        }

    @Override
    protected String getUrl() {
        return "api-distribute/customer/security/13101/v1/checkIsExist";
    }

    /**
     * All three fields stay null when the reply lacks their keys.
     */
    public class CheckIsExist implements Serializable {

        @SerializedName("distId")
        @Expose
        public String distId;
        @SerializedName("shareSwitch")
        @Expose
        public String shareSwitch;
        @SerializedName("scene")
        @Expose
        public String scene;
    }

}
