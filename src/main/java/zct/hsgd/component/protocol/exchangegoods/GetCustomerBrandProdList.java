/*
 * Fetches the products of one brand for a customer and store as a POST. The reply is parsed into
 * ResponseData holding a BrandProdList. RequestPara supplies the body each time getPostBody runs.
 */
package zct.hsgd.component.protocol.exchangegoods;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.exchangegoods.model.BrandProdList;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 *@category 获取品牌下的商品LIST
 */
public class GetCustomerBrandProdList extends WinServiceAddressProtocolBase<BrandProdList> {
	private RequestPara mRequest;

	public GetCustomerBrandProdList(RequestPara request) {
		mRequest = request;
	}

	@Override
	protected JsonObject getPostBody() {
		return mRequest.getParams();
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<BrandProdList>>() {
		}.getType();
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected String getUrl() {
		return ExchangeConstants.GET_CUSTOMER_BRAND_PRODLIST;
	}

	public static class RequestPara {
		public String customerId;
		public String brandCode;
		/**
		 * Sent under the JSON key "storeCode".
		 */
		public String salerCode;

		/**
		 * Null fields are added as JSON null entries.
		 */
		public JsonObject getParams() {
			JsonObject data = new JsonObject();

			data.addProperty("customerId", customerId);
			data.addProperty("brandCode", brandCode);
			data.addProperty("storeCode", salerCode);

			return data;
		}
	}
}
