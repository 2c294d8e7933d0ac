/*
 * Holds one page of a video list response: paging metadata as strings plus the data array decoded
 * into CommonVideoPojo items. It repeats BaseListPojo's paging keys instead of extending it, and
 * names the previous-page accessors getPreviousPageNo and setPreviousPageNo.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonVideosPojo {

    @Expose
    @SerializedName("pageNo")
    private String mPageNo;
    @Expose
    @SerializedName("pageSize")
    private String mPageSize;
    @Expose
    @SerializedName("totalRows")
    private String mTotalRows;
    @Expose
    @SerializedName("totalPages")
    private String mTotalPages;
    @Expose
    @SerializedName("nextPageNo")
    private String mNextPageNo;
    @Expose
    @SerializedName("previousPageNo")
    private String mPreviousPageNo;

    /**
     * An empty JSON array gives an empty list, but a missing or null data key leaves this null, so
     * check before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<CommonVideoPojo> mCommonVideos;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes are visible through
     * this object.
     */
    public List<CommonVideoPojo> getCommonVideos() {
        return mCommonVideos;
    }

    /**
     * Stores the given reference directly; later changes to that list show through
     * getCommonVideos.
     */
    public void setCommonVideos(List<CommonVideoPojo> commonVideos) {
        this.mCommonVideos = commonVideos;
    }

    public String getPageNo() {
        return mPageNo;
    }

    public void setPageNo(String pageNo) {
        this.mPageNo = pageNo;
    }

    public String getPageSize() {
        return mPageSize;
    }

    public void setPageSize(String pageSize) {
        this.mPageSize = pageSize;
    }

    public String getTotalRows() {
        return mTotalRows;
    }

    public void setTotalRows(String totalRows) {
        this.mTotalRows = totalRows;
    }

    public String getTotalPages() {
        return mTotalPages;
    }

    public void setTotalPages(String totalPages) {
        this.mTotalPages = totalPages;
    }

    public String getNextPageNo() {
        return mNextPageNo;
    }

    public void setNextPageNo(String nextPageNo) {
        this.mNextPageNo = nextPageNo;
    }

    public String getPreviousPageNo() {
        return mPreviousPageNo;
    }

    public void setPreviousPageNo(String previousPageNo) {
        this.mPreviousPageNo = previousPageNo;
    }
}
