/*
 * Parses a JSON string's optional "count" and optional "articles" array into public fields,
 * building one Article from each array element's text.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M187Result {
	private static final String TAG = "M187Result";

	private static final String COUNT = "count";

	public static final String ARTICLES = "articles";

	public String count;

	public List<Article> articles;

	/**
	 * isNull is true both for a missing key and for a JSON null, so either case leaves count null
	 * or the list empty. A JSONException is only logged, and articles added before it are kept.
	 */
	public M187Result(String data) {
		if (articles == null) {
			articles = new ArrayList<Article>();
		} else {
			articles.clear();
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
						articles.add(new Article(array.getString(i)));
				}
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public String getCount() {
		return count;
	}

	public List<Article> getArticles() {
		return articles;
	}
}
