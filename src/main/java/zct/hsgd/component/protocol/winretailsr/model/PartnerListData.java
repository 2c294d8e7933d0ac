/*
 * Gson model for one page of partner records: paging counts (page number, page size, total pages,
 * total rows) and a list of PartnerInfo entries. Each PartnerInfo holds a shop's identity, contact
 * details, location, amounts, visit times and today's visit state, mostly as strings, plus a list
 * of ProgressItem bars. Strings and lists stay null and ints read 0 when their keys are missing.
 * getPartnerInfoList returns the stored list itself rather than a copy.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PartnerListData {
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
    @Expose
    @SerializedName("data")
    private List<PartnerInfo> mPartnerInfoList;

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

    public List<PartnerInfo> getPartnerInfoList() {
        return mPartnerInfoList;
    }

    public class ProgressItem implements Serializable {
        public String title;
        /**
         * BigDecimal keeps the rate's decimal digits exactly as sent, with no binary rounding when
         * the rate is shown or compared.
         */
        public BigDecimal rate;
        public String denominator;
        public String mumerator;
        public String denominatorText;
        public String mumeratorText;
        public String sort;
    }

    /**
     * Static nested class, so an entry can exist without an enclosing PartnerListData.
     */
    public static class PartnerInfo implements Serializable {

        @Expose
        @SerializedName("progressList")
        private List<ProgressItem> mProgressList;
        @SerializedName("shopName")
        @Expose
        public String shopName;
        /**
         * Public list with no getter; callers read the field directly and get null when the key is
         * absent.
         */
        @SerializedName("vtcLabel")
        @Expose
        public List<String> vtcLabel;
        @Expose
        @SerializedName("coverageArea")
        private String mCoverageArea;
        @Expose
        @SerializedName("customerID")
        private String mCustomerID;
        @Expose
        @SerializedName("distance")
        private String mDistance;
        @Expose
        @SerializedName("endVisitTime")
        private String mEndVisitTime;
        @Expose
        @SerializedName("intoAmountSum")
        private String mIntoAmountSum;
        @Expose
        @SerializedName("mobile")
        private String mMobile;
        @Expose
        @SerializedName("outAmountSum")
        private String mOutAmountSum;
        @Expose
        @SerializedName("poiCode")
        private String mPoiCode;
        @Expose
        @SerializedName("startVisitTime")
        private String mStartVisitTime;
        @Expose
        @SerializedName("visitRecord")
        private String mVisitRecord;
        @Expose
        @SerializedName("vtcName")
        private String mVtcName;
        /**
         * Public field with no getter, read directly; null when the key is absent.
         */
        @Expose
        @SerializedName("canOrderTo")
        public String canOrderTo;
        @Expose
        @SerializedName("partnerDeatilUrl")
        private String mPartnerDeatilUrl;
        @Expose
        @SerializedName("address")
        private String mAddress;
        /**
         * Latitude and longitude arrive as strings and must be parsed, for example with
         * Double.parseDouble, before use; a null or non-numeric value makes that parse throw.
         */
        @Expose
        @SerializedName("latitude")
        private String mLatitude;
        @Expose
        @SerializedName("longitude")
        private String mLongitude;
        @Expose
        @SerializedName("visitId")
        private String mVisitId;
        /**
         * Stored as an int, so a missing key reads as 0, which cannot be told apart from a status
         * of 0 sent by the server.
         */
        @SerializedName("todayVisitStatus")
        @Expose
        private int mTodayVisitStatus;

        public List<ProgressItem> getProgressList() {
            return mProgressList;
        }

        public String getShopName() {
            return shopName;
        }

        public String getCoverageArea() {
            return mCoverageArea;
        }

        public String getCustomerID() {
            return mCustomerID;
        }

        public String getDistance() {
            return mDistance;
        }

        public String getEndVisitTime() {
            return mEndVisitTime;
        }

        public String getIntoAmountSum() {
            return mIntoAmountSum;
        }

        public String getMobile() {
            return mMobile;
        }

        public String getOutAmountSum() {
            return mOutAmountSum;
        }

        public String getPoiCode() {
            return mPoiCode;
        }

        public String getStartVisitTime() {
            return mStartVisitTime;
        }

        public String getVisitRecord() {
            return mVisitRecord;
        }

        public String getVtcName() {
            return mVtcName;
        }

        public String getPartnerDeatilUrl() {
            return mPartnerDeatilUrl;
        }

        public String getAddress() {
            return mAddress;
        }

        public String getLatitude() {
            return mLatitude;
        }

        public String getLongitude() {
            return mLongitude;
        }

        public String getVisitId() {
            return mVisitId;
        }

        public int getTodayVisitStatus() {
            return mTodayVisitStatus;
        }

        /**
         * Declared after the getters, but Gson maps it like the other fields because field order
         * has no effect on parsing.
         */
        @SerializedName("todayVisitId")
        @Expose
        private String mTodayVisitId;

        public String getTodayVisitId() {
            return mTodayVisitId;
        }

    }
}
