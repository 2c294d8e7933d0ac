/*
 * Posts a product-delete request carrying the dealer and customer ids, review status, barcode and
 * product ids, and reads the reply as a ResponseData holding a String.
 */
package zct.hsgd.component.protocol.selfsale;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * Function:删除商品
 * 
 *
 */
public class WinDeleteProd extends WinSelfSaleProtocolBase<String> {

	public static class RequestPara {
		
		public String customerId;
		public String dealerId;
		public List<String> prodIds;
		public String reviewStatus;
		public String prodBarcode;
		
		 public JsonObject getParams() {
		        JsonObject body = new JsonObject();
		        // These four strings are always written, and a null one is sent as JSON null
		        // through Gson's addProperty.
		        body.addProperty("customerId", customerId);
		        body.addProperty("dealerId", dealerId);
		        body.addProperty("reviewStatus", reviewStatus);
		        body.addProperty("prodBarcode", prodBarcode);
		        JsonArray array = new JsonArray();
		        // With prodIds null or empty, the body has no prodIds key at all. For ids "7" and
		        // "9" it gets "prodIds":["7","9"], in list order.
		        if(prodIds != null && prodIds.size() > 0){
		        	for(int i = 0; i < prodIds.size(); i++){
		        		array.add(prodIds.get(i));
		        	}
		        	body.add("prodIds", array);
		        }
		        return body;
		   }
	}
	
	private RequestPara mRequest;
	
	public WinDeleteProd(RequestPara request){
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
		return "api-hxdproduct/api/hxdproduct/66102/v1/deleteCommodityByUpdateDeleteFlag";
	}

}
