/*
 * One page of store visits as parsed by Gson: paging numbers (page number, page size, total pages,
 * total rows) with the visit rows under "data". Each SrSalerVisitItem is Serializable and can only
 * be read, apart from four setters for visit id, store code, srCode and coSrName that let a caller
 * change those values after parsing.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 拜访商户列表
 */
public class SrSalerVisitListData {
    @Expose
    @SerializedName("pageNo")
    private int mPageNo;
    @Expose
    @SerializedName("pageSize")
    private int mPageSize;
    /**
     * Total pages and total rows are taken from the server as sent and are not checked against the
     * list size; all four paging ints read 0 when their keys are absent.
     */
    @Expose
    @SerializedName("totalPages")
    private int mTotalPages;
    @Expose
    @SerializedName("totalRows")
    private int mTotalRows;
    /**
     * Visit rows of this page; null when "data" is missing.
     */
    @Expose
    @SerializedName("data")
    private List<SrSalerVisitItem> mPartnerVisitItems;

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

    public List<SrSalerVisitItem> getPartnerVisitItems() {
        return mPartnerVisitItems;
    }

   /**
    * Single visit row. The start appears both as a full startTime string and as a startHhmm
    * string, with endHhmm for the end; nothing here converts between these forms.
    */
   public static class SrSalerVisitItem implements Serializable {
        @Expose
        @SerializedName("storeCode")
        private String mStoreCode;
        /**
         * status, valid and type are plain ints taken as sent. They stay 0 when absent, so 0
         * cannot be told apart from a missing value.
         */
        @Expose
        @SerializedName("status")
        private int mStatus;
        /**
         * Filled from the JSON key "m" and returned unchanged by getM.
         */
        @Expose
        @SerializedName("m")
        private String mM;
        @Expose
        @SerializedName("startHhmm")
        private String mStartHhmm;
        @Expose
        @SerializedName("srCode")
        private String mSrCode;
        @Expose
        @SerializedName("startTime")
        private String mStartTime;
        /**
         * Values of the coSrCode and coSrName keys; only coSrName has a setter.
         */
        @Expose
        @SerializedName("coSrCode")
        private String mCoSrCode;
        @Expose
        @SerializedName("storeName")
        private String mStoreName;
        @Expose
        @SerializedName("coSrName")
        private String mCoSrName;
        @Expose
        @SerializedName("valid")
        private int mValid;
        @Expose
        @SerializedName("type")
        private int mType;
        @Expose
        @SerializedName("endHhmm")
        private String mEndHhmm;
        /**
         * A String id with a setter, so a row can receive or replace its visit id after parsing.
         */
        @Expose
        @SerializedName("visitId")
        private String mVisitId;

       @Expose
       @SerializedName("busCustomerId")
       private String mBusCustomerId;

       public String getBusCustomerId() {
           return mBusCustomerId;
       }

       public void setVisitId(String visitId) {
           mVisitId = visitId;
       }

       public String getVisitId() {
           return mVisitId;
       }

       public String getStoreCode() {
            return mStoreCode;
        }

        public void setStoreCode(String storeCode) {
            mStoreCode = storeCode;
        }

        public String getStoreName() {
            return mStoreName;
        }

        public String getSrCode() {
            return mSrCode;
        }

        public void setSrCode(String srCode) {
            mSrCode = srCode;
        }

        public String getStartTime() {
            return mStartTime;
        }

        public int getStatus() {
            return mStatus;
        }

        public int getValid() {
            return mValid;
        }

        public int getType() {
            return mType;
        }

        public String getStartHhmm() {
            return mStartHhmm;
        }

        public void setCoSrName(String coSrName) {
            mCoSrName = coSrName;
        }

        public String getCoSrName() {
            return mCoSrName;
        }

        public String getCoSrCode() {
            return mCoSrCode;
        }

        public String getEndHhmm() {
            return mEndHhmm;
        }

        public String getM() {
            return mM;
        }
    }
}
