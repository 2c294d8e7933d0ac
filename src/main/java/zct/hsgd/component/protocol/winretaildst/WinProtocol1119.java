/*
 * Posts one id to QUERY_DEALER_DSTID and parses the reply as ResponseData wrapping M1119Response.
 * The base class calls these overrides for the body, the parse type, the method and the path. The
 * id given to the constructor is the only state.
 */
package zct.hsgd.component.protocol.winretaildst;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.winretaildst.constants.WinretaildstConstants;
import zct.hsgd.component.protocol.winretaildst.model.M1119Response;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinProtocol1119 extends WinServiceAddressProtocolBase<M1119Response>
{
	private String mCustomerId;
	
	public WinProtocol1119(String customerId)
	{
		this.mCustomerId = customerId;
	}

	@Override
	protected JsonObject getPostBody()
	{
		final JsonObject ret = new JsonObject();
		// The constructor argument is sent under the key dstId, not customerId.
		ret.addProperty("dstId", mCustomerId);
		
		return ret;
	}

	@Override
	protected Type getPojoType()
	{
		return new TypeToken<ResponseData<M1119Response>>() {}.getType();
	}

	
	@Override
	protected byte getProtocolType()
	{
		// Every protocol in these files returns TYPE_POST here.
		return TYPE_POST;
	}
	
	@Override
	protected String getUrl()
	{
		return WinretaildstConstants.QUERY_DEALER_DSTID;
	}
}
