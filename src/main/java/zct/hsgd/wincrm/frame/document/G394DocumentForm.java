/*
 * Holds one form definition read from JSON: name, mode and code strings, an object id, a count
 * kept as a string, and a list of DocumentFormItem built from each entry of "params". The private
 * constructor means instances come from the two getInstance factories. The String overload logs
 * malformed JSON and returns a form with default fields. Tree code and video id are never read
 * from JSON and are filled only through their setters.
 */
package zct.hsgd.wincrm.frame.document;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class G394DocumentForm {
	private String mCode;
	private String mName;
	private String mMode;
	/**
	 * Starts at "0" and is reset to "0" when the JSON gives an empty string, so a parsed form
	 * never holds an empty count.
	 */
	private String mNum = "0";
	private String mTreeCode;
	private String mObjId;
	private String mVideoId;
	/**
	 * Starts empty, so getParams returns a list even when "params" is absent, unless setParams
	 * replaces it.
	 */
	private ArrayList<DocumentFormItem> mParams = new ArrayList<>();

	private G394DocumentForm() {
	}

	public static G394DocumentForm getInstance(String json) {
		G394DocumentForm info = new G394DocumentForm();
		try {
			JSONObject obj = new JSONObject(json);
			info.set(obj);
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return info;
	}

	public static G394DocumentForm getInstance(JSONObject obj) {
		G394DocumentForm info = new G394DocumentForm();
		info.set(obj);
		return info;
	}

	private void set(JSONObject obj) {
		// One try covers all keys: if "params" is not an array or an entry is not an object,
		// parsing stops, keeping fields already read and items already added.
		try {
			if (obj.has("acvtname")) {
				mName = obj.getString("acvtname");
			}
			if (obj.has("acvtmode")) {
				mMode = obj.getString("acvtmode");
			}
			if (obj.has("acvtcode")) {
				mCode = obj.getString("acvtcode");
			}
			if (obj.has("objId")) {
				mObjId = obj.getString("objId");
			}
			if (obj.has("num")) {
				mNum = obj.getString("num");
				if (TextUtils.isEmpty(mNum)) {
					mNum = "0";
				}
			}
			if (obj.has("params")) {
				JSONArray array = obj.getJSONArray("params");
				// Items are appended in array order to the existing list, so parsing into a form
				// twice would duplicate them.
				for (int i = 0; i < array.length(); i++) {
					JSONObject label = array.getJSONObject(i);
					DocumentFormItem item = new DocumentFormItem(label);
					mParams.add(item);
				}
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		this.mName = name;
	}

	public String getCode() {
		return mCode;
	}

	public void setCode(String code) {
		this.mCode = code;
	}

	public String getMode() {
		return mMode;
	}

	public void setMode(String mode) {
		this.mMode = mode;
	}

	public String getNumber() {
		return mNum;
	}

	public void setNumber(String number) {
		this.mNum = number;
	}

	public ArrayList<DocumentFormItem> getParams() {
		// Returns the live list, so changes by callers alter this form's items.
		return mParams;
	}

	public void setParams(ArrayList<DocumentFormItem> params) {
		this.mParams = params;
	}

	public String getTreeCode() {
		return mTreeCode;
	}

	public void setTreeCode(String treeCode) {
		this.mTreeCode = treeCode;
	}

	public String getObjId() {
		return mObjId;
	}

	public void setObjId(String objId) {
		this.mObjId = objId;
	}

	public String getVideoId() {
		return mVideoId;
	}

	public void setVideoId(String videoId) {
		this.mVideoId = videoId;
	}
}
