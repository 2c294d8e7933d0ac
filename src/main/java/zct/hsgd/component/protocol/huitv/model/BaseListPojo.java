/*
 * Holds paging metadata that Gson reads from a list response: current page, page size, total rows
 * and pages, and next and previous page numbers, all as strings.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Because values are strings, a caller deciding whether another page exists must parse nextPageNo
 * or compare pageNo with totalPages itself; a missing key yields null.
 */
public class BaseListPojo {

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
    /**
     * JSON key previousPageNo maps to mPrePageNo, so its accessors are getPrePageNo and
     * setPrePageNo rather than names matching the key.
     */
    @Expose
    @SerializedName("previousPageNo")
    private String mPrePageNo;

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

    public String getPrePageNo() {
        return mPrePageNo;
    }

    public void setPrePageNo(String prePageNo) {
        this.mPrePageNo = prePageNo;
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
}
