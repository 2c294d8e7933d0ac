/*
 * Parses a reply string into ProductItem objects and a total record count. The constructor throws
 * JSONException if the text is not a JSON object or productList holds a non-object. A missing
 * productList leaves the list empty, and a missing totalRecords leaves 0.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M751Response {
    private List<ProductItem> mList = new ArrayList<ProductItem>();
    private int mTotalCount;

    public M751Response(String reponse) throws JSONException {
        mList.clear();
        JSONObject jsonObject = new JSONObject(reponse);
        if (jsonObject.has("productList")) {
            JSONArray jsonArray = jsonObject.getJSONArray("productList");
            for (int i = 0; i < jsonArray.length(); i++) {
                ProductItem item = new ProductItem(jsonArray.getJSONObject(i));
                mList.add(item);
            }
        }
        if (jsonObject.has("totalRecords")) {
            mTotalCount = jsonObject.optInt("totalRecords");
        }
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    /**
     * Returns the internal list itself, not a copy, so changes made by the caller show in this
     * object.
     */
    public List<ProductItem> getProdList() {
        return mList;
    }

}
