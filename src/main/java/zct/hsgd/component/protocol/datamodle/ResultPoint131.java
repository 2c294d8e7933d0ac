/*
 * Reads a membership point response in the constructor. totalRowCount is kept as text, and the
 * pointSum value is passed as JSON text to MmbrShipPoint. Either field stays null when its key is
 * absent or the JSON fails to parse.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class ResultPoint131 {
	private static final String TAG = "ResultPoint131";

	private static final String TOTAL_ROW_COUNT = "totalRowCount";
	private static final String POINT_SUM = "pointSum";

	private MmbrShipPoint mMmbrPoint;
	private String mTotalCount;

	public ResultPoint131(String content) {
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (jsonObject.has(TOTAL_ROW_COUNT)) {
				mTotalCount = jsonObject.getString(TOTAL_ROW_COUNT);
			}
			if (jsonObject.has(POINT_SUM)) {
				mMmbrPoint = new MmbrShipPoint(jsonObject.getString(POINT_SUM));
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public String getTotalRowCount() {
		return mTotalCount;
	}

	public MmbrShipPoint getShipPoint() {
		return mMmbrPoint;
	}

}
