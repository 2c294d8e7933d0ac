/*
 * Mutable holder of string identifiers and two paging ints. Each value has a plain getter and
 * setter, so every value is returned exactly as stored. Unset strings read as null, and unset
 * paging values read as 0.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M751Request {
    private String mStoreId;
    private String mDealerId;
    private String mBrandCode;
    private String mClassifyCode;

    private String mProxiedStoreCustomerId;
    /**
     * mPageSize and mPageNo have no range check, so 0, negative or oversized values are kept and
     * returned just as they were set.
     */
    private int mPageSize;
    private int mPageNo;
    private String mPreOrderNo;
    private String mCustomerId;
    // 司机userid
    private String mDriverCustomerId;

    public int getPageNo() {
        return mPageNo;
    }

    public void setPageNo(int pageNo) {
        this.mPageNo = pageNo;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(String mStoreId) {
        this.mStoreId = mStoreId;
    }

    public String getDealerId() {
        return mDealerId;
    }

    public void setDealerId(String dealerId) {
        this.mDealerId = dealerId;
    }

    public String getBrandCode() {
        return mBrandCode;
    }

    public void setBrandCode(String mBrandCode) {
        this.mBrandCode = mBrandCode;
    }

    public String getClassifyCode() {
        return mClassifyCode;
    }

    public void setClassifyCode(String mClassifyCode) {
        this.mClassifyCode = mClassifyCode;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        this.mCustomerId = customerId;
    }

    public String getProxiedStoreCustomerId() {
        return mProxiedStoreCustomerId;
    }

    public void setProxiedStoreCustomerId(String proxiedStoreCustomerId) {
        this.mProxiedStoreCustomerId = proxiedStoreCustomerId;
    }

    public String getPreOrderNo() {
        return mPreOrderNo;
    }

    public void setPreOrderNo(String preOrderNo) {
        this.mPreOrderNo = preOrderNo;
    }

    public String getDriverCustomerId() {
        return mDriverCustomerId;
    }

    public void setDriverCustomerId(String driverCustomerId) {
        this.mDriverCustomerId = driverCustomerId;
    }
}
