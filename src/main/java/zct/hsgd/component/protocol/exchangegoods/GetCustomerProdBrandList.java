/*
 * Fetches the brand list for the logged-in customer and a store as a POST. The reply is parsed
 * into ResponseData holding a ProdBrandList. The body comes from RequestPara when getPostBody
 * runs.
 */
package zct.hsgd.component.protocol.exchangegoods;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.exchangegoods.model.ProdBrandList;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 获取登陆用户和代理商品的品牌LIST
 */

public class GetCustomerProdBrandList extends WinServiceAddressProtocolBase<ProdBrandList> {


	private RequestPara mRequest;

	public GetCustomerProdBrandList(RequestPara request) {
		mRequest = request;
	}

	@Override
	protected JsonObject getPostBody() {
		return mRequest.getParams();
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<ProdBrandList>>() {
		}.getType();
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected String getUrl() {
		return ExchangeConstants.GET_CUSTOMER_PROD_BRANDLIST;
	}

	public static class RequestPara {
		/**
		 * Sent under the JSON key "storeCode", not "salerCode".
		 */
		public String salerCode;
		public String customerId;

		/**
		 * Null fields are added as JSON null entries.
		 */
		public JsonObject getParams() {
			JsonObject data = new JsonObject();

			data.addProperty("storeCode", salerCode);
			data.addProperty("customerId", customerId);
			return data;
		}
	}

}
