/*
 * Parses a submission result string into an activity code, a mode and a list with one
 * DocumentFormItem per object in "data". Malformed JSON is logged and yields an instance whose
 * fields stay null.
 */
package zct.hsgd.wincrm.frame.document;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

// Parses a result of the form {"acvtcode":"", "acvtmode":"", "data":[{...}, ...]}
public class P430DocumentResult {

	private String mAcvtCode;
	private String mAcvtMode;
	/**
	 * Null when "data" is absent, and an empty list when "data" is present but empty.
	 */
	private List<DocumentFormItem> mResult;

	public static P430DocumentResult getInstance(String json) {
		P430DocumentResult calculator = new P430DocumentResult();
		calculator.flate(json);
		return calculator;
	}

	private P430DocumentResult() {
	}

	private void flate(String json) {
		try {
			JSONObject jsonObj = new JSONObject(json);
			if (jsonObj.has("acvtcode")) {
				mAcvtCode = jsonObj.getString("acvtcode");
			}
			if (jsonObj.has("acvtmode")) {
				mAcvtMode = jsonObj.getString("acvtmode");
			}
			if (jsonObj.has("data")) {
				mResult = new ArrayList<>();
				JSONArray array = jsonObj.getJSONArray("data");
				if (array != null && array.length() > 0) {
					int count = array.length();
					for (int i = 0; i < count; i++) {
						// Reusing jsonObj is harmless here because the top-level keys were already
						// read; a non-object entry throws and stops the loop, keeping items added
						// before it.
						jsonObj = array.getJSONObject(i);
						DocumentFormItem item = new DocumentFormItem(jsonObj);
						mResult.add(item);
					}
				}
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public String getAcvtCode() {
		return mAcvtCode;
	}

	public String getAcvtMode() {
		return mAcvtMode;
	}

	public List<DocumentFormItem> getResults() {
		return mResult;
	}
}
