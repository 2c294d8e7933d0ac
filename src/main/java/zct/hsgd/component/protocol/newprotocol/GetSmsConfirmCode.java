/*
 * Requests an SMS confirmation code for an order and a mobile number. It posts through
 * WinServiceAddress6Base and keeps the response data as a raw JsonObject for the caller to read.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class GetSmsConfirmCode extends WinServiceAddress6Base<JsonObject> {
    private RequestPara mPara;

    public GetSmsConfirmCode(RequestPara para) {
        mPara = para;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/userLogin/security/1300124/v1/getSmsConfirmCode";
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<JsonObject>>() {
        }.getType();
    }

    @Override
    protected JsonObject getPostBody() {
        if (mPara != null) {
            // UtilsGson converts the whole RequestPara, so there is no hand-written toJson to keep
            // in step with orderNo and mobile.
            return UtilsGson.toJsonObject(mPara);
        } else {
            // Without parameters, an empty body is posted.
            return new JsonObject();
        }
    }

    public static class RequestPara {
        public String orderNo;
        public String mobile;
    }
}
