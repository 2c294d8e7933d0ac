/*
 * Parses a response into a count string and a list of BaEstimate entries taken from the balist
 * array.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 *获取当前用户基础分信息
 */

public class Result138 {
	private final static String TAG = "Result138";
	private final static String COUNT = "count";
	private final static String BALIST = "balist";
	private String mCount;
	/**
	 * Stays null, not empty, when balist is missing or has no elements, so callers of getLists
	 * must check for null.
	 */
	private List<BaEstimate> mLists;

	public Result138(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			if (jsonObject.has(COUNT)) {
				setCount(jsonObject.getString(COUNT));
			}

			if (jsonObject.has(BALIST)) {
				JSONArray jsonArray = jsonObject.getJSONArray(BALIST);
				if (jsonArray != null) {
					int length = jsonArray.length();
					if (length > 0) {
						mLists = new ArrayList<BaEstimate>();

						for (int i = 0; i < length; i++) {
							// Each element is passed as a string; for an object element that is
							// its JSON text, which the BaEstimate constructor receives.
							BaEstimate estimate = new BaEstimate(
									jsonArray.getString(i));
							mLists.add(estimate);
						}
					}
				}
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public List<BaEstimate> getLists() {
		return mLists;
	}

	public void setLists(List<BaEstimate> lists) {
		mLists = lists;
	}

	public String getCount() {
		return mCount;
	}

	public void setCount(String count) {
		mCount = count;
	}
}
