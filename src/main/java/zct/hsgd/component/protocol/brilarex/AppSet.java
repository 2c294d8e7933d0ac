/*
 * Posts account, name, organization and role ids to the APP_SET address and reads back a
 * ResponseData of AppSetModel. RequestPara holds the values, and toJson is called for the body
 * each time getPostBody runs.
 */
package zct.hsgd.component.protocol.brilarex;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.brilarex.model.AppSetModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class AppSet extends WinServiceAddressProtocolBase<AppSetModel> {

	public static class RequestPara {

		public String accountId;
		public String accountName;
		/** 需要设置的机构Id */
		public String organizationId;
		public String roleId;
		/**
		 * Each of the four fields maps to a key of the same name, and null values are kept as JSON
		 * null.
		 */
		public JsonObject toJson() {
			JsonObject objData = new JsonObject();

			objData.addProperty("accountId", accountId);
			objData.addProperty("accountName", accountName);
			objData.addProperty("organizationId", organizationId);
			objData.addProperty("roleId", roleId);
			return objData;
		}
	}

	private RequestPara mPara;
	public AppSet(RequestPara para) {
		mPara = para;
	}

	@Override
	protected JsonObject getPostBody() {
		// A null para passed to the constructor makes this throw a NullPointerException.
		return mPara.toJson();
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected String getUrl() {
		return BrandConstants.APP_SET;
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<AppSetModel>>(){}.getType();
	}
}
