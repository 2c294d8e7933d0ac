/*
 * Reads the JSON "data" array into WithDrawInfo entries and exposes them as WeelIml items. An
 * entry's numeric type becomes its id and its remarks text becomes its display name.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.widget.WeelIml;

public class M6107Response {
    @Expose
    @SerializedName("data")
    private List<WithDrawInfo> mWithDrawList;

    /**
     * Copies into a fresh List<WeelIml> because a List<WithDrawInfo> is not assignable to it;
     * mWithDrawList must be non-null, as addAll throws NullPointerException on null.
     */
    public List<WeelIml> getWithDrawList() {
        List<WeelIml> returnList = new ArrayList<>();
        returnList.addAll(mWithDrawList);
        return returnList;
    }

    public void setWithDrawList(List<WithDrawInfo> withDrawList) {
        mWithDrawList = withDrawList;
    }

    /**
     * Declared as an inner class rather than a static one, so each instance keeps a reference to
     * an M6107Response.
     */
    public class WithDrawInfo implements WeelIml {

        @Expose
        @SerializedName("remarks")
        private String mRemarks;
        /**
         * Status is parsed, but WeelIml callers cannot reach it; only getStatus returns it.
         */
        @Expose
        @SerializedName("status")
        private int mStatus;
        @Expose
        @SerializedName("type")
        private int mType;

        public int getType() {
            return mType;
        }

        public void setType(int type) {
            mType = type;
        }

        public String getRemarks() {
            return mRemarks;
        }

        public void setRemarks(String remarks) {
            mRemarks = remarks;
        }

        public int getStatus() {
            return mStatus;
        }

        public void setStatus(int status) {
            mStatus = status;
        }

        /**
         * Turns the int type into its decimal text, e.g. type 3 gives "3"; a missing type key
         * leaves 0 and gives "0".
         */
        @Override
        public String getId() {
            return mType + "";
        }

        @Override
        public String getName() {
            return getRemarks();
        }

        @Override
        public String getCode() {
            return null;
        }

        /**
         * No selection is kept: setIsSelected ignores its argument and this returns false.
         */
        @Override
        public boolean isIsSelected() {
            return false;
        }

        @Override
        public void setIsSelected(boolean mIsSelected) {

        }
    }
}
