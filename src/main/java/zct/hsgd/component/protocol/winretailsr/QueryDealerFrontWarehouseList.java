/*
 * Requests a paged dealer list with a POST call and reads the reply as PartnerListData. Building
 * the body has a side effect. When parameters exist, their latitude and longitude are first saved
 * through UtilsLocHistory under a fixed tag, and only then converted with UtilsGson. Each body
 * build with parameters therefore records one location entry.
 */
package zct.hsgd.component.protocol.winretailsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretailsr.model.PartnerListData;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class QueryDealerFrontWarehouseList extends WinServiceAddressProtocolBase<PartnerListData> {
    private RequestPara mRequestPara;

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-sr/api/dealerManager/13901/v5/queryDealerFrontWarehouseList";
    }

    @Override
    protected JsonObject getPostBody() {
        if (mRequestPara != null) {
            // Runs before the conversion on each call of getPostBody, passing lat and lon as the
            // strings held.
            UtilsLocHistory.save("qdfw", mRequestPara.lat, mRequestPara.lon);
            return UtilsGson.toJsonObject(mRequestPara);
        }

        // With no parameters nothing is recorded, and an empty object is posted.
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<PartnerListData>>() {
        }.getType();
    }

    /**
     * Paging uses pageNum and pageSize. The coordinates are held as strings, so no number
     * formatting happens on this side.
     */
    public static class RequestPara {
        public int pageNum;
        public int pageSize;
        /**
         * 排序规则,与调用"我的小白"查询时 一致
         */
        public String sortType;
        public List<String> groupIdList;
        /**
         * 经纬度
         */
        public String lat;
        public String lon;
        public String dealerNameOrMobile;
        public List<String> typeFlags;
    }

    public QueryDealerFrontWarehouseList(RequestPara requestPara) {
        mRequestPara = requestPara;
    }
}
