/*
 * Lists assistants waiting for a coordinated visit, page by page. RequestPara is serialized into
 * the body, or {} if it is null, and the reply maps to SrSalerVisitListData. FindSrSalerVisit
 * reads the same model, but this request adds visitType and appointCustomerId and calls a
 * different path.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.SrSalerVisitListData;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 查询待协访的导购
 */

public class FindSrSaler extends WinServiceAddressProtocolBase<SrSalerVisitListData> {

    /**
     * pageNo, pageSize and visitType are plain ints that read 0 until assigned. The String fields
     * start as null.
     */
    public static class RequestPara {
        public int pageNo;
        public int pageSize;
        public String filterType;
        public int visitType;
        public String storeName; // 门店名称
        public String appointCustomerId;
    }

    private RequestPara mRequestPara;

    public FindSrSaler(RequestPara mRequestPara) {
        this.mRequestPara = mRequestPara;
    }


    @Override
    protected JsonObject getPostBody() {
        JsonObject postBody;
        if (mRequestPara != null) {
            postBody = UtilsGson.toJsonObject(mRequestPara);
        } else {
            postBody = new JsonObject();
        }
        return postBody;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<SrSalerVisitListData>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    /**
     * Number 100032 and version v2 are part of the path; FindSrSalerVisit uses 100031 in the same
     * group.
     */
    @Override
    protected String getUrl() {
        return "api-sfa/api/sfsalerapt/100032/v2/findSrSaler";
    }
}
