/*
 * Parses an article page: a count plus a list of M153Item built from the articles array.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M153Result  implements Serializable{
    private static final long serialVersionUID = 1L;
    private int mCount;
    private List<M153Item> mM153ItemList;
    public int getCount() {
        return mCount;
    }
    public void setCount(int count) {
        this.mCount = count;
    }

    public List<M153Item> getM153ItemList() {
        return mM153ItemList;
    }

    /**
     * count is read as text and converted with Integer.parseInt, so "12" becomes 12;
     * NumberFormatException is not among the caught exceptions and reaches the caller. The list
     * stays null when articles is absent.
     */
    public M153Result(String resJson) {
        try {
            JSONObject dataJson = new JSONObject(resJson);
            if (dataJson.has("count")) {
                setCount(Integer.parseInt(dataJson.getString("count")));
            }
            if (dataJson.has("articles")) {
                mM153ItemList = new ArrayList<M153Item>();
                JSONArray articlesJsonArr = dataJson.getJSONArray("articles");
                for (int i = 0; i < articlesJsonArr.length(); i++) {
                    JSONObject articlesJson = articlesJsonArr.getJSONObject(i);
                    // Each article object is turned back into text because M153Item parses from a
                    // String.
                    M153Item item = new M153Item(articlesJson.toString());
                    mM153ItemList.add(item);
                }
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }
}
