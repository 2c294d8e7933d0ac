/*
 * Holds one selectable item (code, id and name) read from a JSON object, plus a selection flag
 * that only the setter changes. The getters and setters serve WeelIml, the interface it
 * implements.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONObject;

import zct.hsgd.widget.WeelIml;

public class M350Response implements WeelIml {
    private static final String S_ITEM_CODE = "itemCode";
    private static final String S_ITEM_ID = "itemId";
    private static final String S_ITEM_NAME = "itemName";
    private String mItemCode;
    private String mItemId;
    private String mItemName;
    /**
     * Starts unselected; the JSON constructor does not touch it.
     */
    private boolean mIsSelected = false;
    public M350Response() {
    }
    /**
     * optString returns an empty string for a missing key, so absent fields become "" instead of
     * null; obj itself must not be null.
     */
    public M350Response(JSONObject obj) {
        mItemCode = obj.optString(S_ITEM_CODE);
        mItemId = obj.optString(S_ITEM_ID);
        mItemName = obj.optString(S_ITEM_NAME);
    }
    public String getCode() {
        return mItemCode;
    }
    public void setCode(String mItemCode) {
        this.mItemCode = mItemCode;
    }
    public String getId() {
        return mItemId;
    }
    public void setId(String mItemId) {
        this.mItemId = mItemId;
    }
    public String getName() {
        return mItemName;
    }
    public void setName(String mItemName) {
        this.mItemName = mItemName;
    }
    public boolean isIsSelected() {
        return mIsSelected;
    }
    public void setIsSelected(boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }
}
