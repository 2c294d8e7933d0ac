/*
 * Asks the service-address server whether a shop name is unique for a mobile number. The base
 * class sends a POST whose body is the stored RequestPara as JSON, and parses the reply as a
 * ResponseData wrapping a Boolean.
 */
package zct.hsgd.component.protocol.newprotocol;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class ValidateShopNameUnique extends WinServiceAddressProtocolBase<Boolean> {

	private RequestPara mPara;

	public static class RequestPara {
		public String mobile;
		public String shopName;

		/**
		 * A null mobile or shopName is still written, as a JSON null, because Gson's addProperty
		 * turns a null string into JsonNull.
		 */
		public JsonObject toJson() {
			JsonObject json = new JsonObject();
			json.addProperty("mobile", this.mobile);
			json.addProperty("shopName", this.shopName);
			return json;
		}
	}

	public ValidateShopNameUnique(RequestPara para) {
		mPara = para;
	}

	@Override
	protected JsonObject getPostBody() {
		return mPara.toJson();
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<Boolean>>() {
		}.getType();
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected String getUrl() {
		return "api-dealer/api/dealerReport/security/1500203/v1/validateShopNameUnique";
	}
}
