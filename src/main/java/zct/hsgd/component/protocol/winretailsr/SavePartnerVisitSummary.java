/*
 * Ends a visit by posting a visit ID, a store code and a remark, and reads an M98027Response from
 * ResponseData. The parameters are converted with UtilsGson, or replaced by an empty JSON object
 * when none were given.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p9xx.model.M98027Response;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 协销结束拜访
 */
public class SavePartnerVisitSummary extends WinServiceAddressProtocolBase<M98027Response> {
    private RequestPara mRequestPara;

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sfa/api/sfapt/99058/v1/savePartnerVisitSummary";
    }

    @Override
    protected JsonObject getPostBody() {
        if (mRequestPara != null) {
            return UtilsGson.toJsonObject(mRequestPara);
        }

        // An empty body is still posted in this case, so the remark, which the field note marks as
        // not allowed to be empty, is absent.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken subclass keeps the generic type ResponseData<M98027Response> for reading
        // the reply.
        return new TypeToken<ResponseData<M98027Response>>() {
        }.getType();
    }

    public SavePartnerVisitSummary(RequestPara requestPara) {
        mRequestPara = requestPara;
    }

    public static class RequestPara {
        /**
         * 协销计划表ID
         */
        public String visitId;
        public String storeCode;
        /**
         * 结束拜访备注，不可空
         */
        public String remark;
    }
}
