/*
 * Parses a download-list response whose type must be 398. It reads the category, truncate and
 * totalRecord values, counts the download array and turns each element into a DownloadItemModel
 * tagged with this response's category. instanceWithoutItems reads the same header values and the
 * count without building items. It does not run the type check itself and returns while mType is
 * 0, so it reads nothing until mType has been set, for example by an earlier instance call.
 */
package zct.hsgd.winbase.parser.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

class G398DownloadModel extends BaseModel {
    private static final String SDOWNLOAD = "download",
            STRUNCATE = "truncate",
            STOTALRECORD = "totalRecord", SCATEGORY = "category";
    private String mCategory;
    private ArrayList<DownloadItemModel> mModels = new ArrayList<DownloadItemModel>();
    /**
     * Length of the download array; stays 0 when the array is absent or empty. Both parse methods
     * set it.
     */
    private int mSize = 0;
    private long mTruncate;
    private int mTotalRecord;
    private static final String TAG = G398DownloadModel.class.getSimpleName();

    public void instanceWithoutItems(String jsonStr) {
        // mType is not set in this method, so it must already be non-zero here for any parsing to
        // happen.
        if (jsonStr == null || mType == 0) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if (jsonObject.has(SCATEGORY)) mCategory = jsonObject.getString(SCATEGORY);

            if (jsonObject.has(STRUNCATE)) mTruncate = jsonObject.getLong(STRUNCATE);

            if (jsonObject.has(STOTALRECORD)) mTotalRecord = jsonObject.getInt(STOTALRECORD);

            if (jsonObject.has(SDOWNLOAD)) {
                JSONArray itemsArray = jsonObject.getJSONArray(SDOWNLOAD);
                if (itemsArray != null && itemsArray.length() > 0) {
                    // Only the element count is taken; the elements themselves are not parsed.
                    mSize = itemsArray.length();
                }
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public void instance(String jsonStr) {
        super.instance(jsonStr, 398);
        if (jsonStr == null || mType == 0) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            // The category is read before the items so that each item can receive it.
            if (jsonObject.has(SCATEGORY)) mCategory = jsonObject.getString(SCATEGORY);

            if (jsonObject.has(STRUNCATE)) mTruncate = jsonObject.getLong(STRUNCATE);

            if (jsonObject.has(STOTALRECORD)) mTotalRecord = jsonObject.getInt(STOTALRECORD);

            if (jsonObject.has(SDOWNLOAD)) {
                JSONArray itemsArray = jsonObject.getJSONArray(SDOWNLOAD);

                if (itemsArray != null && itemsArray.length() > 0) {
                    mSize = itemsArray.length();
                    final int size = itemsArray.length();
                    JSONObject itemObject = null;
                    for (int i = 0; i < size; i++) {
                        itemObject = itemsArray.getJSONObject(i);
                        DownloadItemModel dItem = new DownloadItemModel();
                        // Each element is serialized and then parsed again by the item; an item
                        // whose fields fail to parse is still added, since
                        // DownloadItemModel.instance catches its own errors.
                        dItem.instance(itemObject.toString());
                        // Copied after the item's own parse, because the item JSON does not set
                        // its category.
                        dItem.mCategory = mCategory;
                        // mModels is never cleared, so calling instance again appends another set
                        // of items.
                        mModels.add(dItem);
                    }
                }
            }
        } catch (Exception e) {
            WinLog.e(e);
        }

    }

}
