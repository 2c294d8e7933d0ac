/*
 * Sends a store's decision on an order's refund request. OrderRefundRequestParam supplies orderNo
 * and an agree flag for the POST body, and the reply is parsed into
 * RBResponseData<OrderRefundRequestParamPojo>, which declares no fields.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/**
 * 名称:WinOMOrderRefundProtocol
 * 功能:退款申请接口
 **/
public class WinOMOrderRefundProtocol extends WinProtocolRBBase<WinOMOrderRefundProtocol.OrderRefundRequestParamPojo> {
	private OrderRefundRequestParam mParams;

	public WinOMOrderRefundProtocol(OrderRefundRequestParam params) {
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
		Type type = new TypeToken<RBResponseData<OrderRefundRequestParamPojo>>() {
		}.getType();
		return type;
	}

	@Override
	protected String getUrl() {
		return "/api-order/order/4022/v1/handleOrderRefundByStore";
	}

	/**
	 * 名称:OrderRefundRequestParam
	 * 功能:请求参数
	 **/
	public static class OrderRefundRequestParam {
		/**
		 * Values for agree; nothing here checks the field, so any other int is sent unchanged.
		 */
		public static final int AGREE = 1;
		public static final int DISAGREE = 0;

		public String orderNo;
		/**
		 * Defaults to 0, which equals DISAGREE, so a param whose agree is never set sends the
		 * DISAGREE value.
		 */
		public int agree;

		public JsonObject getParams() {
			JsonObject jsonObject = new JsonObject();

			jsonObject.addProperty("orderNo", orderNo);

			jsonObject.addProperty("agree", agree);

			return jsonObject;

		}
	}

	/**
	 * 名称:OrderRefundRequestParamPojo
	 * 功能:请求返回结果
	 **/
	public static class OrderRefundRequestParamPojo implements Serializable {


	}

}
