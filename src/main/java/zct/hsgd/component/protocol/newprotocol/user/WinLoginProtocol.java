/*
 * Builds the saler login POST: the constructor stores the credentials, getPostBody sends them as a
 * two-field JSON body, and the reply is parsed as ResponseData wrapping WinPojoLogin.
 */
package zct.hsgd.component.protocol.newprotocol.user;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newdatamodle.WinPojoLogin;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public final class WinLoginProtocol extends WinUserProtocol<WinPojoLogin>
{
	private String mUserName;
	private String mPassword;

	public WinLoginProtocol(String userName,String pwd)
	{
		mUserName = userName;
		mPassword = pwd;
	}

	@Override
	protected String getUrl()
	{
		return "user/saler/login";
	}

	@Override
	protected byte getProtocolType()
	{
		return TYPE_POST;
	}

	@Override
	protected Type getPojoType()
	{
		return  new TypeToken<ResponseData<WinPojoLogin>>(){}.getType();
	}

	@Override
	protected JsonObject getPostBody()
	{
		JsonObject body = new JsonObject();
		// The user name goes out under the key "mobile", and a null name or password is added as
		// JSON null by Gson's addProperty.
		body.addProperty("mobile", mUserName);
		body.addProperty("password", mPassword);
		return body;
	}
}
