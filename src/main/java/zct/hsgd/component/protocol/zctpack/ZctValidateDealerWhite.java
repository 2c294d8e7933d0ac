/*
 * Describes a POST request that checks a mobile number against the dealer whitelist for a given
 * infoType, with the result parsed into a ReportType. Parameters are kept from construction and
 * turned into JSON only when the body is built.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.ReportType;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 校验经销商白名单
 */
public class ZctValidateDealerWhite extends WinServiceAddress6Base<ReportType> {

    public static class RequestPara{
        public String mobile;
        public String infoType;
    }

    private RequestPara mPara;

    public ZctValidateDealerWhite(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        if (mPara != null) {
            return UtilsGson.toJsonObject(mPara);
        }
        // Without parameters an empty JSON object is posted, so the server receives neither mobile
        // nor infoType.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<ReportType>>() {}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-dealer/api/Whitelist/security/1517/v1/validateDealerWhite";
    }
}
