/*
 * Saves a remark for a store visit as a POST call and reads an M98027Response. It posts the same
 * three string fields as SavePartnerVisitSummary, a visit ID, a store code and a remark, but to a
 * different service path. When no parameters were given, it posts an empty JSON object instead.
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
public class SaveStoreRemark extends WinServiceAddressProtocolBase<M98027Response> {
    private RequestPara mRequestPara;

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sfa/api/sfsalerapt/100029/v2/saveStoreRemark";
    }

    @Override
    protected JsonObject getPostBody() {
        if (mRequestPara != null) {
            return UtilsGson.toJsonObject(mRequestPara);
        }

        // Without parameters the body carries none of the three fields.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<M98027Response>>() {
        }.getType();
    }

    /**
     * All three fields are strings that stay null when unset.
     */
    public static class RequestPara {
        public String visitId;
        public String storeCode;
        public String remark;
    }

    public SaveStoreRemark(RequestPara requestPara) {
        mRequestPara = requestPara;
    }
}
