/*
 * Parses a share response into a ShareItem. Only the "shareParam" key is read, and its string is
 * handed to ShareItem.instance.
 */
package zct.hsgd.component.protocol.p7xx.model;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.libadapter.winsharesdk.ShareItem;
import zct.hsgd.winbase.winlog.WinLog;

public class M771Response {
    private ShareItem mShareItem;

    public ShareItem getShareItem() {
        return mShareItem;
    }

    public void setShareItem(ShareItem item) {
        mShareItem = item;
    }

    public void instance(String data) {
        // A fresh ShareItem is created before parsing, so getShareItem returns non-null after any
        // call to instance, even when the key is missing or parsing fails.
        mShareItem = new ShareItem();
        try {
            JSONObject object = new JSONObject(data);

            if (object.has("shareParam")) {
                // getString returns the value as text, so an object under "shareParam" reaches
                // ShareItem.instance as its JSON string.
                String paramData = object.getString("shareParam");
                mShareItem.instance(paramData);
            }
        } catch (JSONException e) {
            // A malformed data string is logged, not thrown, and leaves the empty ShareItem in
            // place.
            WinLog.e(e);
        }
    }
}
