/*
 * Holds one page of sr entries parsed by Gson: the four paging counts plus the data array as
 * SynergySrItem objects. The outer class is read-only, while an item allows its customerId and
 * businessName to be set after parsing.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SynergySrData {
    @Expose
    @SerializedName("pageNo")
    private int mPageNo;

    @Expose
    @SerializedName("pageSize")
    private int mPageSize;

    @Expose
    @SerializedName("totalPages")
    private int mTotalPages;

    @Expose
    @SerializedName("totalRows")
    private int mTotalRows;

    /**
     * From the JSON key data. The list is null rather than empty when the key is missing.
     */
    @Expose
    @SerializedName("data")
    private List<SynergySrItem> mSynergySrItems;

    public int getPageNo() {
        return mPageNo;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getTotalPages() {
        return mTotalPages;
    }

    public int getTotalRows() {
        return mTotalRows;
    }

    public List<SynergySrItem> getSynergySrItems() {
        return mSynergySrItems;
    }

    /**
     * Static nested and Serializable, so an item can be serialized without its enclosing page
     * object.
     */
    public static class SynergySrItem implements Serializable {

        @Expose
        @SerializedName("customerId")
        private String mCustomerId;

        @Expose
        @SerializedName("businessName")
        private String mBusinessName;

        @Expose
        @SerializedName("mobile")
        private String mMobile;

        @Expose
        @SerializedName("busType")
        private String mBusType;

        @Expose
        @SerializedName("serverRegion")
        private String mServerRegion;

        /**
         * srLevel and coVisitedCurMonth are raw ints. An absent key leaves 0, and no meaning is
         * given to particular values here.
         */
        @Expose
        @SerializedName("srLevel")
        private int mSrLevel;

        @Expose
        @SerializedName("coVisitedCurMonth")
        private int mCoVisitedCurMonth;

        /**
         * Public field with no annotations and no getter. No code here copies it from
         * coVisitedCurMonth, so the two can differ.
         */
        public int coVisitedCurMonthDays;

        public String getCustomerId() {
            return mCustomerId;
        }

        public void setCustomerId(String customerId) {
            mCustomerId = customerId;
        }

        public String getBusinessName() {
            return mBusinessName;
        }

        public void setBusinessName(String businessName) {
            mBusinessName = businessName;
        }

        public String getMobile() {
            return mMobile;
        }

        public String getBusType() {
            return mBusType;
        }

        public String getServerRegion() {
            return mServerRegion;
        }

        public int getSrLevel() {
            return mSrLevel;
        }

        public int getCoVisitedCurMonth() {
            return mCoVisitedCurMonth;
        }


    }
}
