/*
 * Sends a caller-built JsonObject as the POST body to APP_PERMISSION and reads the reply as a
 * ResponseData holding a list of BrandPermission.
 */
package zct.hsgd.component.protocol.brilarex;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.brilarex.model.BrandPermission;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class AppPermission extends WinServiceAddressProtocolBase<List<BrandPermission>> {

	private JsonObject mParams;
	public AppPermission(JsonObject para) {
		mParams = para;
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected String getUrl() {
		return BrandConstants.APP_PERMISSION;
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<List<BrandPermission>>>(){}.getType();
	}

	@Override
	protected JsonObject getPostBody() {
		// Returns the very object handed to the constructor, so any later changes the caller makes
		// to it show up in the body.
		return mParams;
	}
}
