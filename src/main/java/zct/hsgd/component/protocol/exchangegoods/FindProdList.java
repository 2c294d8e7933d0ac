/*
 * Searches the product list of one store as a POST, narrowed by product name and brand code. The
 * reply is parsed into ResponseData holding a BrandProdList. RequestPara supplies all four body
 * fields.
 */
package zct.hsgd.component.protocol.exchangegoods;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.exchangegoods.model.BrandProdList;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 *@category 查询商品列表接口
 */
public class FindProdList extends WinServiceAddressProtocolBase<BrandProdList> {
	private RequestPara mRequest;

	public FindProdList(RequestPara request) {
		mRequest = request;
	}

	@Override
	protected JsonObject getPostBody() {
		return mRequest.getParams();
	}

	@Override
	protected Type getPojoType() {
		// The anonymous TypeToken keeps the generic type so Gson can parse BrandProdList inside
		// ResponseData.
		return new TypeToken<ResponseData<BrandProdList>>() {
		}.getType();
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected String getUrl() {
		return ExchangeConstants.CACHE_SEARCH_PROD;
	}

	public static class RequestPara {
		public String storeCode;
		public String customerId;
		public String prodName;
		public String brandCode;

		/**
		 * Fields are copied as they stand; any left null are added as JSON null entries.
		 */
		public JsonObject getParams() {
			JsonObject data = new JsonObject();

			data.addProperty("storeCode", storeCode);
			data.addProperty("customerId", customerId);
			data.addProperty("prodName", prodName);
			data.addProperty("brandCode", brandCode);

			return data;
		}
	}
}
