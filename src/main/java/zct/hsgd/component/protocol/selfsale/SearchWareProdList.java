/*
 * Posts a product search by keyword or barcode with paging, and reads the reply as a ResponseData
 * of SelfProdInfo. The RequestPara given to the constructor is turned into JSON each time
 * getPostBody runs.
 */
package zct.hsgd.component.protocol.selfsale;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.selfsale.model.SelfProdInfo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class SearchWareProdList extends WinSelfSaleProtocolBase<SelfProdInfo> {

	public static class RequestPara {
		public String keyword;
		public String prodBarcode;
		public long dealerId;
		public int pageNo;
		public int pageSize;
		
		 public JsonObject getParams() {
		        JsonObject body = new JsonObject();
		        body.addProperty("keyword", keyword);
		        body.addProperty("prodBarcode", prodBarcode);
		        // The dealerId field is sent under the key poiCode, not dealerId. For dealerId
		        // 1001, pageNo 1 and pageSize 20, the body holds poiCode 1001, pageNo 1 and
		        // pageSize 20.
		        body.addProperty("poiCode", dealerId);
		        body.addProperty("pageNo", pageNo);
		        body.addProperty("pageSize", pageSize);
		        return body;
		   }
	}
	
	private RequestPara mPara;
	
	public SearchWareProdList(RequestPara para){
		this.mPara = para;
	}
	
	@Override
	protected JsonObject getPostBody(){
		return mPara.getParams();
	}
	
	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<SelfProdInfo>>() {}.getType();
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected String getUrl() {
		return "api-hxdproduct/api/hxdproduct/66107/v1/findProductByCondition";
	}

}
