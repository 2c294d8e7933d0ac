/*
 * Searches a store's orders by keyword, status and recovery status one page at a time, using a GET
 * request whose reply is a pager of orders. Callers set the RequestPara fields they need. Each of
 * the six values is copied under a fixed key into both the query map and the JSON body, so the two
 * encodings always agree. Fields left null are still sent as null entries rather than being
 * dropped.
 */
package zct.hsgd.component.protocol.retailexpress.order;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoOrder;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public final class WinSearchOrederProtocol extends
WinOrderProtocol<WinPojoPager<WinPojoOrder>> {

    private RequestPara mRequestPara;

    public WinSearchOrederProtocol(RequestPara requestPara) {
        super();
        this.mRequestPara = requestPara;
    }

    public static class RequestPara {
	/**
	 * Page number and size are strings passed on without parsing or range checks, so "2" and "20"
	 * reach the server exactly as given.
	 */
	public String mPageNo;
	public String mPageSize;
	public String mStatus;
	/**
	 * Sent under the lowercase key keyword in both encodings.
	 */
	public String mKeyWord;
	public String mUserId;
	public String mRecoveryStatus;

	public JsonObject toJson() {
	    JsonObject jo = new JsonObject();
	    jo.addProperty("pageNo", mPageNo);
	    jo.addProperty("pageSize", mPageSize);
	    jo.addProperty("status", mStatus);
	    jo.addProperty("keyword", mKeyWord);
	    jo.addProperty("userId", mUserId);
	    jo.addProperty("recoveryStatus", mRecoveryStatus);
	    return jo;
	}

	/**
	 * HashMap keeps null values, so this map always has six keys, even when some fields were never
	 * set.
	 */
	public HashMap<String, String> toHashMap() {
	    HashMap<String, String> map = new HashMap<String, String>();
	    map.put("pageNo", mPageNo);
	    map.put("pageSize", mPageSize);
	    map.put("status", mStatus);
	    map.put("keyword", mKeyWord);
	    map.put("userId", mUserId);
	    map.put("recoveryStatus", mRecoveryStatus);
	    return map;
	}
    }

    @Override
    protected JsonObject getPostBody() {
        return mRequestPara.toJson();
    }

    @Override
    protected String getUrl() {
        return "api-ms/hph/order/api/7106/v1/store/search/list";
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken keeps the nested generic type so the reply decodes as ResponseData
        // wrapping a pager of orders.
        return new TypeToken<ResponseData<WinPojoPager<WinPojoOrder>>>() {}
	     .getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequestPara.toHashMap();
    }

}
