/*
 * Gson model of a paged car list: the paging counters plus the page of cars under "data". Every
 * paging value is kept as a String, so callers must parse the page numbers and totals before doing
 * arithmetic on them.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WinPojoCarParentDdata {
    /**
     * The page number of this response; previousPageNo and nextPageNo are given by the server and
     * not computed here.
     */
    @Expose
    @SerializedName("pageNo")
    private String mPageNo;          //页码
    @Expose
    @SerializedName("pageSize")
    private String mPageSize;
    @Expose
    @SerializedName("totalRows")
    private String mTotalRows;
    @Expose
    @SerializedName("previousPageNo")
    private String mPreviousPageNo;
    @Expose
    @SerializedName("totalPages")
    private String mTotalPages;
    @Expose
    @SerializedName("nextPageNo")
    private String mNextPageNo;
    /**
     * Same "data" key and element type as WinPojoCarMiddleData, so the same payload fits either
     * class; this one also carries the paging fields.
     */
    @Expose
    @SerializedName("data")
    private List<WinPojoCarInfo> mData;

    public String getmPageNo() {
        return mPageNo;
    }

    public void setmPageNo(String mPageNo) {
        this.mPageNo = mPageNo;
    }

    public String getmPageSize() {
        return mPageSize;
    }

    public void setmPageSize(String mPageSize) {
        this.mPageSize = mPageSize;
    }

    public String getmTotalRows() {
        return mTotalRows;
    }

    public void setmTotalRows(String mTotalRows) {
        this.mTotalRows = mTotalRows;
    }

    public String getmPreviousPageNo() {
        return mPreviousPageNo;
    }

    public void setmPreviousPageNo(String mPreviousPageNo) {
        this.mPreviousPageNo = mPreviousPageNo;
    }

    public String getmTotalPages() {
        return mTotalPages;
    }

    public void setmTotalPages(String mTotalPages) {
        this.mTotalPages = mTotalPages;
    }

    public String getmNextPageNo() {
        return mNextPageNo;
    }

    public void setmNextPageNo(String mNextPageNo) {
        this.mNextPageNo = mNextPageNo;
    }

    public List<WinPojoCarInfo> getmData() {
        return mData;
    }

    public void setmData(List<WinPojoCarInfo> mData) {
        this.mData = mData;
    }
}
