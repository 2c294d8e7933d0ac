/*
 * Describes a POST request that asks the server to send an SMS verification code to a mobile
 * number for a given SMS type, returning the raw response as a JsonObject.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 发送短信验证码
 */
public class RegisterSmsCode extends WinServiceAddress6Base<JsonObject> {
    public static class RequestPara {
        public String mobile;       // 手机号
        public String smsType;      // 短信类型

        /**
         * The fixed keys mobile and smsType are always written; Gson turns a null field into JSON
         * null instead of dropping it.
         */
        public JsonObject toJson() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mobile", mobile);
            jsonObject.addProperty("smsType", smsType);
            return jsonObject;
        }
    }

    private RequestPara mPara;

    public RegisterSmsCode(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // Para is dereferenced without a check, so it must not be null.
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
        return "api-customer/api/userLogin/1300122/v1/registerSmsCode";
    }
}
