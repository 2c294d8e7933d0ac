/*
 * Posts one id to QUERY_DEALER_CODID and parses the reply into the same M1119Response type that
 * WinProtocol1119 uses, but sends the id under customerId. The base class pulls the body, parse
 * type, method and path from these overrides. The constructor's id is the only state.
 */
package zct.hsgd.component.protocol.winretaildst;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretaildst.constants.WinretaildstConstants;
import zct.hsgd.component.protocol.winretaildst.model.M1119Response;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinProtocol13009 extends WinServiceAddressProtocolBase<M1119Response>
{
	private String mCustomerId;
	
	public WinProtocol13009(String customerId)
	{
		this.mCustomerId = customerId;
	}

	@Override
	protected JsonObject getPostBody()
	{
		final JsonObject ret = new JsonObject();
		ret.addProperty("customerId", mCustomerId);
		
		return ret;
	}

	@Override
	protected Type getPojoType()
	{
		// Reuses the M1119Response model, so this reply is read with the same fields as the dstId
		// query.
		return new TypeToken<ResponseData<M1119Response>>() {}.getType();
	}

	
	@Override
	protected byte getProtocolType()
	{
		return TYPE_POST;
	}
	
	@Override
	protected String getUrl()
	{
		return WinretaildstConstants.QUERY_DEALER_CODID;
	}
}
