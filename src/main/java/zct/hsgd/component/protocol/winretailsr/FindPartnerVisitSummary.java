/*
 * Fetches the summary of one coordinated visit by visitId and storeCode. The body is the
 * serialized RequestPara, or {} when none was given, and the reply maps to StoreRemarkModel.
 * FindStoreRemark uses the same request shape and model on a different path.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.StoreRemarkModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 协同拜访 列表的备注打开详情
 */


public class FindPartnerVisitSummary extends WinServiceAddressProtocolBase<StoreRemarkModel> {


    /**
     * The field names double as JSON keys, so renaming one silently changes the request.
     */
    public static class RequestPara {
        public String visitId;
        public String storeCode;
    }

    private RequestPara mRequestPara;

    public FindPartnerVisitSummary(RequestPara mRequestPara) {
        this.mRequestPara = mRequestPara;
    }


    @Override
    protected JsonObject getPostBody() {
        JsonObject postBody;
        // A null RequestPara yields an empty object instead of a failure, so the call still goes
        // out, just without visitId or storeCode.
        if (mRequestPara != null) {
            postBody = UtilsGson.toJsonObject(mRequestPara);
        } else {
            postBody = new JsonObject();
        }
        return postBody;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<StoreRemarkModel>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sfa/api/sfapt/99059/v1/findPartnerVisitSummary";
    }
}
