/*
 * Queries the state of an order through a GET request whose reply is kept as a raw Gson JsonObject
 * inside ResponseData instead of a typed model. The caller fills a RequestPara with activity id,
 * saler id and order number. Both getPostBody and getParameter read that same object, so the JSON
 * body and the query map always carry the same three keys and values.
 */
package zct.hsgd.component.protocol.retailhdh.pay;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 查询订单状态接口
 */
public final class WinGetOrderStatusProtocol extends WinPayProtocol<JsonObject> {

    /**
     * Holds a reference to the caller's RequestPara, not a copy, so changes made to it after
     * construction show up in later calls; a null argument fails with a NullPointerException when
     * either builder method runs.
     */
    private RequestPara mRequestPara;

    public WinGetOrderStatusProtocol(RequestPara requestPara) {
        mRequestPara = requestPara;
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequestPara.toJson();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequestPara.toHashMap();
    }

    @Override
    protected Type getPojoType() {
        // The reply type stays a generic JsonObject, so callers read the fields by name
        // themselves.
        return new TypeToken<ResponseData<JsonObject>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return "hdh/activity/api/7013/getActivityPayList";
    }


    public static class RequestPara {
        public String activityId;
        public String salerId;
        public String orderNo;

        /**
         * Gson's addProperty stores a null String as JsonNull, so unset fields still appear in the
         * body as null.
         */
        public JsonObject toJson() {
            JsonObject params = new JsonObject();
            params.addProperty("activityId", activityId);
            params.addProperty("salerId", salerId);
            params.addProperty("orderNo", orderNo);
            return params;
        }

        /**
         * HashMap accepts null values, so an unset field is kept as a key with a null value rather
         * than being dropped.
         */
        public HashMap<String, String> toHashMap() {
            HashMap<String, String> params = new HashMap<>();
            params.put("activityId", activityId);
            params.put("salerId", salerId);
            params.put("orderNo", orderNo);
            return params;
        }
    }
}
