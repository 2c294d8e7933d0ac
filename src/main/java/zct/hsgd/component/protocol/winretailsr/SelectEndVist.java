/*
 * Queries end-of-visit data with a POST call that carries an SR code, a store code and a visit ID,
 * and reads an M98027Response. The parameters are converted with UtilsGson, or replaced by an
 * empty JSON object when none were given.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.p9xx.model.M98027Response;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class SelectEndVist extends WinServiceAddressProtocolBase<M98027Response> {
    private RequestPara mRequestPara;

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sfa/api/sfsalerapt/100027/v1/selectEndOfVisitByDealerSrSalerCode";
    }

    @Override
    protected JsonObject getPostBody() {
        if (mRequestPara != null) {
            return UtilsGson.toJsonObject(mRequestPara);
        }

        // Without parameters, none of the three identifiers are sent.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<M98027Response>>() {
        }.getType();
    }

    public SelectEndVist(RequestPara requestPara) {
        mRequestPara = requestPara;
    }

    /**
     * Differs from SelectEndVisitByCode's parameters by the added visitId, and it posts to a
     * different service prefix and version.
     */
    public static class RequestPara {
        public String srCode;
        public String storeCode;
        public String visitId;
    }
}
