/*
 * Parses a coupon list response in the constructor. totalRowCount is kept as text, and each
 * element of couponList becomes a CouponDetail built from the element's JSON text.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class ResultCoupon132 {

	private static final String TAG = "ResultCoupon132";

	private static final String TOTAL_ROW_COUNT = "totalRowCount";
	private static final String COUPON_LIST = "couponList";

	private String totalRowCount;
	private List<CouponDetail> couponList;

	public ResultCoupon132(String content) {
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (jsonObject.has(TOTAL_ROW_COUNT)) {
				totalRowCount = jsonObject.getString(TOTAL_ROW_COUNT);
			}
			if (jsonObject.has(COUPON_LIST)) {
				JSONArray arrays = jsonObject.getJSONArray(COUPON_LIST);
				// couponList stays null unless the key holds a non-empty array, so getCouponList
				// returns null both when the key is missing and when the array is empty.
				if (arrays != null && arrays.length() > 0) {
					couponList = new ArrayList<CouponDetail>();
					for (int i = 0; i < arrays.length(); i++) {
						couponList.add(new CouponDetail(arrays.getString(i)));
					}
				}
			}
		} catch (JSONException e) {
			// After a JSONException the error is logged, and coupons parsed before the failure
			// stay in the list.
			WinLog.e(e);
		}
	}

	public String getTotalRowCount() {
		return totalRowCount;
	}

	public void setTotalRowCount(String totalRowCount) {
		this.totalRowCount = totalRowCount;
	}

	public List<CouponDetail> getCouponList() {
		return couponList;
	}

	public void setCouponList(List<CouponDetail> couponList) {
		this.couponList = couponList;
	}

}
