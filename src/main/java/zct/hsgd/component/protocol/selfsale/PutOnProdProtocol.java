/*
 * Sends a put-on-shelf POST that pairs a list of HotProdBean.ItemProd with a dealer id under the
 * vtcDealerId key.
 */
package zct.hsgd.component.protocol.selfsale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import zct.hsgd.component.protocol.selfsale.model.HotProdBean;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * Function:上架操作
 */
public class PutOnProdProtocol extends WinSelfSaleProtocolBase<String> {
	
	private String id;
	private ArrayList<HotProdBean.ItemProd> mList;
	
	public PutOnProdProtocol(ArrayList<HotProdBean.ItemProd> list, String id){
		this.mList = list;
		this.id = id;
	}
	
	@Override
	protected JsonObject getPostBody(){
		JsonObject body = new JsonObject();
		// The list is written by UtilsGson.toJsonArrayWithExpose and re-parsed, so prodList holds
		// whatever array that helper produces. If the string is not a JSON array, getAsJsonArray
		// throws.
		body.add("prodList", JsonParser.parseString(UtilsGson.toJsonArrayWithExpose(mList)).getAsJsonArray()); 
		body.addProperty("vtcDealerId", id);
		return body;
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected String getUrl() {
		return "api-hxdproduct/api/hxdproduct/66115/v1/vtcSyncDealerProd";
	}

}
