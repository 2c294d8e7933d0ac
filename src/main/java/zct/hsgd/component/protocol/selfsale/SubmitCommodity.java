/*
 * Submits a commodity by POSTing a whole SelfSaleFactory as JSON and reading back a ResponseData
 * holding a String.
 */
package zct.hsgd.component.protocol.selfsale;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.selfsale.model.SelfSaleFactory;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;

public class SubmitCommodity extends WinSelfSaleProtocolBase<String> {

	public static class RequestPara {
		public SelfSaleFactory factory;
		public String customerId;
		
		public JsonObject getParams(){
			// The body is exactly what UtilsGson.toJsonObject makes of the factory, so its keys
			// follow SelfSaleFactory's fields as that helper serializes them.
			return UtilsGson.toJsonObject(factory);
		}
	}
	
	/**
	 * Kept by reference, so getPostBody reads the factory as it stands when the body is built.
	 */
	private RequestPara mRequest;
	
	public SubmitCommodity(RequestPara request){
		this.mRequest = request;
	}
	
	@Override
	protected JsonObject getPostBody(){
		return mRequest.getParams();
	}
	
	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<String>>() {}.getType();
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected String getUrl() {
		return "api-hxdproduct/api/hxdproduct/66113/v2/submitCrmCommodityV2";
	}

}
