/*
 * Posts a GMV query to QUERY_PIE_GMV and reads a ResponseData of GmvInfo. RequestPara carries
 * brand codes, region and organization ids, a time range and an int query type, and toJson builds
 * the body on each getPostBody call.
 */
package zct.hsgd.component.protocol.brilarex;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.brilarex.model.GmvInfo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class QueryPieGmv extends WinServiceAddressProtocolBase<GmvInfo> {

	public static class RequestPara {

		/**
		 * 品牌
		 */
		public List<String> brandCode;
		/**大区Id*/
		public String regionCode;
		/**机构Id*/
		public String areaId;
		/**
		 * 开始时间
		 */
		public String startTime;
		/**
		 * 结束时间
		 */
		public String endTime;
		/**
		 * 查询类型
		 */
		public int gmvType;

		public JsonObject toJson() {
			JsonObject objData = new JsonObject();
			JsonArray jsonArray = new JsonArray();
			// A null list gives an empty brandIds array, and null or "" codes are skipped, so
			// ["X", ""] gives ["X"].
			if(brandCode != null && brandCode.size() > 0) {
				for (String code: brandCode) {
					if(!TextUtils.isEmpty(code)) {
						jsonArray.add(code);
					}
				}
			}
			objData.add("brandIds",jsonArray);
			// Every key here is written whether set or not: null times stay as JSON null and an
			// unset gmvType is 0. regionCode's value goes under organizationId, while areaId's
			// goes under regionCode.
			objData.addProperty("startTime", startTime);
			objData.addProperty("endTime", endTime);
			objData.addProperty("organizationId", regionCode);
			objData.addProperty("regionCode", areaId);
			objData.addProperty("gmvType", gmvType);
			return objData;
		}
	}

	private RequestPara mPara;
	public QueryPieGmv(RequestPara para) {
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
		return BrandConstants.QUERY_PIE_GMV;
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<GmvInfo>>(){}.getType();
	}
}
