/*
 * Wraps one page of follower results: the paging values sent by the server and the "data" array,
 * which Gson turns into FollowerPojo objects. The paging values are Strings and are not checked
 * against each other or against the size of the list.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowerPojoInfo{

    /**
     * Page numbers and totals are text, so compare them only after parsing, because as strings
     * "10" sorts before "3".
     */
    @SerializedName("pageNo")
    @Expose
    private String mPageNo;
    @SerializedName("pageSize")
    @Expose
    private String mPageSize;
    @SerializedName("totalRows")
    @Expose
    private String mTotalRows;
    @SerializedName("totalPages")
    @Expose
    private String mTotalPages;
    @SerializedName("previousPageNo")
    @Expose
    private String mPreviousPageNo;
    @SerializedName("nextPageNo")
    @Expose
    private String mNextPageNo;
    /**
     * Null when the response has no "data" key, while an empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("data")
    @Expose
    private List<FollowerPojo> mData;

    public String getPageNo() {
        return mPageNo;
    }

    public void setPageNo(String mPageNo) {
        this.mPageNo = mPageNo;
    }

    public String getPageSize() {
        return mPageSize;
    }

    public void setPageSize(String mPageSize) {
        this.mPageSize = mPageSize;
    }

    public String getTotalRows() {
        return mTotalRows;
    }

    public void setTotalRows(String mTotalRows) {
        this.mTotalRows = mTotalRows;
    }

    public List<FollowerPojo> getData() {
        return mData;
    }

    public void setData(List<FollowerPojo> mData) {
        this.mData = mData;
    }

    public String getPreviousPageNo() {
        return mPreviousPageNo;
    }

    public void setPreviousPageNo(String mPreviousPageNo) {
        this.mPreviousPageNo = mPreviousPageNo;
    }

    public String getNextPageNo() {
        return mNextPageNo;
    }

    public void setNextPageNo(String mNextPageNo) {
        this.mNextPageNo = mNextPageNo;
    }

    public String getTotalPages() {
        return mTotalPages;
    }

    public void setTotalPages(String mTotalPages) {
        this.mTotalPages = mTotalPages;
    }

}
