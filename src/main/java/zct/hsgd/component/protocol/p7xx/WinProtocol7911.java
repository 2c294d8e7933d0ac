/*
 * Supplies protocol 7911 to WinServiceAddressProtocolBase as a POST to the findDealerDriverList
 * path. The body comes from RequestPara, and the reply is parsed as ResponseData of
 * DealerDriverList. The class holds no logic beyond returning URL, method, body and response type
 * through these overrides.
 */
package zct.hsgd.component.protocol.p7xx;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.exchangegoods.model.DealerDriverList;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 *  售后提货单-> 经销商 提供退货编码
 */
public class WinProtocol7911 extends WinServiceAddressProtocolBase<DealerDriverList> {
	private RequestPara mRequest;
	public WinProtocol7911(RequestPara requestPara) {
		super();
		mRequest=requestPara;
	}

	@Override
	protected String getUrl() {
		return "api-order/api/returns/7911/v1/findDealerDriverList";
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
		return new TypeToken<ResponseData<DealerDriverList>>() {}.getType();
	}

	public static class RequestPara{
		public String mCustomerId;
		public String mOrderNo;
		/**
		 * Builds a new JsonObject on each call. A null customer id or order number is added as
		 * JSON null rather than skipped.
		 */
		public JsonObject getParams(){
			JsonObject params = new JsonObject();
			params.addProperty("customerId", mCustomerId);
			params.addProperty("orderNo", mOrderNo);
			return params;
		}
	}
}
