/*
 * Queries organizations under one region or organization id. RequestPara holds that id, and
 * getPostBody turns it into a one-key JSON body for a POST to FIND_ORGANIZATION. The reply is read
 * as a ResponseData list of Organization.
 */
package zct.hsgd.component.protocol.brilarex;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.brilarex.model.Organization;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 根据大区或机构id查询机构列表
 */
public class FindOrganizationList extends WinServiceAddressProtocolBase<List<Organization>> {

	public static class RequestPara {
		/**
		 * 大区或机构Id
		 */
		public String organizationId;

		public JsonObject toJson() {
			JsonObject objData = new JsonObject();
			// The body carries only this key, and a null id is stored as JSON null.
			objData.addProperty("organizationId", organizationId);
			return objData;
		}
	}

	private RequestPara mPara;

	public FindOrganizationList(RequestPara para) {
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
		return BrandConstants.FIND_ORGANIZATION;
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<List<Organization>>>() {
		}.getType();
	}
}
