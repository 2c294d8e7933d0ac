/*
 * Posts a mobile number to the dealer whitelist SMS code validation path and reads back a
 * ReportType. RequestPara.toJson builds a body holding the mobile key, and getPostBody needs a
 * non-null mPara.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.ReportType;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/*验证短信验证码*/
public class SmsCodevalidate extends WinServiceAddressProtocolBase<ReportType> {
    private RequestPara mPara;

    public SmsCodevalidate(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ReportType>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/Whitelist/security/1513/v1/smsCodevalidate";
    }

    public static class RequestPara {
        public String mobile;

        /**
         * A null mobile is sent as JsonNull, and no format check happens before the request.
         */
        public JsonObject toJson() {
            JsonObject object=new JsonObject();
            object.addProperty("mobile", mobile);
            return object;
        }
    }
}
