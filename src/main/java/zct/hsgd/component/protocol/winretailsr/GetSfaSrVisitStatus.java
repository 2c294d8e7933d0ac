/*
 * Pages through visit status records filtered by store name or code. The RequestPara is serialized
 * into the body, or {} when it is null, and the reply is parsed as SynergyVisitInfo.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.SynergyVisitInfo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * 获取案点状态
 */


public class GetSfaSrVisitStatus extends WinServiceAddressProtocolBase<SynergyVisitInfo> {
    /**
     * pageNo and pageSize read 0 unless set, while storeName and storeCode start as null.
     */
    public static class RequestPara {
        public int pageNo;
        public int pageSize;
        public String storeName;
        public String storeCode;
    }

    private RequestPara mRequestPara;

    public GetSfaSrVisitStatus(RequestPara mRequestPara) {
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

    /**
     * The TypeToken subclass carries the full ResponseData<SynergyVisitInfo> type past erasure, so
     * Gson can fill the nested model.
     */
    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<SynergyVisitInfo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sfa/api/sfsalerapt/100053/v2/getSfaSrVisitStatus";
    }
}
