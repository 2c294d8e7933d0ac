/*
 * Builds a POST login request. RequestPara collects the caller's values and toJson turns them into
 * the body. The overrides give the parent protocol class that body, the POST type, the APP_LOGIN
 * address and a Gson type for reading a ResponseData of AppLoginModel.
 */
package zct.hsgd.component.protocol.brilarex;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.brilarex.model.AppLoginModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class AppLogin extends WinServiceAddressProtocolBase<AppLoginModel> {

	public static class RequestPara {
		public String mobile;
		public String organizationRootId;
		public String pageNo;
		public String pageSize;
		public String parentId;
		public String smsCode;
		public String type;

		/**
		 * Every field is added under its own name as a string, pageNo and pageSize included. A
		 * null field is stored as JSON null rather than left out.
		 */
		public JsonObject toJson() {
			JsonObject objData = new JsonObject();

			objData.addProperty("mobile", mobile);
			objData.addProperty("organizationRootId", organizationRootId);
			objData.addProperty("pageNo", pageNo);
			objData.addProperty("pageSize", pageSize);
			objData.addProperty("parentId", parentId);
			objData.addProperty("smsCode", smsCode);
			objData.addProperty("type", type);
			return objData;
		}
	}

	private RequestPara mPara;
	public AppLogin(RequestPara para) {
		mPara = para;
	}

	@Override
	protected JsonObject getPostBody() {
		// A fresh JsonObject is built on each call. A null para given to the constructor fails
		// here with a NullPointerException.
		return mPara.toJson();
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected String getUrl() {
		return BrandConstants.APP_LOGIN;
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<AppLoginModel>>(){}.getType();
	}
}
