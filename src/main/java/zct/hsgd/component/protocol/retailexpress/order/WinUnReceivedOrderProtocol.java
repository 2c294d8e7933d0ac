/*
 * Lists a user's orders not yet received within a start and end date, one page at a time, using a
 * GET request decoded into a pager of orders. The RequestPara given to the constructor supplies
 * five string values. Each goes unchanged into both the query map and the JSON body under matching
 * keys. Unlike the other request classes here, this one is not declared final.
 */
package zct.hsgd.component.protocol.retailexpress.order;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoOrder;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinUnReceivedOrderProtocol extends
		WinOrderProtocol<WinPojoPager<WinPojoOrder>> {

	/**
	 * Stored by reference, so edits to the RequestPara before the request is built still take
	 * effect.
	 */
	private RequestPara mRequestPara;

	public WinUnReceivedOrderProtocol(RequestPara requestPara) {
		super();
		this.mRequestPara = requestPara;
	}

	public static class RequestPara {
		public String mPageNo;
		public String mPageSize;
		/**
		 * The dates are passed as given, with no parsing or ordering check here, so an end date
		 * earlier than the start date still reaches the server unchanged.
		 */
		public String mStartDate;
		public String mEndDate;
		public String mUserId;

		public JsonObject toJson() {
			JsonObject jo = new JsonObject();
			jo.addProperty("pageNo", mPageNo);
			jo.addProperty("pageSize", mPageSize);
			jo.addProperty("startDate", mStartDate);
			jo.addProperty("endDate", mEndDate);
			jo.addProperty("userId", mUserId);
			return jo;
		}

		/**
		 * Always holds five keys; HashMap accepts null values, so unset fields appear with null
		 * values.
		 */
		public HashMap<String, String> toHashMap() {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("pageNo", mPageNo);
			map.put("pageSize", mPageSize);
			map.put("startDate", mStartDate);
			map.put("endDate", mEndDate);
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
		return "api-ms/hph/order/api/7110/v1/store/unreceived/list";
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_GET;
	}

	@Override
    protected Type getPojoType() {
        // The TypeToken keeps the nested generic type so the reply decodes as ResponseData
        // wrapping a pager of orders.
        return new TypeToken<ResponseData<WinPojoPager<WinPojoOrder>>>() {
        }.getType();
    }

	@Override
	protected HashMap<String, String> getParameter() {
		return mRequestPara.toHashMap();
	}

}
