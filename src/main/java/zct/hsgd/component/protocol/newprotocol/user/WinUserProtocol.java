/*
 * Base for the user requests that gives every subclass an empty query parameter map and an empty
 * JSON body unless it overrides them; each call returns a new object, so one request's additions
 * never reach another.
 */
package zct.hsgd.component.protocol.newprotocol.user;

import com.google.gson.JsonObject;

import java.util.HashMap;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;

public abstract class WinUserProtocol<T> extends WinNProtocolBase<T>
{
	protected HashMap<String, String> getParameter()
	{
		return new HashMap<String, String>();
	}

	protected JsonObject getPostBody(){ return new JsonObject(); }
}
