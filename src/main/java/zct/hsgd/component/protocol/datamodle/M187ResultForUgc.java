/*
 * Parses a JSON string's optional "count" and "articles" array into public fields, building each
 * array element's text into a UgcGoods rather than an Article.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M187ResultForUgc {
	private static final String TAG = "M187ResultForUgc";

	private static final String COUNT = "count";

	private static final String ARTICLES = "articles";

	public String count;

	public List<UgcGoods> ugcGoods;

	/**
	 * A missing or JSON-null key leaves count null or the list empty. A JSONException raised while
	 * the list is filled is logged and ends the loop, keeping the goods already added.
	 */
	public M187ResultForUgc(String data) {
		if (ugcGoods == null) {
			ugcGoods = new ArrayList<UgcGoods>();
		} else {
			ugcGoods.clear();
		}

		try {
			JSONObject jsonObject = new JSONObject(data);
			if (!jsonObject.isNull(COUNT)) {
				this.count = jsonObject.getString(COUNT);
			}

			if (!jsonObject.isNull(ARTICLES)) {
				JSONArray array = jsonObject.getJSONArray(ARTICLES);
				int size = array.length();
				for (int i = 0; i < size; i++) {
					ugcGoods.add(new UgcGoods(array.getString(i)));
				}
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public String getCount() {
		return count;
	}

	public List<UgcGoods> getUgcGoods() {
		return ugcGoods;
	}
}
