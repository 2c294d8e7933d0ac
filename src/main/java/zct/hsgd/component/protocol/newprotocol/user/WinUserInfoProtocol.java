/*
 * Declares a GET to the users-by-mobile path with nothing appended and no response type, using the
 * empty parameters and body from WinUserProtocol.
 */
package zct.hsgd.component.protocol.newprotocol.user;

import java.lang.reflect.Type;

public final class WinUserInfoProtocol extends WinUserProtocol
{
	@Override
	protected String getUrl()
	{
		return "api-user/users/mobile/";
	}

	@Override
	protected byte getProtocolType()
	{
		return TYPE_GET;
	}

	@Override
	protected Type getPojoType()
	{
		return null;
	}
}
