/*
 * Parses a JSON string's optional "count" and "feeds" array into public fields, building a
 * UgcGoods from the text of each "feeds" element.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M189Result {
    private static final String TAG = "M189Result";

    private static final String COUNT = "count";

    private static final String FEEDS = "feeds";

    public String count;

    public List<UgcGoods> ugcGoods;

    /**
     * count stays null when "count" is missing or JSON null, and the list stays empty when "feeds"
     * is. Malformed input only logs a JSONException. The list is still non-null and holds any
     * goods added before the error, so callers need not null-check it.
     */
    public M189Result(String json) {
        if (ugcGoods == null) {
            ugcGoods = new ArrayList<UgcGoods>();
        } else {
            ugcGoods.clear();
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.isNull(COUNT)) {
                this.count = jsonObject.getString(COUNT);
            }

            if (!jsonObject.isNull(FEEDS)) {
                JSONArray array = jsonObject.getJSONArray(FEEDS);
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
