/*
 * Posts logistics details for an order, sending the order number, courier company and tracking
 * number as a JSON body to the deliver-goods endpoint.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;

/**
 * 名称:WinOMOrderExpress
 * 功能:订单发货到第三方物流公司
 **/
public class WinOMOrderExpress extends WinProtocolRBBase<String> {

    private String orderNo;
	private String expressCompany;//物流公司
	private String expressNo;//快递单号

	/**
	 * The arguments come in the order orderNo, tracking number, company code: the second becomes
	 * logisticsNo and the third becomes logisticsCompany.
	 */
	public WinOMOrderExpress(String orderNo, String no, String code) {
		this.orderNo = orderNo;
		this.expressCompany = code;
		this.expressNo = no;
	}

	@Override
	protected JsonObject getPostBody() {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("logisticsNo", expressNo);
		jsonObject.addProperty("logisticsCompany", expressCompany);
		jsonObject.addProperty("orderNo", orderNo);
		return jsonObject;
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected String getUrl() {
		return "api-order/order/4029/v1/changeLogisticsDeliverGoods";
	}
}
