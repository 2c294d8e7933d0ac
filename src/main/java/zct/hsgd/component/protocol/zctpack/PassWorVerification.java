/*
 * Describes a POST request that sends a mobile number and SMS type for password verification, with
 * the response left as a raw JsonObject inside ResponseData.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class PassWorVerification extends WinServiceAddress6Base<JsonObject> {
    public static class RequestPara {
        public String mobile;       // 手机号
        public String smsType;      // 短信类型

        /**
         * Builds the body by hand with fixed keys; Gson's addProperty stores a null field as JSON
         * null, so both keys are always present.
         */
        public JsonObject toJson() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mobile", mobile);
            jsonObject.addProperty("smsType", smsType);
            return jsonObject;
        }
    }

    private RequestPara mPara;

    public PassWorVerification(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // There is no null check here, so para must be non-null when the body is built.
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<JsonObject>>() {}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/userLogin/1300121/v1/passworVerification";
    }
}
