/*
 * Posts a shopkeeper query that takes no parameters, sending an empty JSON object as the body and
 * parsing the reply as ResponseData wrapping ShopModel.
 */
package zct.hsgd.component.protocol.newprotocol.winsr;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.ShopModel;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class ShopKeeper extends WinServiceAddressProtocolBase<ShopModel> {

	public ShopKeeper(){
	}
	@Override
	protected String getUrl()
	{
		return "api-sr/api/srGroup/13211/v5/shopkeeper";
	}

	@Override
	protected byte getProtocolType()
	{
		return TYPE_POST;
	}

	@Override
	protected JsonObject getPostBody()
	{
		// A new empty object on each call; this request carries no filters.
		return new JsonObject();
	}

	@Override
	protected Type getPojoType()
	{
		return  new TypeToken<ResponseData<ShopModel>>(){}.getType();
	}
}
