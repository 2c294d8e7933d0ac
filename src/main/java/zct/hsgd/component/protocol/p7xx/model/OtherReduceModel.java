/*
 * Holds a list of other-reduction items built from a JSON array. Each element is handed to
 * M709OtherReduceItem.instance as a string, and the item is added only when that call succeeds.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.winbase.winlog.WinLog;

public class OtherReduceModel implements Serializable {
    private List<M709OtherReduceItem> mOtherReduceItem;

    public List<M709OtherReduceItem> getmOtherReduceItem() {
        return mOtherReduceItem;
    }

    public void setmOtherReduceItem(List<M709OtherReduceItem> otherReduceItem) {
        this.mOtherReduceItem = otherReduceItem;
    }

    /**
     * A null array leaves the current list untouched; otherwise a new list replaces it, and
     * elements that fail parsing are logged and skipped, so the list can be shorter than the
     * array.
     */
    public void instance(JSONArray jsonArray) {
        if (null != jsonArray) {
            mOtherReduceItem = new ArrayList<M709OtherReduceItem>();
            for (int i = 0; i < jsonArray.length(); i++) {
                M709OtherReduceItem calculateItem = new M709OtherReduceItem();
                try {
                    calculateItem.instance(jsonArray.getString(i));
                    mOtherReduceItem.add(calculateItem);
                } catch (JSONException e) {
                    WinLog.e(e);
                }
            }
        }

    }

}
