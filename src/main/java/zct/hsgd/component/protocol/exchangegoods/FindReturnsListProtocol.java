/*
 * Fetches a page of the customer's returns list as a POST. RequestPara builds the body, and the
 * reply is parsed into ResponseData holding a FindReturnsListPojo. The handle value chooses
 * between the full list and the supplementary-entry list using the two constants below.
 */
package zct.hsgd.component.protocol.exchangegoods;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.exchangegoods.model.FindReturnsListPojo;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class FindReturnsListProtocol extends WinServiceAddressProtocolBase<FindReturnsListPojo> {


	/**
	 * Sent as handle to ask for every return.
	 */
	public final static int HAND_RETURN_ALL = 0;
	public final static int HAND_RETURN_RECORDER = 1; //保单：即补录。

	private RequestPara mRequest;

	public FindReturnsListProtocol(RequestPara request) {
		mRequest = request;
	}

	@Override
	protected JsonObject getPostBody() {
		return mRequest.getParams();
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<FindReturnsListPojo>>() {
		}.getType();
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected String getUrl() {
		return ExchangeConstants.FIND_RETURNS_LIST;
	}

	public static class RequestPara {
		/**
		 * Sent under the JSON key "dateType", not "dataType".
		 */
		public String dataType;
		public String customerId;
		public int handle;      //HandEnum-0:查询全部；HandEnum-1：查询保单，即补单

		/**
		 * Paging values are strings here and are sent as JSON strings.
		 */
		public String pageNo;
		public String pageSize;

		public JsonObject getParams() {
			JsonObject data = new JsonObject();

			data.addProperty("dateType", dataType);
			data.addProperty("customerId", customerId);
			// Should be HAND_RETURN_ALL or HAND_RETURN_RECORDER; an unset field sends 0, which is
			// HAND_RETURN_ALL.
			data.addProperty("handle", handle);
			data.addProperty("pageNo", pageNo);
			data.addProperty("pageSize", pageSize);
			return data;
		}
	}
}
