/*
 * Parses a JSON string's optional "count" and "items" array into public fields, building one
 * Comment from each item's text.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M191Result {
	private static final String TAG = "M191Result";

	private static final String COUNT = "count";

	private static final String ITEMS = "items";

	public String count;

	public List<Comment> comments;

	/**
	 * A missing or JSON-null key leaves count null and comments empty. A JSONException is logged
	 * and ends the loop, so comments holds only the items before the failing one.
	 */
	public M191Result(String json) {
		if (comments == null) {
			comments = new ArrayList<Comment>();
		} else {
			comments.clear();
		}
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (!jsonObject.isNull(COUNT)) {
				this.count = jsonObject.getString(COUNT);
			}

			if (!jsonObject.isNull(ITEMS)) {
				JSONArray array = jsonObject.getJSONArray(ITEMS);
				int size = array.length();
				for (int i = 0; i < size; i++) {
					comments.add(new Comment(array.getString(i)));
				}
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public String getCount() {
		return count;
	}

	public List<Comment> getComments() {
		return comments;
	}
}
