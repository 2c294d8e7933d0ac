/*
 * Holds one page of warehouse products with its paging figures: total rows, total pages and the
 * page number. The page number is kept as a String while the totals are ints, so a reply without
 * totalRows or totalPages reads as 0.
 */
package zct.hsgd.component.protocol.selfsale.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelfProdInfo {

    @SerializedName("data")
    @Expose
    private List<WarehouseProductItem> mProdList;

    @SerializedName("totalRows")
    @Expose
    private int mTotalRows;

    @SerializedName("pageNo")
    @Expose
    private String mPageNo;

    @SerializedName("totalPages")
    @Expose
    private int mTotalPages;

    public int getTotalRows() {
        return mTotalRows;
    }

    public void setTotalRows(int totalRows) {
        this.mTotalRows = totalRows;
    }

    public String getPageNo() {
        return mPageNo;
    }

    public void setPageNo(String pageNo) {
        this.mPageNo = pageNo;
    }

    public int getTotalPages() {
        return mTotalPages;
    }

    public void setTotalPages(int totalPages) {
        this.mTotalPages = totalPages;
    }

    /**
     * Null when the reply had no data key; the stored list itself is returned.
     */
    public List<WarehouseProductItem> getProdList() {
        return mProdList;
    }

    public void setProdList(List<WarehouseProductItem> prodList) {
        this.mProdList = prodList;
    }
}
