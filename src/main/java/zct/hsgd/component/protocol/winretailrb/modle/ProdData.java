/*
 * One page of products: the item list plus the paging numbers pageNo, pageSize, totalPages and
 * totalRows as sent by the server.
 */
package zct.hsgd.component.protocol.winretailrb.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商品集合
 */
public class ProdData {
    /**
     * Null when the JSON has no data key; Gson does not put an empty list in its place.
     */
    @Expose
    @SerializedName("data")
    private List<ProdItem> mProdItemList;

    @Expose
    @SerializedName("pageNo")
    private int mPageNo;
    @Expose
    @SerializedName("pageSize")
    private int mPageSize;
    @Expose
    @SerializedName("totalPages")
    private int mTotalPages;
    @Expose
    @SerializedName("totalRows")
    private int mTotalRows;

    public List<ProdItem> getProdItemList() {
        return mProdItemList;
    }

    public int getPageNo() {
        return mPageNo;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getTotalPages() {
        return mTotalPages;
    }

    public int getTotalRows() {
        return mTotalRows;
    }

    /**
     * The only setter here; it lets the page number change after parsing while the other counts
     * stay as received.
     */
    public void setPageNo(int pageNo) {
        this.mPageNo = pageNo;
    }
}
