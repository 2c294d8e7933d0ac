/*
 * Asks the dealer whitelist service to send a verification code to a mobile number and reads back
 * an untyped result. The caller sets RequestPara.mobile, and getPostBody turns it into a one-key
 * body through toJson.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
* 获取手机验证码
*/

public class SmsSendMobile extends WinServiceAddressProtocolBase<Object> {
    private RequestPara mPara;

    public SmsSendMobile(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // Throws NullPointerException when the constructor was given a null parameter object.
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<Object>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/Whitelist/security/1513/v1/smsSendMobile";
    }

    public static class RequestPara {
        public String mobile;

        public JsonObject toJson() {
            JsonObject object=new JsonObject();
            object.addProperty("mobile", mobile);
            return object;
        }
    }
}
