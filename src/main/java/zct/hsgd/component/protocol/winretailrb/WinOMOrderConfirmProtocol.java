/*
 * Confirms an order for a store. ConfirmRequestParam supplies orderNo, orderTotal, storeId and
 * deliverId, getParams puts them in the POST body, and the reply is parsed into
 * RBResponseData<ConfirmPojo>, a payload with no fields.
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
 * 名称:WinOMOrderConfirmProtocol
 **/
public class WinOMOrderConfirmProtocol extends WinProtocolRBBase<WinOMOrderConfirmProtocol.ConfirmPojo> {
	private ConfirmRequestParam mParams;

	public WinOMOrderConfirmProtocol(ConfirmRequestParam params) {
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
		Type type = new TypeToken<RBResponseData<ConfirmPojo>>() {
		}.getType();
		return type;
	}

	@Override
	protected String getUrl() {
		return "/api-order/order/4023/v1/orderConfirm4Store";
	}

	/**
	 * 名称:ConfirmRequestParam
	 * 功能:请求参数
	 **/
	public static class ConfirmRequestParam {
		public String orderNo;
		public int storeId;
		/**
		 * Sent as an exact JSON number; a null total is written as JSON null.
		 */
		public BigDecimal orderTotal;
		/**
		 * A String, unlike the int storeId, so it is sent as a JSON string and may be null.
		 */
		public String deliverId;

		/**
		 * A new object is built per call, and all four keys are added without checks.
		 */
		public JsonObject getParams() {
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("orderNo", orderNo);
			jsonObject.addProperty("orderTotal",orderTotal);
			jsonObject.addProperty("storeId",storeId);
			jsonObject.addProperty("deliverId",deliverId);
			return jsonObject;
		}
	}

	/**
	 * 名称:ConfirmPojo
	 * 功能:返回结果
	 **/
	public static class ConfirmPojo implements Serializable {


	}
}
