/*
 * Sends a GET request that confirms either a supplement order or the receipt of an outbound order
 * for one order number. The constructor fixes both the mode string and the request values, getUrl
 * picks the endpoint from the mode, getParameter takes the query map from RequestPara, and the
 * reply is read as ResponseData<String>.
 */
package zct.hsgd.component.protocol.hph;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 确认追货/收货
 */

public class ConfirmInputOutputOrderProtocol extends WinProtocolReturnedSupplementBase<String> {
	/**
	 * Mode value that selects the supplement-confirm endpoint; ReturnedSupplementProtocol declares
	 * its own copy, so the two must be kept equal.
	 */
	private static final String HPH_ORDER_SUPPLEMENT = "hph_order_supplement";    //追货
	private String mSapCode;
	private RequestPara mRequest;

	public ConfirmInputOutputOrderProtocol(String sapCode, RequestPara request) {
		mSapCode = sapCode;
		mRequest = request;
	}

	@Override
	protected String getUrl() {
		String result;
		// TextUtils.equals is null-tolerant: "hph_order_supplement" gives AFFIRM_INPUT_ORDER, and
		// any other value, null included, falls through to RECEIVING_OUTPUT_ORDER.
		if (TextUtils.equals(HPH_ORDER_SUPPLEMENT, mSapCode)) {
			result = HphConstants.AFFIRM_INPUT_ORDER;
		} else {
			result = HphConstants.RECEIVING_OUTPUT_ORDER;
		}
		return result;
	}

	@Override
	protected HashMap<String, String> getParameter() {
		// mRequest must not be null, since the map is built here on each call.
		return mRequest.getParams();
	}

	@Override
	protected Type getPojoType() {
		return new TypeToken<ResponseData<String>>() {
		}.getType();
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_GET;
	}

	public static class RequestPara {
		public String mOrderNo = "";        //订单编号
		public String mEndDateAnticipated = "";        //预计到货时间
		public String mTimeBucket = "";        //配送时间段
		public String mOperatorName = "";        //操作人员

		public RequestPara(String orderNo, String endDateAnticipated, String timeBucket, String operatorName) {
			mOrderNo = orderNo;
			mEndDateAnticipated = endDateAnticipated;
			mTimeBucket = timeBucket;
			mOperatorName = operatorName;
		}

		/**
		 * The map always holds orderNo and operatorName, even when they are null. The two optional
		 * keys are added only when non-empty: RequestPara("A1", "", "9-12", "op") yields
		 * {orderNo=A1, timeBucket=9-12, operatorName=op}.
		 */
		public HashMap<String, String> getParams() {
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("orderNo", mOrderNo);
			if (!TextUtils.isEmpty(mEndDateAnticipated)) {
				data.put("endDateAnticipated", mEndDateAnticipated);
			}
			if (!TextUtils.isEmpty(mTimeBucket)) {
				data.put("timeBucket", mTimeBucket);
			}
			data.put("operatorName", mOperatorName);
			return data;
		}
	}
}
