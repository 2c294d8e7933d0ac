/*
 * Builds a list of MBrand entries from the "category" array of a JSON string. Each element's text
 * goes to MBrand.toModel, and an entry that contains() reports as already in the list, by MBrand's
 * equality, is skipped.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M186BrandResult {
    private static final String CATEGORY = "category";

    /**
     * result data list
     */
    private List<MBrand> mLists;

    /**
     * The list is created first, so when the broad catch logs a failure, getLists still returns a
     * non-null list holding whatever was added before it.
     */
    public M186BrandResult(String json) {
        try {
            mLists = new ArrayList<MBrand>();
            JSONObject obj = new JSONObject(json);
            JSONArray array = obj.getJSONArray(CATEGORY);
            int size = array.length();
            for (int i = 0; i < size; i++) {
                MBrand m = new MBrand();
                m.toModel(array.optString(i));
                if (!mLists.contains(m)) {
                    mLists.add(m);
                }
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public List<MBrand> getLists() {
        return mLists;
    }
}
