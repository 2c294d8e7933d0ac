/*
 * Holds one page of dealer search results as parsed from JSON by Gson. The dealer entries come
 * from the "data" array, and the other integers say where this page sits in the paged result.
 * Every field has a plain getter and setter and no logic, so callers make any paging decision,
 * such as whether another page exists, from these numbers.
 */
package zct.hsgd.component.protocol.mall.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MallSearchDealerModel {
    /**
     * Stays null, not empty, when the response has no "data" key, so callers must check it before
     * iterating.
     */
    @Expose
    @SerializedName("data")
    private List<WarehouseDealer> mDealerList;
    /**
     * Like the other int fields, this stays 0 when its key is absent, because a primitive cannot
     * be null.
     */
    @Expose
    @SerializedName("nextPageNo")
    private int mNextPageNo;
    @Expose
    @SerializedName("pageNo")
    private int mPageNo;
    @Expose
    @SerializedName("pageSize")
    private int mPageSize;
    @Expose
    @SerializedName("previousPageNo")
    private int mPreviousPageNo;
    @Expose
    @SerializedName("totalPages")
    private int mTotalPages;
    @Expose
    @SerializedName("totalRows")
    private int mTotalRows;

    public List<WarehouseDealer> getDealerList() {
        return mDealerList;
    }

    public void setDealerList(List<WarehouseDealer> dealerList) {
        this.mDealerList = dealerList;
    }

    public int getNextPageNo() {
        return mNextPageNo;
    }

    public void setNextPageNo(int nextPageNo) {
        this.mNextPageNo = nextPageNo;
    }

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

    public int getPreviousPageNo() {
        return mPreviousPageNo;
    }

    public void setPreviousPageNo(int previousPageNo) {
        this.mPreviousPageNo = previousPageNo;
    }

    public int getTotalPages() {
        return mTotalPages;
    }

    public void setTotalPages(int totalPages) {
        this.mTotalPages = totalPages;
    }

    public int getTotalRows() {
        return mTotalRows;
    }

    public void setTotalRows(int totalRows) {
        this.mTotalRows = totalRows;
    }

}
