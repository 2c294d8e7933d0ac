/*
 * Queries end-of-visit data for a store, keyed by SR code and store code, with a POST call and
 * reads an M98027Response. The parameters go straight to UtilsGson.toJsonObject.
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
 * 结束拜访
 */
public class SelectEndVisitByCode extends WinServiceAddressProtocolBase<M98027Response> {
    private RequestPara mRequestPara;

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        // The last path segment matches the one SelectEndVist uses, but the service prefix, number
        // and version differ.
        return "api-sfa/api/sfapt/99027/v1/selectEndOfVisitByDealerSrSalerCode";
    }

    @Override
    protected JsonObject getPostBody() {
        return UtilsGson.toJsonObject(mRequestPara);
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken subclass keeps ResponseData<M98027Response> as a full generic type for
        // reading the reply.
        return new TypeToken<ResponseData<M98027Response>>() {
        }.getType();
    }

    public SelectEndVisitByCode(RequestPara requestPara) {
        mRequestPara = requestPara;
    }

    /**
     * Carries only the two codes and no visit ID.
     */
    public static class RequestPara {
        public String srCode;
        public String storeCode;
    }
}
