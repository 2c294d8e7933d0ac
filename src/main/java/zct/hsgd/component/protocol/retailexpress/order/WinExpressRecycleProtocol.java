/*
 * Builds a paged GET request for a user's orders that are not yet recycled, and decodes the reply
 * into a pager of orders. The caller fills a RequestPara and passes it to the constructor. The
 * overrides below then read from it when the inherited request code asks for query parameters or a
 * JSON body. Every value is a string passed through unchanged.
 */
package zct.hsgd.component.protocol.retailexpress.order;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoOrder;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public final class WinExpressRecycleProtocol extends
	WinOrderProtocol<WinPojoPager<WinPojoOrder>> {

    /**
     * Held by reference and read only when getParameter or getPostBody runs, so changes made to
     * the RequestPara after construction still reach the request.
     */
    private RequestPara mRequestPara;

    public WinExpressRecycleProtocol(RequestPara requestPara) {
        super();
        this.mRequestPara = requestPara;
    }

    public static class RequestPara {
	public String mPageNo;
	public String mPageSize;
	/**
	 * Sent under the key recoveryStatus, not dateType, in both the JSON body and the query map.
	 */
	public String mDateType;
	public String mUserId;

	/**
	 * Uses the same four keys as toHashMap, so both encodings carry identical values; a null field
	 * is added as JSON null.
	 */
	public JsonObject toJson() {
	    JsonObject jo = new JsonObject();
	    jo.addProperty("pageNo", mPageNo);
	    jo.addProperty("pageSize", mPageSize);
	    jo.addProperty("recoveryStatus", mDateType);
	    jo.addProperty("userId", mUserId);
	    return jo;
	}

	public HashMap<String, String> toHashMap() {
	    HashMap<String, String> map = new HashMap<String, String>();
	    map.put("pageNo", mPageNo);
	    map.put("pageSize", mPageSize);
	    map.put("recoveryStatus", mDateType);
	    map.put("userId", mUserId);
	    return map;
	}
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequestPara.toJson();
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/order/api/7115/v1/store/unrecycled/list";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full nested generic type at runtime, which a
        // class literal would lose to erasure, so the reply decodes as ResponseData wrapping a
        // pager of orders.
        return new TypeToken<ResponseData<WinPojoPager<WinPojoOrder>>>() {}
	.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequestPara.toHashMap();
    }

}
