/*
 * Posts a GMV filter to QUERY_RETION_GMV and reads the reply as a ResponseData list of RegionList.
 * RequestPara and its toJson build the same body, key for key, as the QueryPieGmv request.
 */
package zct.hsgd.component.protocol.brilarex;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.brilarex.model.RegionList;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class QueryRegionGmv extends WinServiceAddressProtocolBase<List<RegionList>> {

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
			// Only non-null, non-empty codes enter brandIds, and a null or empty list still sends
			// an empty array, so [null, "B7"] gives ["B7"].
			if(brandCode != null && brandCode.size() > 0) {
				for (String code: brandCode) {
					if(!TextUtils.isEmpty(code)) {
						jsonArray.add(code);
					}
				}
			}
			objData.add("brandIds",jsonArray);
			objData.addProperty("startTime", startTime);
			objData.addProperty("endTime", endTime);
			// The key names are swapped against the fields: regionCode's value goes out as
			// organizationId and areaId's as regionCode. All six keys are present even when unset,
			// with null strings as JSON null and gmvType as 0.
			objData.addProperty("organizationId", regionCode);
			objData.addProperty("regionCode", areaId);
			objData.addProperty("gmvType", gmvType);
			return objData;
		}
	}

	private RequestPara mPara;
	public QueryRegionGmv(RequestPara para) {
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
		return BrandConstants.QUERY_RETION_GMV;
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<List<RegionList>>>(){}.getType();
	}
}
