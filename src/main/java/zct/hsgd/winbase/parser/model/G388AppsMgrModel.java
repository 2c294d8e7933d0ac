/*
 * Parses an app-manager response whose type must be 388. It stores the version, platform and
 * category, and builds one AppMgrItemModel for each element of the items array, in order. Parsing
 * stops right away when the type check in BaseModel.instance leaves mType at 0.
 */
package zct.hsgd.winbase.parser.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class G388AppsMgrModel extends BaseModel {
    private static final String SITEMS = "items", SVER = "ver", SPLATFORM = "platform", SCATEGORY = "category";
    public List<AppMgrItemModel> mItems = new ArrayList<AppMgrItemModel>();
    private String mVersion, mPlatform, mCategory;
    private static final String TAG = G388AppsMgrModel.class.getSimpleName();

    public void instance(String jsonStr) {

        super.instance(jsonStr, 388);
        // A missing or mismatched type leaves mType at 0, so no field is read.
        if (jsonStr == null || mType == 0) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has(SVER)) {
                mVersion = jsonObject.getString(SVER);
            }

            if (jsonObject.has(SPLATFORM)) {
                mPlatform = jsonObject.getString(SPLATFORM);
            }

            if (jsonObject.has(SCATEGORY)) {
                mCategory = jsonObject.getString(SCATEGORY);
            }

            if (jsonObject.has(SITEMS)) {
                JSONArray itemsArray = jsonObject.getJSONArray(SITEMS);
                if (itemsArray != null && itemsArray.length() > 0) {
                    final int size = itemsArray.length();
                    JSONObject itemObject = null;
                    for (int i = 0; i < size; i++) {
                        // A non-object element throws; items already added stay in the list, and
                        // the rest are skipped.
                        itemObject = itemsArray.getJSONObject(i);
                        AppMgrItemModel item = new AppMgrItemModel();
                        // The parsed object is passed on directly, so the item does not parse its
                        // JSON text again.
                        item.instance(itemObject);
                        // An item is added even if it had none of the expected keys. mItems is
                        // never cleared, so repeated calls append to it.
                        mItems.add(item);
                    }
                }
            }

        } catch (Exception e) {
            WinLog.e(e);
        }

    }

}
