/*
 * Fetches a paged visit status list for a store with a POST call and reads the reply as a
 * SynergyVisitInfo inside a ResponseData wrapper. The constructor stores the request parameters.
 * getPostBody turns them into the JSON body, while getUrl and getPojoType fix the service path and
 * the reply type.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.SynergyVisitInfo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class GetSfaSrVisitStatusV6 extends WinServiceAddressProtocolBase<SynergyVisitInfo> {
    /**
     * May be null, in which case getPostBody posts an empty JSON object rather than converting
     * anything.
     */
    private RequestPara mRequestPara;

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sfa/api/sfsalerapt/100053/v6/getSfaSrVisitStatus";
    }

    @Override
    protected JsonObject getPostBody() {
        if (mRequestPara != null) {
            return UtilsGson.toJsonObject(mRequestPara);
        }

        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // ResponseData<SynergyVisitInfo>, which a plain class literal would lose to erasure.
        return new TypeToken<ResponseData<SynergyVisitInfo>>() {
        }.getType();
    }

    /**
     * pageNo and pageSize are Java ints, so they hold 0 when a caller never sets them, and the
     * store fields hold null.
     */
    public static class RequestPara {
        /**
         * 客代编码
         */
        public String storeCode;
        /**
         * 客代名称
         */
        public String storeName;
        /**
         * 当前页
         */
        public int pageNo;
        /**
         * 每页数量
         */
        public int pageSize;
    }

    public GetSfaSrVisitStatusV6(RequestPara requestPara) {
        mRequestPara = requestPara;
    }
}
