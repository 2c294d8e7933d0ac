/*
 * Builds a bill description from a JSON string: plain keys are copied as strings, and content,
 * mode and title are each turned into a list of TemModel made from name and sysNo pairs. The JSON
 * constructor only delegates to instance, which may also be called again on an existing object and
 * then overwrites just the fields whose keys appear. A parse error is logged and stops filling at
 * that point, keeping what was already set.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class BillModel {

	private static final String TAG = "BillModel";
	private String company;
	private List<TemModel> content;
	private String contentDesc;
	private List<TemModel> mode;
	private String note;
	private String sysNo;
	private List<TemModel> title;
	private String titleDesc;

	public BillModel() {
		super();
	}

	public BillModel(String json) {
		super();
		instance(json);
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public List<TemModel> getContent() {
		return content;
	}

	public void setContent(List<TemModel> content) {
		this.content = content;
	}

	public List<TemModel> getMode() {
		return mode;
	}

	public void setMode(List<TemModel> mode) {
		this.mode = mode;
	}

	public List<TemModel> getTitle() {
		return title;
	}

	public void setTitle(List<TemModel> title) {
		this.title = title;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getSysNo() {
		return sysNo;
	}

	public void setSysNo(String sysNo) {
		this.sysNo = sysNo;
	}

	public String getTitleDesc() {
		return titleDesc;
	}

	public void setTitleDesc(String titleDesc) {
		this.titleDesc = titleDesc;
	}

	public String getContentDesc() {
		return contentDesc;
	}

	public void setContentDesc(String contentDesc) {
		this.contentDesc = contentDesc;
	}

	public void instance(String json) {

		JSONObject jbData;
		try {
			jbData = new JSONObject(json);

			if (jbData.has("company")) {
				this.company = jbData.getString("company");
			}
			if (jbData.has("content")) {
				// setJsonToList takes the value as text and parses it as a JSONArray itself.
				this.content = setJsonToList(jbData.getString("content"));
			}
			if (jbData.has("contentDesc")) {
				this.contentDesc = jbData.getString("contentDesc");
			}
			if (jbData.has("mode")) {
				this.mode = setJsonToList(jbData.getString("mode"));
			}
			if (jbData.has("note")) {
				this.note = jbData.getString("note");
			}
			// The top-level id comes from iSysNo, while list entries use sysNo.
			if (jbData.has("iSysNo")) {
				this.sysNo = jbData.getString("iSysNo");
			}
			if (jbData.has("title")) {
				this.title = setJsonToList(jbData.getString("title"));
			}
			if (jbData.has("titleDesc")) {
				this.titleDesc = jbData.getString("titleDesc");
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	/**
	 * Always returns a list, never null. Each element needs both name and sysNo: the first that
	 * lacks one throws, is logged and ends the loop, so [{"name":"a","sysNo":"1"},{"name":"b"}]
	 * yields just the pair a and 1.
	 */
	private List<TemModel> setJsonToList(String json) {
		JSONArray jsArray;
		List<TemModel> templist = new ArrayList<TemModel>();
		try {
			jsArray = new JSONArray(json);

			for (int i = 0; i < jsArray.length(); i++) {
				String action_name = jsArray.getJSONObject(i).getString("name");
				String action_id = jsArray.getJSONObject(i).getString("sysNo");
				templist.add(new TemModel(action_name, action_id));
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return templist;
	}
}
