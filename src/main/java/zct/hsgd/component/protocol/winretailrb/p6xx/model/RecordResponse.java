/*
 * Holds one page of records parsed from JSON: the paging counters plus the "data" array as
 * RecordInfo entries. Each RecordInfo keeps amounts, dates and status text as the strings sent, so
 * callers parse and format them. Unlike M6005Response and M6107Response, the list is returned as
 * stored rather than copied into WeelIml items.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecordResponse {
    /**
     * The paging counters are ints, so any missing key reads as 0, and a caller cannot tell page 0
     * from an absent pageNo.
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
     * Stays null when "data" is absent; an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("data")
    private List<RecordInfo> mList;

    public int getPageNo() {
        return mPageNo;
    }

    public void setPageNo(int pageNo) {
        mPageNo = pageNo;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public int getTotalPages() {
        return mTotalPages;
    }

    public void setTotalPages(int totalPages) {
        mTotalPages = totalPages;
    }

    public int getTotalRows() {
        return mTotalRows;
    }

    public void setTotalRows(int totalRows) {
        mTotalRows = totalRows;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this
     * response; check for null before iterating.
     */
    public List<RecordInfo> getList() {
        return mList;
    }

    public void setList(List<RecordInfo> list) {
        mList = list;
    }

    /**
     * Declared as an inner class rather than a static one, so each RecordInfo keeps a reference to
     * its RecordResponse; it does not implement WeelIml.
     */
    public class RecordInfo {
        @Expose
        @SerializedName("realFee")
        private String mRealFee;
        @Expose
        @SerializedName("totalFee")
        private String mTotalFee;
        /**
         * Status is text here while callbackStatus below is an int, so compare status with equals
         * rather than ==.
         */
        @Expose
        @SerializedName("status")
        private String mStatus;
        @Expose
        @SerializedName("cmmsAmt")
        private String mCmmsAmt;
        @Expose
        @SerializedName("callbackStatus")
        private int mCallbackStatus;
        /**
         * The JSON key errorMessage fills mCallbackReason, which is read through
         * getCallbackReason, so searching the Java code for errorMessage will not find the
         * accessor.
         */
        @Expose
        @SerializedName("errorMessage")
        private String mCallbackReason;
        @Expose
        @SerializedName("withdrawalsNo")
        private String mWithdrawalsNo;
        @Expose
        @SerializedName("auditDesc")
        private String mAuditDesc;
        /**
         * Audit status is text and is read alongside auditDesc.
         */
        @Expose
        @SerializedName("auditStatus")
        private String mAuditStatus;
        @Expose
        @SerializedName("flowDirectionName")
        private String mFlowDirectionName;
        @Expose
        @SerializedName("flowDirectionType")
        private int mFlowDirectionType;
        @Expose
        @SerializedName("paymentAccount")
        private String mPaymentAccount;
        /**
         * The created, updated and transactionDate values stay the raw strings sent; no date
         * parsing or time zone handling happens here.
         */
        @Expose
        @SerializedName("created")
        private String mCreated;
        @Expose
        @SerializedName("updated")
        private String mUpdated;
        @Expose
        @SerializedName("createdByName")
        private String mCreatedByName;
        /**
         * realCmmsAmt, money and the earlier realFee, totalFee and cmmsAmt are all strings. Sums
         * or comparisons need parsing first, e.g. with BigDecimal to avoid binary rounding.
         */
        @Expose
        @SerializedName("realCmmsAmt")
        private String mRealCmmsAmt;
        @Expose
        @SerializedName("money")
        private String mMoney;
        @Expose
        @SerializedName("transactionDate")
        private String mTransactionDate;
        @Expose
        @SerializedName("orderNo")
        private String mOrderNo;
        /**
         * Rate is a String here but a double in M6108Response, so comparing the two needs a parse
         * first.
         */
        @Expose
        @SerializedName("rate")
        private String mRate;

        public String getAuditDesc() {
            return mAuditDesc;
        }

        public void setAuditDesc(String auditDesc) {
            mAuditDesc = auditDesc;
        }

        public String getAuditStatus() {
            return mAuditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            mAuditStatus = auditStatus;
        }

        public String getCmmsAmt() {
            return mCmmsAmt;
        }

        public void setCmmsAmt(String cmmsAmt) {
            mCmmsAmt = cmmsAmt;
        }

        public String getCreated() {
            return mCreated;
        }

        public void setCreated(String created) {
            mCreated = created;
        }

        /**
         * Returns the errorMessage text, or null when the reply had no such key.
         */
        public String getCallbackReason() {
            return mCallbackReason;
        }

        public void setCallbackReason(String callbackReason) {
            mCallbackReason = callbackReason;
        }

        /**
         * An absent callbackStatus key reads as 0, the same as a sent value of 0.
         */
        public int getCallbackStatus() {
            return mCallbackStatus;
        }

        public void setCallbackStatus(int callbackStatus) {
            mCallbackStatus = callbackStatus;
        }

        public String getCreatedByName() {
            return mCreatedByName;
        }

        public void setCreatedByName(String createdByName) {
            mCreatedByName = createdByName;
        }

        public String getFlowDirectionName() {
            return mFlowDirectionName;
        }

        public void setFlowDirectionName(String flowDirectionName) {
            mFlowDirectionName = flowDirectionName;
        }

        /**
         * An int like callbackStatus, so it defaults to 0; M6109Request holds its flow direction
         * type as an int too.
         */
        public int getFlowDirectionType() {
            return mFlowDirectionType;
        }

        public void setFlowDirectionType(int flowDirectionType) {
            mFlowDirectionType = flowDirectionType;
        }

        public String getPaymentAccount() {
            return mPaymentAccount;
        }

        public void setPaymentAccount(String paymentAccount) {
            mPaymentAccount = paymentAccount;
        }

        public String getRate() {
            return mRate;
        }

        public void setRate(String rate) {
            mRate = rate;
        }

        public String getRealFee() {
            return mRealFee;
        }

        public void setRealFee(String realFee) {
            mRealFee = realFee;
        }

        public String getTotalFee() {
            return mTotalFee;
        }

        public void setTotalFee(String totalFee) {
            mTotalFee = totalFee;
        }

        public String getWithdrawalsNo() {
            return mWithdrawalsNo;
        }

        public void setWithdrawalsNo(String withdrawalsNo) {
            mWithdrawalsNo = withdrawalsNo;
        }

        public String getUpdated() {
            return mUpdated;
        }

        public void setUpdated(String updated) {
            mUpdated = updated;
        }

        public String getTransactionDate() {
            return mTransactionDate;
        }

        public void setTransactionDate(String transactionDate) {
            mTransactionDate = transactionDate;
        }

        /**
         * Returns the status text exactly as sent, null if the key was missing.
         */
        public String getStatus() {
            return mStatus;
        }

        public void setStatus(String status) {
            mStatus = status;
        }

        public String getRealCmmsAmt() {
            return mRealCmmsAmt;
        }

        public void setRealCmmsAmt(String realCmmsAmt) {
            mRealCmmsAmt = realCmmsAmt;
        }

        /**
         * Returns the money string untouched, e.g. "12.50" stays "12.50" with no rounding or
         * currency formatting.
         */
        public String getMoney() {
            return mMoney;
        }

        public void setMoney(String money) {
            mMoney = money;
        }

        /**
         * The order number is text, so leading zeros are kept.
         */
        public String getOrderNo() {
            return mOrderNo;
        }

        public void setOrderNo(String orderNo) {
            mOrderNo = orderNo;
        }
    }
}
