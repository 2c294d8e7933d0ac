/*
 * Loads a page of supplement or return records by POST. The endpoint follows mSapCode, and the
 * paging and filter values from RequestPara form the JSON body. The reply is parsed into
 * ResponseData<ReturnedSupplementPojo>.
 */
package zct.hsgd.component.protocol.hph;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zct.hsgd.component.protocol.hph.model.ReturnedSupplementPojo;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 追货/退货记录
 */

public class ReturnedSupplementProtocol extends WinProtocolReturnedSupplementBase<ReturnedSupplementPojo> {
	private static final String HPH_ORDER_SUPPLEMENT = "hph_order_supplement";    //追货
	/**
	 * mSapCode is public and read by getUrl each time that method runs, so changing it after
	 * construction changes the endpoint used.
	 */
	public String mSapCode = "";
	private RequestPara mRequest;

	public ReturnedSupplementProtocol(String sapCode, RequestPara request) {
		mSapCode = sapCode;
		mRequest = request;
	}

	@Override
	protected String getUrl() {
		String result;
		// "hph_order_supplement" selects SEARCH_SUPPLEMENT; every other value, null included,
		// selects SEARCH_RETURNED.
		if (TextUtils.equals(HPH_ORDER_SUPPLEMENT, mSapCode)) {
			result = HphConstants.SEARCH_SUPPLEMENT;
		} else {
			result = HphConstants.SEARCH_RETURNED;
		}
		return result;
	}

	@Override
	protected JsonObject getPostBody() {
		// A new JsonObject is built on each call, so changes to the RequestPara fields show up in
		// the next body.
		return mRequest.toJson();
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<ReturnedSupplementPojo>>() {
		}.getType();
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	public static class RequestPara {
		public int mPageNo;            //当前页
		public int mPageSize;        //每页显示记录
		public String mDealerCode = "";        //经销商编码
		public String mStatus = "";        //状态

		/**
		 * This field is optional and stays null unless setDistributorName is called, since the
		 * constructor never sets it.
		 */
		private String mDistributorName;       // 分销商名字
		public RequestPara(int pageNo, int pageSize, String dealerCode, String status) {
			mPageNo = pageNo;
			mPageSize = pageSize;
			mDealerCode = dealerCode;
			mStatus = status;
		}

		public void setDistributorName(String distributorName) {
			mDistributorName = distributorName;
		}

		/**
		 * Every key is always written. pageNo and pageSize become JSON numbers. Gson's addProperty
		 * stores a null string as JsonNull, so RequestPara(1, 20, "D1", "0") with no distributor
		 * set gives
		 * {"pageNo":1,"pageSize":20,"dealerCode":"D1","status":"0","distributorName":null} in the
		 * object.
		 */
		public JsonObject toJson() {
			JsonObject data = new JsonObject();
			data.addProperty("pageNo", mPageNo);
			data.addProperty("pageSize", mPageSize);
			data.addProperty("dealerCode", mDealerCode);
			data.addProperty("status", mStatus);
			data.addProperty("distributorName", mDistributorName);
			return data;
		}
	}
}
