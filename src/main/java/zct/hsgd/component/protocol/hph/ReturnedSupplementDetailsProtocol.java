/*
 * Requests the details of one order by GET, sending its number as the "orderNo" query parameter.
 * The reply is parsed into ResponseData<ReturnedDetailsPojo>.
 */
package zct.hsgd.component.protocol.hph;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.hph.model.ReturnedDetailsPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 订单详情
 */

public class ReturnedSupplementDetailsProtocol extends WinProtocolReturnedSupplementBase<ReturnedDetailsPojo> {
	private RequestPara mRequest;

	public ReturnedSupplementDetailsProtocol(RequestPara request) {
		mRequest = request;
	}

	@Override
	protected String getUrl() {
		return HphConstants.RETURNED_DETAILS;
	}

	/**
	 * No JSON body is supplied; the order number goes only in the query map from getParameter.
	 */
	@Override
	protected JsonObject getPostBody() {
		return null;
	}

	@Override
	protected HashMap<String, String> getParameter() {
		return mRequest.getParams();
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<ReturnedDetailsPojo>>() {
		}.getType();
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_GET;
	}

	public static class RequestPara {
		public String mOrderNo = "";
		public RequestPara(String orderNo) {
			mOrderNo = orderNo;
		}
		/**
		 * Builds a one-entry map each time; RequestPara(null) puts a null value under "orderNo".
		 */
		public HashMap<String, String> getParams() {
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("orderNo",mOrderNo);
			return data;
		}
	}
}
