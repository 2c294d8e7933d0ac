/*
 * Posts a mobile number and a message type to the CREATE address. The reply is decoded as a
 * ResponseData of plain Object, so Gson picks the data's shape (maps, lists, strings, numbers)
 * from the JSON itself.
 */
package zct.hsgd.component.protocol.brilarex;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class Create extends WinServiceAddressProtocolBase<Object> {

	public static class RequestPara {
		/** 手机号 */
		public String mobile;
		/** 短信类型 */
		public String type;
		public JsonObject toJson() {
			JsonObject objData = new JsonObject();
			// Both values go in as strings under their field names, and a null one becomes JSON
			// null.
			objData.addProperty("mobile", mobile);
			objData.addProperty("type", type);
			return objData;
		}
	}

	private RequestPara mPara;
	public Create(RequestPara para) {
		mPara = para;
	}

	@Override
	protected JsonObject getPostBody() {
		return mPara.toJson();
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected String getUrl() {
		return BrandConstants.CREATE;
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<Object>>(){}.getType();
	}
}
