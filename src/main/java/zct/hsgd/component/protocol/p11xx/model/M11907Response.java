/*
 * Gson-mapped page of product entries: page counters under their JSON keys, plus the "data" list
 * of ProdInfo items. Each item has a name, an image URL and a last order time. ProdInfo also
 * carries an unannotated flag that the response's keys do not set when Gson is limited to exposed
 * fields.
 */
package zct.hsgd.component.protocol.p11xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class M11907Response {

    @SerializedName("pageNo")
    @Expose
    private int mPageNo;

    /**
     * Previous and next page numbers are taken as sent. Nothing here derives them or checks them
     * against pageNo or totalPages.
     */
    @SerializedName("previousPageNo")
    @Expose
    private int mPreviousPageNo;

    @SerializedName("totalPages")
    @Expose
    private int mTotalPages;

    @SerializedName("pageSize")
    @Expose
    private int mPageSize;

    @SerializedName("totalRows")
    @Expose
    private int mTotalRows;

    @SerializedName("nextPageNo")
    @Expose
    private int mNextPageNo;

    /**
     * Stays null when the response has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<ProdInfo> mData;

    public int getmPageNo() {
        return mPageNo;
    }

    public void setmPageNo(int mPageNo) {
        this.mPageNo = mPageNo;
    }

    public int getmPageSize() {
        return mPageSize;
    }

    public void setmPageSize(int mPageSize) {
        this.mPageSize = mPageSize;
    }

    public int getmTotalRows() {
        return mTotalRows;
    }

    public void setmTotalRows(int mTotalRows) {
        this.mTotalRows = mTotalRows;
    }

    public int getmTotalPages() {
        return mTotalPages;
    }

    public void setmTotalPages(int mTotalPages) {
        this.mTotalPages = mTotalPages;
    }

    public int getmNextPageNo() {
        return mNextPageNo;
    }

    public void setmNextPageNo(int mNextPageNo) {
        this.mNextPageNo = mNextPageNo;
    }

    public int getmPreviousPageNo() {
        return mPreviousPageNo;
    }

    public void setmPreviousPageNo(int mPreviousPageNo) {
        this.mPreviousPageNo = mPreviousPageNo;
    }

    public List<ProdInfo> getData() {
        return this.mData;
    }

    public void setmData(List<ProdInfo> mData) {
        this.mData = mData;
    }

    /**
     * Serializable, unlike the enclosing response, so single items can go through Java
     * serialization but the whole page cannot.
     */
    public static class ProdInfo implements Serializable {

        private boolean mIsProd;

        @SerializedName("prodName")
        @Expose
        private String mProdName;

        @SerializedName("prodImgUrl")
        @Expose
        private String mProdImgUrl;

        /**
         * Kept as the raw text from the response and not parsed into a date or time.
         */
        @SerializedName("lastOrderTime")
        @Expose
        private String mLastOrderTime;

        public boolean isProd() {
            return mIsProd;
        }

        public void setProd(boolean mIsProd) {
            this.mIsProd = mIsProd;
        }

        public String getProdName() {
            return mProdName;
        }

        public void setProdName(String mProdName) {
            this.mProdName = mProdName;
        }

        public String getProdImgUrl() {
            return mProdImgUrl;
        }

        public void setProdImgUrl(String mProdImgUrl) {
            this.mProdImgUrl = mProdImgUrl;
        }

        public String getLastOrderTime() {
            return mLastOrderTime;
        }

        public void setLastOrderTime(String mLastOrderTime) {
            this.mLastOrderTime = mLastOrderTime;
        }

    }

}
