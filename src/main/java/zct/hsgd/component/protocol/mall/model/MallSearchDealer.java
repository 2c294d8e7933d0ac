/*
 * Holds one page of dealer search results parsed from JSON: the MallDealerModel list under "data"
 * with page number, page size, total rows, total pages, and previous and next page numbers. Every
 * field has a getter and a setter, so a page can also be built or adjusted in code. Absent
 * counters stay 0 and an absent list stays null.
 */
package zct.hsgd.component.protocol.mall.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.component.protocol.zctpack.model.MallDealerModel;

public class MallSearchDealer {

    @Expose
    @SerializedName("pageNo")
    private int mPageNo;

    @Expose
    @SerializedName("pageSize")
    private int mPageSize;

    @Expose
    @SerializedName("totalRows")
    private int mTotalRows;

    @Expose
    @SerializedName("totalPages")
    private int mTotalPages;

    @Expose
    @SerializedName("previousPageNo")
    private int mPreviousPageNo;

    /**
     * Taken as sent; this class does not compute it from mPageNo and mTotalPages, so on the last
     * page it holds whatever the JSON gave.
     */
    @Expose
    @SerializedName("nextPageNo")
    private int mNextPageNo;


    @Expose
    @SerializedName("data")
    private List<MallDealerModel> mDealerList;


    public List<MallDealerModel> getDealerList() {
        return mDealerList;
    }

    public void setDealerList(List<MallDealerModel> dealerList) {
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
