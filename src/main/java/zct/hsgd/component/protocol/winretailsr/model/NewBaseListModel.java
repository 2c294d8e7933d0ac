/*
 * Gson model of paging metadata: page number, total rows and total pages are ints that read 0 when
 * their keys are missing, and pageSize is parsed into a String with no getter.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewBaseListModel {

    @Expose
    @SerializedName("pageNum")
    private int mPageNum;
    @Expose
    @SerializedName("totalRows")
    private int mTotalRows;
    @Expose
    @SerializedName("totalPages")
    private int mTotalPages;
    @Expose
    @SerializedName("pageSize")
    private String mPageSize;

    public int getPageNum() {
        return mPageNum;
    }

    public int getTotalRows() {
        return mTotalRows;
    }

    public int getTotalPages() {
        return mTotalPages;
    }
}
