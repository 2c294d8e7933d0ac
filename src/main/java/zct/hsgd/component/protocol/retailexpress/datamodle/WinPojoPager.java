/*
 * Holds one page of a paged JSON reply: Gson fills the page counters and the data list from the
 * keys named in @SerializedName, and callers read them back through the getters. Because the
 * element type T is erased at run time, the type handed to Gson must name the concrete T (for
 * example a TypeToken for WinPojoPager<WinPojoProduct>); otherwise each element of the list comes
 * back as a generic map.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description:WIN服务器返回的json格式中包含的翻页json结构
 *
 */
public class WinPojoPager<T> {

    /**
     * Every counter is a primitive int, so a key missing from the JSON leaves it at 0, and 0
     * cannot be told apart from a real zero.
     */
    @Expose
    @SerializedName("pageNo")
    private int mPageNo;

    @Expose
    @SerializedName("nextPageNo")
    private int mNextPageNo;

    @Expose
    @SerializedName("previousPageNo")
    private int mPreviousPageNo;

    @Expose
    @SerializedName("totalRows")
    private int mTotalRows;

    /**
     * Read from the key "totalcount", separate from mTotalRows; the two fields are not linked, so
     * setting one leaves the other as it was.
     */
    @Expose
    @SerializedName("totalcount")
    private int mTotalCount;

    @Expose
    @SerializedName("pageSize")
    private int mPageSize;

    @Expose
    @SerializedName("totalPages")
    private int mTotalPages;

    @Expose
    @SerializedName("curpage")
    private int mCurPage;

    @Expose
    @SerializedName("data")
    private List<T> mData;

    public int getPageNo() {
        return mPageNo;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getCurPage() {
        return mCurPage;
    }

    public void setCurPage(int mCurPage) {
        this.mCurPage = mCurPage;
    }

    public int getTotalRows() {
        return mTotalRows;
    }

    public List<T> getData() {
        return mData;
    }

    public int getPreviousPageNo() {
        return mPreviousPageNo;
    }

    public int getTotalPages() {
        return mTotalPages;
    }

    public int getNextPageNo() {
        return mNextPageNo;
    }

    public void setData(List<T> mData) {
        this.mData = mData;
    }

    public void setTotalRows(int mTotalRows) {
        this.mTotalRows = mTotalRows;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int mTotalCount) {
        this.mTotalCount = mTotalCount;
    }

}
