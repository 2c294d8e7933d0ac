/*
 * Reads a dealer id and a remark from the dealerid and remark keys of a JSON string in the
 * constructor. A missing key leaves its field null. A JSONException is logged and leaves any
 * unread fields null, and the setters can replace the values afterwards.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class SalerRemarkInfo {
	private static final String TAG = "SalerRemarkInfo";

	private String mDealerId;
	private String mRemark;

	public SalerRemarkInfo(String contents) {
		try {
			JSONObject jsonObject = new JSONObject(contents);
			if (jsonObject.has("dealerid")) {
				mDealerId = jsonObject.getString("dealerid");
			}
			if (jsonObject.has("remark")) {
				mRemark = jsonObject.getString("remark");
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public String getDealerId() {
		return mDealerId;
	}

	public void setDealerId(String dealerId) {
		this.mDealerId = dealerId;
	}

	public String getRemark() {
		return mRemark;
	}

	public void setRemark(String remark) {
		this.mRemark = remark;
	}
}
