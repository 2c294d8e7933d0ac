/*
 * Builds a list of MTag entries from the "tags" array of a JSON string. Each element's text goes
 * to MTag.toModel, and entries that contains() finds already present, by MTag's equality, are
 * skipped.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M189TagResult {
    /**
     * result data list
     */
    private List<MTag> mLists;

    private static final String TAGS = "tags";

    /**
     * The broad catch logs any failure, including one thrown inside toModel, and leaves the list
     * holding the tags added before it.
     */
    public M189TagResult(String json) {
        try {
            mLists = new ArrayList<MTag>();
            JSONObject obj = new JSONObject(json);
            JSONArray array = obj.getJSONArray(TAGS);
            int size = array.length();
            for (int i = 0; i < size; i++) {
                MTag m = new MTag();
                m.toModel(array.optString(i));
                if (!mLists.contains(m)) {
                    mLists.add(m);
                }
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public List<MTag> getLists() {
        return mLists;
    }
}
