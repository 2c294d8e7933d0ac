/*
 * Posts a mobile number to the dealer report mobile validation path and decodes the reply as
 * ReportDealerInfomation.RequestPara. The constructor keeps the caller's RequestPara, and
 * getPostBody delegates to its toJson, so mPara must be non-null.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 手机验证
 * */
public class ValidateMobile extends WinServiceAddressProtocolBase<ReportDealerInfomation.RequestPara> {
    private RequestPara mPara;

    public ValidateMobile(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
       return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ReportDealerInfomation.RequestPara>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/dealerReport/security/1500202/v1/validateMobile";
    }

    public static class RequestPara {
        public String mobile;

        public JsonObject toJson() {
            JsonObject object=new JsonObject();
            // A null mobile is sent as JsonNull.
            object.addProperty("mobile", mobile);
            return  object;
        }
    }
}
