/*
 * Posts a pickup request for an order to the store pickup endpoint. OrderSelfPickupRequestParam
 * supplies orderNo, pickupCode and storeId for the POST body, and the reply is parsed into
 * RBResponseData<OrderSelfPickupPojo>, which has no fields.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/**
 * 名称:WinOMOrderSelfPickupProtocol
 * 功能:自提
 **/
public class WinOMOrderSelfPickupProtocol extends WinProtocolRBBase<WinOMOrderSelfPickupProtocol.OrderSelfPickupPojo> {
	private OrderSelfPickupRequestParam mParams;

	public WinOMOrderSelfPickupProtocol(OrderSelfPickupRequestParam params) {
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
		// The TypeToken keeps the generic argument so Gson can build the payload type despite
		// erasure.
		Type type = new TypeToken<RBResponseData<OrderSelfPickupPojo>>() {
		}.getType();
		return type;
	}

	@Override
	protected String getUrl() {
		return "/api-order/order/4024/v1/orderPickup4Store";
	}

	/**
	 * 名称:OrderSelfPickupRequestParam
	 * 功能:请求参数
	 **/
	public static class OrderSelfPickupRequestParam {
		public String orderNo;
		/**
		 * Sent in full as given, unlike the list query, which keeps only the last four characters
		 * of its pickup code.
		 */
		public String pickupCode;
		/**
		 * An int, so an unset store id is sent as 0.
		 */
		public int storeId;

		public JsonObject getParams() {
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("orderNo", orderNo);
			jsonObject.addProperty("pickupCode", pickupCode);
			jsonObject.addProperty("storeId", storeId);
			return jsonObject;
		}
	}

	public static class OrderSelfPickupPojo implements Serializable {


	}

}
