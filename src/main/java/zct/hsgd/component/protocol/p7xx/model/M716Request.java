/*
 * Holds the paging, category, store, brand and sort values for an M716 request; every field is a
 * plain value set through a setter, with no checks.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M716Request {
    private String mCateCode;
    private String mStoreId;
    /**
     * A String here, unlike the int category type in M7161Request, so callers pass this value as
     * text.
     */
    private String mCateType;
    /**
     * Both paging ints start at 0 until set; nothing here checks for negative or zero values.
     */
    private int mPageNo;
    private int mPageSize;
    private String mBrandCode;
    private String mSortType;


    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(String storeId) {
        mStoreId = storeId;
    }

    public String getCateCode() {
        return mCateCode;
    }

    public void setCateCode(String mCateCode) {
        this.mCateCode = mCateCode;
    }

    public String getCateType() {
        return mCateType;
    }

    public void setCateType(String mCateType) {
        this.mCateType = mCateType;
    }

    public int getPageNo() {
        return mPageNo;
    }

    public void setPageNo(int mPageNo) {
        this.mPageNo = mPageNo;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int mPageSize) {
        this.mPageSize = mPageSize;
    }

    public String getBrandCode() {
        return mBrandCode;
    }

    public void setBrandCode(String mBrandCode) {
        this.mBrandCode = mBrandCode;
    }

    public String getSortType() {
        return mSortType;
    }

    public void setSortType(String sortType) {
        mSortType = sortType;
    }
}
