/*
 * Parses a store list from list and background icon URLs from bgIconList. Each list is built only
 * when its array is present.
 */
package zct.hsgd.component.protocol.p12xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M1211Response {
    private List<StoreInfo> mStoreInfos;
    private List<String> mActivityIcons;

    /**
     * Returns null when the reply had no list array.
     */
    public List<StoreInfo> getStoreInfos() {
        return mStoreInfos;
    }

    public M1211Response(JSONObject jo) {
        JSONArray ja;
        try {
            // Both arrays are read up front, so an exception in the store loop also skips filling
            // the icon list.
            ja = jo.optJSONArray("list");
            JSONArray iconList = jo.optJSONArray("bgIconList");

            if (ja != null) {
                this.mStoreInfos = new ArrayList<StoreInfo>();
                int len = ja.length();
                for (int i = 0; i < len; i++) {
                    JSONObject jo_news = (JSONObject) ja.get(i);
                    StoreInfo newInfo = new StoreInfo(jo_news);
                    this.mStoreInfos.add(newInfo);
                }
            }

            if (iconList != null) {
                mActivityIcons = new ArrayList<String>();
                int bRLen = iconList.length();
                for (int i = 0; i < bRLen; i++) {
                    // Each icon element is cast to String; a non-string element throws
                    // ClassCastException, which is not caught.
                    mActivityIcons.add((String) iconList.get(i));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing icon list gives a new empty list on each call, so anything added to that list is
     * not kept.
     */
    public List<String> getActivityIcons() {
        return mActivityIcons == null?new ArrayList<String>():mActivityIcons;
    }
}
