/*
 * Loads the detail of one dealer for a user over a time type and date range: name, image, address
 * and three name/value lists for service level, sales counts and order turnover. While parsing,
 * the counts are summed into totalnumber and the turnover values into totalamount, after getValue
 * has removed commas from each value. The DistDetail returned by getResult is created once and
 * refilled on each good answer.
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol214 extends WinProtocolBase {

	private String mUserId;
	private String mDealerId;
	private String mTimeType;
	private String mStartDate;
	private String mEndDate;
	private DistDetail mDistDetail;

	public WinProtocol214(Context context, String userId, String distId) {
		super(context);
		mUserId = userId;
		mDealerId = distId;
		PID = 214;
	}

	public DistDetail getResult() {
		return mDistDetail;
	}

	/**
	 * setTimeType and setDate must be called before the request is built; a null value makes put
	 * drop that key.
	 */
	public void setTimeType(String timeType) {
		mTimeType = timeType;
	}

	public void setDate(String start, String end) {
		mStartDate = start;
		mEndDate = end;
	}

	@Override
	public void onResult(int pid, Response response, String updateInfo) {
		if (response != null && response.mError == 0) {
			try {
				JSONObject json = new JSONObject(response.mContent);

				JSONObject resultObj = json.getJSONObject("results");
				// The detail object is reused across responses. totalnumber and totalamount are
				// reset here, so each response is summed on its own.
				if (mDistDetail == null) {
					mDistDetail = new DistDetail();
				}
				mDistDetail.totalnumber = 0;
				mDistDetail.totalamount = 0;

				// optString returns an empty string for a missing key, so these fields are never
				// null after a parse.
				mDistDetail.name = resultObj.optString("dealerName");
				mDistDetail.image = resultObj.optString("imageUrl");
				mDistDetail.dealerAddress = resultObj.optString("dealerAddress");
				JSONArray array = resultObj.optJSONArray("serviceLevel");
				// Each list is replaced only when its array has items; a missing or empty array
				// keeps the list from an earlier answer, or null before any.
				if (array != null && array.length() > 0) {
					mDistDetail.serviceLevel = new ArrayList<Value>();
					int size = array.length();
					for (int i = 0; i < size; i++) {
						Value value = getValue(array.getJSONObject(i));
						mDistDetail.serviceLevel.add(value);
					}
				}
				array = resultObj.optJSONArray("salesCountsList");
				if (array != null && array.length() > 0) {
					mDistDetail.salesNumber = new ArrayList<Value>();
					int size = array.length();
					for (int i = 0; i < size; i++) {
						Value value = getValue(array.getJSONObject(i));
						mDistDetail.salesNumber.add(value);
						// The value must be a plain integer once commas are removed. Input such as
						// "" or "1.5" is left out of the total.
						try {
							int temp = Integer.parseInt(value.value);
							// Example: values "1,200" and "35" become 1200 and 35, giving
							// totalnumber 1235.
							mDistDetail.totalnumber += temp;
						} catch (NumberFormatException e) {
							WinLog.e(e);
						}
					}
				}

				array = resultObj.optJSONArray("orderTurnoverList");
				if (array != null && array.length() > 0) {
					mDistDetail.salesAmount = new ArrayList<Value>();
					int size = array.length();
					for (int i = 0; i < size; i++) {
						Value value = getValue(array.getJSONObject(i));
						mDistDetail.salesAmount.add(value);
						// A value that is empty or not numeric is left out of the total.
						// Amounts are added as floats, so large sums lose precision.
						try {
							float temp = Float.valueOf(value.value);
							// Example: "1,234.50" and "10" become 1234.5 and 10.0, giving a
							// totalamount of 1244.5.
							mDistDetail.totalamount += temp;
						} catch (NumberFormatException e) {
							WinLog.e(e);
						}
					}
				}

			} catch (JSONException e) {
				WinLog.e(e);
			}
		}
	}

	@Override
	public String getRequestInfo() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("userid", mUserId);
			jsonObj.put("dealerId", mDealerId);
			jsonObj.put("timetype", mTimeType);
			jsonObj.put("startDate", mStartDate);
			jsonObj.put("endDate", mEndDate);
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return jsonObj.toString();
	}

	/**
	 * Builds one name/value pair, with missing keys read as empty strings; every comma is removed
	 * from the value, so "12,345" becomes "12345" and can be parsed by the totals above.
	 */
	private Value getValue(JSONObject obj) {
		Value value = new Value();
		value.name = obj.optString("name");
		value.value = obj.optString("value");
		// 有逗号
		value.value = value.value.replaceAll("\\,", "");
		return value;
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	public static class DistDetail {
		public String name;
		public String image;
		public String dealerAddress;
		public List<Value> serviceLevel;
		public List<Value> salesNumber;
		public List<Value> salesAmount;
		/**
		 * Running sums rebuilt on every parse; they cover only the values of the latest answer
		 * that parsed as numbers.
		 */
		public int totalnumber = 0;
		public float totalamount = 0;
	}

	public static class Value {
		public String name;
		public String value;
	}

}
