/*
 * Requests one page of finished orders for a user within a start and end date, declaring the reply
 * as ResponseData of a WinPojoPager of WinPojoOrder. A RequestPara holds the five values as
 * strings. getPostBody renders them as JSON and getParameter renders them as a query map, both
 * under the same five keys. This class sets no server root itself.
 */
package zct.hsgd.component.protocol.retailexpress.order;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoOrder;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 *
 *
 * 功能描述: 已完单列表接口
 *
 */
public final class WinComplateOrdersProtocol extends WinOrderProtocol<WinPojoPager<WinPojoOrder>> {

    /**
     * Every field is a String, including the page number and size, so the caller formats them, for
     * example "1" and "20". Nothing here checks that the dates are in order or that the page is
     * positive.
     */
    public static class RequestPara {
        public String mPageNo;
        public String mPageSize;
        public String mStartDate;
        public String mEndDate;
        public String mUserId;

        /**
         * A null field becomes JSON null under its key, so all five keys are always present.
         */
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("pageNo", mPageNo);
            json.addProperty("pageSize", mPageSize);
            json.addProperty("startDate", mStartDate);
            json.addProperty("endDate", mEndDate);
            json.addProperty("userId", mUserId);
            return json;
        }

        /**
         * Builds a fresh map on each call with the same keys as toJson. A null field is kept as a
         * null value under its key.
         */
        public HashMap<String, String> toHashMap() {
            HashMap<String, String> map = new HashMap<>();
            map.put("pageNo", mPageNo);
            map.put("pageSize", mPageSize);
            map.put("startDate", mStartDate);
            map.put("endDate", mEndDate);
            map.put("userId", mUserId);
            return map;
        }
    }

    private RequestPara mRequestPara;

    public WinComplateOrdersProtocol(RequestPara para) {
        mRequestPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // Both forms are read from the same RequestPara when called, so they carry the same values
        // if it is unchanged between the two calls.
        return mRequestPara.toJson();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequestPara.toHashMap();
    }

    @Override
    protected byte getProtocolType() {
        // TYPE_GET, like the other list queries, which also fill the query map.
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/order/api/7104/v1/store/finished/list";
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken keeps the nested generic pager type at runtime for the reply.
        return new TypeToken<ResponseData<WinPojoPager<WinPojoOrder>>>() {}.getType();
    }
}
