/*
 * Cancels one order on the store side. CancelRequestParam becomes a POST body of orderNo,
 * cancelReason and ver, and the reply is parsed into RBResponseData<CancelPojo>.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/**
 * 名称:WinOMOrderCancelProtocol
 * 功能:订单接收取消订单
 **/
public class WinOMOrderCancelProtocol extends WinProtocolRBBase<WinOMOrderCancelProtocol.CancelPojo>{
	/**
	 * Must be non-null, because getPostBody reads it on each call.
	 */
	private CancelRequestParam mParams;

	public WinOMOrderCancelProtocol(CancelRequestParam params) {
		mParams = params;
	}


	@Override
	protected JsonObject getPostBody() {
		return mParams.getParams();
	}

	@Override
	protected HashMap<String, String> getParameter() {
		return new HashMap<String, String>();
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected Type getPojoType() {
		// The TypeToken keeps the generic argument for Gson; CancelPojo declares no fields, so
		// nothing from the data part is kept.
		Type type = new TypeToken<RBResponseData<CancelPojo>>() {
		}.getType();
		return type;
	}

	@Override
	protected String getUrl() {
		return "/api-order/order/4026/v1/cancelOrderByStore";
	}

	/**
	 * 名称:CancelRequestParam
	 * 功能:请求参数
	 **/
	public static class CancelRequestParam {
		public String orderNo;
		public String cancelReason;
		public String ver;


		/**
		 * All three keys are added on every call, and a null field is written as a JSON null
		 * rather than being dropped.
		 */
		public JsonObject getParams() {
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("orderNo", orderNo);
			jsonObject.addProperty("cancelReason",cancelReason);
			jsonObject.addProperty("ver",ver);
			return jsonObject;
		}
	}

	/**
	 * 名称:CancelPojo
	 * 功能:返回结果
	 **/
	public static class CancelPojo implements Serializable {


	}

}
