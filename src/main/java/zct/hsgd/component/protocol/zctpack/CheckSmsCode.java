/*
 * Posts a mobile number and SMS code to the login service and reads the reply as a ResponseData
 * around a loose JsonObject, so callers read fields out by name. The body comes from the
 * RequestPara given to the constructor, or is an empty object when that is null.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 校验短信接口
 */
public class CheckSmsCode extends WinServiceAddress6Base<JsonObject> {

    public static class RequestPara {
        public String preUserMobile;
        public String smsCode;
    }

    private RequestPara mPara;

    public CheckSmsCode(RequestPara p) {
        mPara = p;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/userLogin/1300123/v1/checkSmsCode";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<JsonObject>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected JsonObject getPostBody() {
        if (mPara != null) {
            return UtilsGson.toJsonObject(mPara);
        }
        return new JsonObject();
    }
}
