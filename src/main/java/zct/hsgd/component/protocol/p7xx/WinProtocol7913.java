/*
 * Supplies protocol 7913 to WinServiceAddressProtocolBase as a POST to the
 * judgeOrderContainsReturnOrder path. The body holds customerId and orderNo from RequestPara, and
 * the reply is parsed as ResponseData of JudgeOrderProjo.
 */
package zct.hsgd.component.protocol.p7xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.exchangegoods.model.JudgeOrderProjo;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 *  售后交期单->金融原订单关联退单返回
 */
public class WinProtocol7913 extends WinServiceAddressProtocolBase<JudgeOrderProjo> {
	private RequestPara mRequest;
	public WinProtocol7913(RequestPara requestPara) {
		super();
		mRequest=requestPara;
	}

	@Override
	protected String getUrl() {
		return "api-order/api/returns/7913/v1/judgeOrderContainsReturnOrder";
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
		// The anonymous TypeToken subclass keeps the generic argument, which a plain class literal
		// would lose to erasure.
		return new TypeToken<ResponseData<JudgeOrderProjo>>() {}.getType();
	}

	public static class RequestPara{
		public String mCustomerId;
		public String mOrderNo;
		/**
		 * Builds a fresh object per call. Null fields are added as JSON null instead of being
		 * dropped.
		 */
		public JsonObject getParams(){
			JsonObject params = new JsonObject();
			params.addProperty("customerId", mCustomerId);
			params.addProperty("orderNo", mOrderNo);
			return params;
		}
	}


}
