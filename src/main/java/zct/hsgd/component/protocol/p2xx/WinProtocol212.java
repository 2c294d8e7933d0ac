/*
 * Requests day-by-day order counts and turnover for a user, narrowed by a time type, start and end
 * dates and an area code. The setters must run before the request is built, since getRequestInfo
 * reads the fields at that moment. Each entry of "results.dealBody" becomes a DistOrderItem with a
 * date, an order count and an amount, and getResult returns that list.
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

public class WinProtocol212 extends WinProtocolBase {

	private String						mUserId;
	private String						mAreaCode;
	private String						mTimeType;
	private String						mStartTime;
	private String						mEndTime;
	private List<DistOrderItem> mDistOrderList;

	public WinProtocol212(Context context, String userId) {
		super(context);
		mUserId = userId;
		PID = 212;
	}

	public List<DistOrderItem> getResult() {
		return mDistOrderList;
	}

	public void setTimeType(String timeType) {
		mTimeType = timeType;
	}

	public void setTime(String start, String end) {
		mStartTime = start;
		mEndTime = end;
	}

	public void setAreaCode(String areaCode) {
		mAreaCode = areaCode;
	}

	@Override
	public void onResult(int pid, Response response, String updateInfo) {
		if (response != null && response.mError == 0) {
			try {
				JSONObject json = new JSONObject(response.mContent);

				// A missing "results" throws a JSONException, which the catch below handles.
				JSONObject resultObj = json.getJSONObject("results");
				// getJSONArray throws when "dealBody" is missing, which skips the reset below and
				// keeps the previous list.
				JSONArray array = resultObj.getJSONArray("dealBody");
				// Each answer replaces the items of the one before, so a second request on this
				// object lists only its own range.
				mDistOrderList = new ArrayList<DistOrderItem>();
				if (array != null && array.length() > 0) {
					int size = array.length();
					for (int i = 0; i < size; i++) {
						JSONObject obj = array.getJSONObject(i);
						DistOrderItem item = new DistOrderItem();
						item.date = obj.optString("date");
						item.orders = obj.optInt("orderCount");
						// optLong reads a numeric string too, but yields 0 for a missing or
						// non-numeric turnover.
						item.amount = obj.optLong("turnover");
						mDistOrderList.add(item);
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
			// org.json's put with a null value removes the key, so any setter that was never
			// called leaves its key out of the request.
			jsonObj.put("userid", mUserId);
			jsonObj.put("timeType", mTimeType);
			jsonObj.put("startDate", mStartTime);
			jsonObj.put("endDate", mEndTime);
			jsonObj.put("areaCode", mAreaCode);
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return jsonObj.toString();
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	public static class DistOrderItem {
		public String date;
		public int    orders;
		public long   amount;
	}

}
