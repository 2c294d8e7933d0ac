/*
 * Requests one page of orders from the unconfirmed list for a user within a start and end date.
 * The reply is declared as ResponseData of a WinPojoPager of WinPojoOrder. A RequestPara holds the
 * five string values, and both getPostBody and getParameter render them under identical keys. This
 * class sets no server root itself.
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
 * 功能描述: 待接单列表接口
 *
 */
public final class WinConfirmOrdersProtocol extends WinOrderProtocol<WinPojoPager<WinPojoOrder>> {

    /**
     * All values are Strings formatted by the caller, for example pageNo "1" and pageSize "20". No
     * field is validated here, and a null field still produces its key.
     */
    public static class RequestPara {
        public String mPageNo;
        public String mPageSize;
        public String mStartDate;
        public String mEndDate;
        public String mUserId;

        /**
         * Gson's addProperty writes a null String as JSON null, so every key always appears in the
         * body.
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
         * Creates a new map per call using the same five keys as toJson, keeping any null field as
         * a null value.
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

    public WinConfirmOrdersProtocol(RequestPara para) {
        mRequestPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        // Both this body and the query map below read the same RequestPara when they are called.
        return mRequestPara.toJson();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequestPara.toHashMap();
    }

    @Override
    protected byte getProtocolType() {
        // TYPE_GET, the same as the other order lists.
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/order/api/7102/v1/store/unconfirmed/list";
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken captures the full nested pager type for parsing the reply.
        return new TypeToken<ResponseData<WinPojoPager<WinPojoOrder>>>() {}.getType();
    }
}
