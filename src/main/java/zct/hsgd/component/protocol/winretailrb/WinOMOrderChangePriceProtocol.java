/*
 * Submits a new total price for an order on the store side. OrderChangePriceRequestParam becomes a
 * POST body of orderNo, orderTotal and storeId, and the reply is parsed into
 * RBResponseData<OrderChangePricePojo>, whose payload declares no fields.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;

import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/**
 * 名称:WinOMOrderChangePriceProtocol
 * 功能:自提修改价格
 **/
public class WinOMOrderChangePriceProtocol extends WinProtocolRBBase<WinOMOrderChangePriceProtocol.OrderChangePricePojo>{
	private OrderChangePriceRequestParam mParams;

	public WinOMOrderChangePriceProtocol(OrderChangePriceRequestParam params) {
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
		Type type = new TypeToken<RBResponseData<OrderChangePricePojo>>() {
		}.getType();
		return type;
	}

	@Override
	protected String getUrl() {
		return "/api-order/order/4025/v1/orderPriceChange4Store";
	}

	/**
	 * 名称:OrderChangePriceRequestParam
	 * 功能:请求参数
	 **/
	public static class OrderChangePriceRequestParam {
		public String orderNo;
		/**
		 * Written through addProperty(String, Number), so the BigDecimal keeps its exact digits;
		 * for example, 12.50 is sent as 12.50. A null total is written as JSON null.
		 */
		public BigDecimal orderTotal;
		/**
		 * An int, so an unset store id is sent as 0.
		 */
		public int storeId;

		/**
		 * Builds a new object on each call that holds all three keys.
		 */
		public JsonObject getParams() {
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("orderNo", orderNo);
			jsonObject.addProperty("orderTotal",orderTotal);
			jsonObject.addProperty("storeId",storeId);
			return jsonObject;
		}
	}

	/**
	 * 名称:OrderChangePricePojo
	 * 功能:返回结果
	 **/
	public static class OrderChangePricePojo implements Serializable {


	}
}
