/*
 * Sends a mobile number and info type to the dealer whitelist check and reads the reply as
 * ReportDealerInfomation.RequestPara. The reply is therefore decoded into the same field set that
 * the registration request submits.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 验证该人员是否存在/禁用
 */

public class ValidateDealerWhite extends WinServiceAddressProtocolBase<ReportDealerInfomation.RequestPara> {
    private RequestPara mPara;

    public ValidateDealerWhite(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        return mPara.toJson();
    }

    @Override
    protected Type getPojoType() {
        // Reusing the registration class means reply keys that match RequestPara field names are
        // filled, and missing ones keep their defaults, such as bankType -1.
        return new TypeToken<ResponseData<ReportDealerInfomation.RequestPara>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/Whitelist/security/1517/v1/validateDealerWhite";
    }

    public static class RequestPara {
        public String mobile;

        public String infoType;
        public JsonObject toJson() {
            JsonObject object=new JsonObject();
            object.addProperty("mobile", mobile);
            object.addProperty("infoType", infoType);
            return object;
        }
    }
}
