/*
 * Sends a user registration POST whose body comes entirely from a RequestPara filled in by the
 * caller; the empty parameter map comes from WinUserProtocol, and no response type is set here.
 */
package zct.hsgd.component.protocol.newprotocol.user;

import com.google.gson.JsonObject;

public final class WinRegisterProtocol extends WinUserProtocol<String>
{
	private RequestPara mRequestPara;

	public WinRegisterProtocol(RequestPara requestPara)
	{
		mRequestPara = requestPara;
	}

	@Override
	protected String getUrl()
	{
		return  "api-user/users";
	}

	@Override
	protected byte getProtocolType()
	{
		return TYPE_POST;
	}

	@Override
	protected JsonObject getPostBody()
	{
		return mRequestPara.toJson();
	}

	public static class RequestPara
	{
		public String mLatitude;
		public String mLongitude;
		public String mUserName;
		public String mPassword;
		public String mVerificationCode;

		/**
		 * Maps the m-prefixed fields to the server's key names, sending mUserName as "mobile" and
		 * mVerificationCode as "verificationCode"; any null field becomes a JSON null entry.
		 */
		public JsonObject toJson()
		{
			JsonObject json = new JsonObject();
			json.addProperty("latitude", mLatitude);
			json.addProperty("longitude", mLongitude);
			json.addProperty("mobile", mUserName);
			json.addProperty("password", mPassword);
			json.addProperty("verificationCode", mVerificationCode);
			return json;
		}
	}
}
