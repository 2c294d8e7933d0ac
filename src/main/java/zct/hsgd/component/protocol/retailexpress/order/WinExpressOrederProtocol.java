/*
 * Requests one page of orders from the confirmed list for a user, filtered by a dateType string
 * instead of a date range. The reply is declared as ResponseData of a WinPojoPager of
 * WinPojoOrder. A RequestPara's four values feed both getPostBody and getParameter under the same
 * keys. This class sets no server root itself.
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
 * 功能描述: 待配送订单列表接口
 *
 */
public final class WinExpressOrederProtocol extends WinOrderProtocol<WinPojoPager<WinPojoOrder>> {

    /**
     * Unlike the finished and unconfirmed list requests, this one takes a single dateType in place
     * of startDate and endDate. Its accepted values are not checked here.
     */
    public static class RequestPara {
        public String mPageNo;
        public String mPageSize;
        public String mDateType;
        public String mUserId;

        /**
         * A null field is written as JSON null, so all four keys are always present in the body.
         */
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("pageNo", mPageNo);
            json.addProperty("pageSize", mPageSize);
            json.addProperty("dateType", mDateType);
            json.addProperty("userId", mUserId);
            return json;
        }

        /**
         * Builds a fresh map each call with the same four keys as toJson; a null field stays a
         * null value under its key.
         */
        public HashMap<String, String> toHashMap() {
            HashMap<String, String> map = new HashMap<>();
            map.put("pageNo", mPageNo);
            map.put("pageSize", mPageSize);
            map.put("dateType", mDateType);
            map.put("userId", mUserId);
            return map;
        }
    }

    private RequestPara mRequestPara;

    public WinExpressOrederProtocol(RequestPara para) {
        mRequestPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // Read from the same RequestPara as the query map, so editing its fields between the two
        // calls would make the forms differ.
        return mRequestPara.toJson();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequestPara.toHashMap();
    }

    @Override
    protected byte getProtocolType() {
        // TYPE_GET, matching the other order list queries.
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/order/api/7103/v1/store/confirmed/list";
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken keeps the nested pager type available at runtime for parsing the reply.
        return new TypeToken<ResponseData<WinPojoPager<WinPojoOrder>>>() {}.getType();
    }
}
