/*
 * Supplies protocol 7914 to WinServiceAddressProtocolBase as a POST to the confirmSalesReturn
 * path, with customerId and code from RequestPara. The class extends the base without a type
 * argument, and its reply type is ResponseData with no payload type.
 */
package zct.hsgd.component.protocol.p7xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 *  售后交期单->原订单和退单调用，返回销售退货单状态提示
 */
public class WinProtocol7914 extends WinServiceAddressProtocolBase {
	private RequestPara mRequest;
	public WinProtocol7914(RequestPara requestPara) {
		super();
		mRequest=requestPara;
	}

	@Override
	protected String getUrl() {
		return "api-order/api/returns/7914/v1/confirmSalesReturn";
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected JsonObject getPostBody() {
		return mRequest.getParams();
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData>() {}.getType();
	}

	public static class RequestPara{
		public String mCustomerId;
		public String mCode;
		/**
		 * Each call builds a new object, and a null customer id or code is added as JSON null.
		 */
		public JsonObject getParams(){
			JsonObject params = new JsonObject();
			params.addProperty("customerId", mCustomerId);
			params.addProperty("code", mCode);
			return params;
		}
	}
}
