/*
 * Wraps one page of visit records parsed by Gson: four paging counts and the data array as a list
 * of SrVtcVisitItem. The outer class offers only getters, so its counts and list are read as
 * received. After parsing, only an item's visitId and vtcCode can be changed, through setters.
 * Times come as Strings and are not parsed or checked here.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SrVtcVisitListData {

    /**
     * Paging counts default to 0 when the server leaves a key out. No relation among them is
     * enforced; for example, totalPages is not recomputed from totalRows and pageSize.
     */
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
     * The JSON key is data. The list is null rather than empty when that key is missing.
     */
    @Expose
    @SerializedName("data")
    private List<SrVtcVisitItem> mPartnerVisitItems;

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

    public List<SrVtcVisitItem> getPartnerVisitItems() {
        return mPartnerVisitItems;
    }

    /**
     * A static nested class, so it needs no outer SrVtcVisitListData instance and can be
     * serialized on its own. Its fields are Strings and ints, which Java serialization handles
     * directly.
     */
    public static class SrVtcVisitItem implements Serializable {
        @Expose
        @SerializedName("visitId")
        private String mVisitId;

        /**
         * Bound to the JSON key m and returned unchanged by getM.
         */
        @Expose
        @SerializedName("m")
        private String mM;

        @Expose
        @SerializedName("vtcCode")
        private String mVtcCode;

        @Expose
        @SerializedName("vtcName")
        private String mVtcName;

        /**
         * type, valid and status are kept as raw ints and default to 0 when absent. Nothing here
         * maps them to named states.
         */
        @Expose
        @SerializedName("type")
        private int mType;

        @Expose
        @SerializedName("valid")
        private int mValid;

        @Expose
        @SerializedName("srCode")
        private String mSrCode;

        @Expose
        @SerializedName("status")
        private int mStatus;

        @Expose
        @SerializedName("startTime")
        private String mStartTime;

        @Expose
        @SerializedName("startHhmm")
        private String mStartHhmm;

        @Expose
        @SerializedName("endHhmm")
        private String mEndHhmm;

        @Expose
        @SerializedName("busCustomerId")
        private String mBusCustomerId;

        @Expose
        @SerializedName("coSrName")
        private String mCoSrName;

        @Expose
        @SerializedName("coSrCode")
        private String mCoSrCode;

        public String getBusCustomerId() {
            return mBusCustomerId;
        }

        public String getVisitId() {
            return mVisitId;
        }

        public String getVtcCode() {
            return mVtcCode;
        }

        public String getVtcName() {
            return mVtcName;
        }

        public String getSrCode() {
            return mSrCode;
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

        public void setVisitId(String visitId) {
            mVisitId = visitId;
        }

        public void setVtcCode(String vtcCode) {
            mVtcCode = vtcCode;
        }
    }
}
