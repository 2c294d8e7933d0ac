/*
 * Posts srMobile and preUserMobile to look up pre-registration user info, reading the reply as a
 * raw JsonObject inside ResponseData. The RequestPara from the constructor is serialized as the
 * body, and an empty object is sent when it is null.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class CrmFindPreRegUserInfo135 extends WinServiceAddress6Base<JsonObject> {

    private RequestPara mPara;

    public CrmFindPreRegUserInfo135(RequestPara p) {
        mPara = p;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/userLogin/1300135/v1/CrmFindPreRegUserInfo135";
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

    public static class RequestPara {
        public String srMobile;
        public String preUserMobile;

    }
}
