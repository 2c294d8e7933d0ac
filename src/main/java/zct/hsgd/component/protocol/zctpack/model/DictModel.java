/*
 * Holds a dictionary list from the server, where each entry has a code, an id and a name. DictItem
 * also implements WeelIml: its getCode, getId and getName return the same fields as getItemCode,
 * getItemId and getItemName. It adds a selection flag that has no JSON key mapping.
 */
package zct.hsgd.component.protocol.zctpack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.widget.WeelIml;

public class DictModel {
    @Expose
    @SerializedName("items")
    private List<DictItem> mDictItems;

    public List<DictItem> getDictItems() {
        return mDictItems;
    }

    public static class DictItem implements WeelIml{
        @Expose
        @SerializedName("itemCode")
        private String mItemCode;
        @Expose
        @SerializedName("itemId")
        private String mItemId;
        @Expose
        @SerializedName("itemName")
        private String mItemName;

        private boolean mIsSelected = false;

        public String getItemName() {
            return mItemName;
        }

        public String getItemCode() {
            return mItemCode;
        }

        public String getItemId() {
            return mItemId;
        }

        /**
         * Setters exist for name and id but not for code, so no method in this class changes the
         * code after parsing.
         */
        public void setItemName(String itemName) {
            mItemName = itemName;
        }

        public void setItemId(String itemId) {
            mItemId = itemId;
        }

        @Override
        public String getCode() {
            return mItemCode;
        }

        @Override
        public String getId() {
            return mItemId;
        }

        @Override
        public String getName() {
            return mItemName;
        }

        @Override
        public boolean isIsSelected() {
            return mIsSelected;
        }

        @Override
        public void setIsSelected(boolean isSelected) {
            mIsSelected = isSelected;
        }
    }
}
