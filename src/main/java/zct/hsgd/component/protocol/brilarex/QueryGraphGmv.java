/*
 * Requests GMV trend data. RequestPara holds brand codes, region and organization ids, a time
 * range and query options. toJson builds the POST body for QUERY_GRAPH_GMV with only the options
 * that are filled in, and the reply is read as a ResponseData of TrendModel.
 */
package zct.hsgd.component.protocol.brilarex;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.component.protocol.brilarex.model.TrendModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class QueryGraphGmv extends WinServiceAddressProtocolBase<TrendModel> {

	public static class RequestPara {
		/**
		 * 品牌
		 */
		public List<String> brandCode;
		/**
		 * 大区Id
		 */
		public String regionCode;
		/**
		 * 机构Id
		 */
		public String areaId;
		/**
		 * 开始时间
		 */
		public String startTime;
		/**
		 * 结束时间
		 */
		public String endTime;
		public String gmvType;
		public String queryMonth;
		public String queryType;

		public JsonObject toJson() {
			JsonObject objData = new JsonObject();
			JsonArray jsonArray = new JsonArray();
			// A null or empty list yields an empty array, and null or "" codes are dropped: ["A",
			// "", null, "B"] gives brandIds ["A","B"].
			if (brandCode != null && brandCode.size() > 0) {
				for (String code : brandCode) {
					if (!TextUtils.isEmpty(code)) {
						jsonArray.add(code);
					}
				}
			}
			objData.add("brandIds", jsonArray);
			// The keys differ from the field names: regionCode is sent as organizationId and
			// areaId as regionCode. Both are written even when null.
			objData.addProperty("organizationId", regionCode);
			objData.addProperty("regionCode", areaId);
			// The four optional strings are added only when neither null nor "", so unset ones
			// leave their keys out of the body.
			if (!TextUtils.isEmpty(startTime)) {
				objData.addProperty("startTime", startTime);
			}
			if (!TextUtils.isEmpty(endTime)) {
				objData.addProperty("endTime", endTime);
			}
			if (!TextUtils.isEmpty(gmvType)) {
				objData.addProperty("gmvType", gmvType);
			}
			if (!TextUtils.isEmpty(queryType)) {
				objData.addProperty("queryType", queryType);
			}
			return objData;
		}
	}

	private RequestPara mPara;

	public QueryGraphGmv(RequestPara para) {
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
		return BrandConstants.QUERY_GRAPH_GMV;
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<TrendModel>>() {
		}.getType();
	}
}
