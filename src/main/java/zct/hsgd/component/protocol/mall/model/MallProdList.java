/*
 * Holds one page of products parsed from JSON: the MallProd list under "data", paging counters,
 * and banner items typed Data399Item. getPageNo accepts either of two keys for the current page.
 */
package zct.hsgd.component.protocol.mall.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.winbase.datasrc.entity.Data399Item;

public class MallProdList {
    @Expose
    @SerializedName("pageNo")
    private int mPageNo;
    /**
     * Second source of the current page, used only when "pageNo" is missing or 0.
     */
    @Expose
    @SerializedName("pageNum")
    private int mPageNum;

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
    @SerializedName("nextPageNo")
    private int mNextPageNo;

    @Expose
    @SerializedName("previousPageNo")
    private int mPreviousPageNo;

    @Expose
    @SerializedName("categoryBannerImages")
    private List<Data399Item> mCategoryBannerImages;

    /**
     * Prefers mPageNo and falls back to mPageNum only when mPageNo is 0: {"pageNum":3} gives 3,
     * {"pageNo":2,"pageNum":5} gives 2, and with both keys absent the result is 0.
     */
    public int getPageNo() {
        return mPageNo == 0 ? mPageNum : mPageNo;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getTotalRows() {
        return mTotalRows;
    }

    public int getTotalPages() {
        return mTotalPages;
    }

    public int getNextPageNo() {
        return mNextPageNo;
    }

    public int getPreviousPageNo() {
        return mPreviousPageNo;
    }

    public List<MallProd> getMallProds() {
        return mMallProds;
    }

    public List<Data399Item> getCategoryBannerImages() {
        return mCategoryBannerImages;
    }

    /**
     * Package-private, unlike the other fields, so code in this package can read or assign it
     * directly.
     */
    @Expose
    @SerializedName("data")
    List<MallProd> mMallProds;
}
