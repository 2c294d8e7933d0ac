/*
 * Builds the POST body for the warehouse-entry call from a caller-filled RequestPara, which
 * getPostBody converts to JSON on each call. The reply is read as a ResponseData holding a String.
 */
package zct.hsgd.component.protocol.selfsale;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.selfsale.model.WarehouseProductItem;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsCollections;

/**
 * Function:入库
 *
 */
public class ProductWareHouse extends WinSelfSaleProtocolBase<String> {

	public static class RequestPara {
		public String dealerId;
		public String customerId;
		public int reType;
		public List<WarehouseProductItem> productList;
		
		 /**
		  * A null dealerId or customerId becomes JSON null through Gson's addProperty, and reType
		  * is 0 if never set.
		  */
		 public JsonObject getParams() {
		        JsonObject body = new JsonObject();
		        body.addProperty("dealerId", dealerId);
		        body.addProperty("customerId", customerId);
		        body.addProperty("reType", reType);
		        // An empty list leaves the productList key out entirely instead of sending an
		        // empty array.
		        if(!UtilsCollections.isEmpty(productList)){
		        	JsonArray array = new JsonArray();
		        	for(int i = 0; i < productList.size(); i++){
		        		// Only these four fields are sent for each item, in list order, so two
		        		// items give a two-element productList array.
		        		JsonObject json = new JsonObject();
		        		json.addProperty("brandCode", productList.get(i).getBrandCode());
		        		json.addProperty("brandName", productList.get(i).getBrandName());
		        		json.addProperty("prodId", productList.get(i).getProdId());
		        		json.addProperty("marketPrice", productList.get(i).getMarketPrice());
		        		array.add(json);
		        	}
		        	body.add("productList", array);
		        }
		        return body;
		   }
	}
	
	/**
	 * Kept by reference, so later edits to the RequestPara still reach the body.
	 */
	private RequestPara mPara;
	
	public ProductWareHouse(RequestPara para){
		this.mPara = para;
	}
	
	@Override
	protected JsonObject getPostBody(){
		return mPara.getParams();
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
		return "api-hxdproduct/api/hxdproduct/66109/v1/productWareHouse";
	}

}
