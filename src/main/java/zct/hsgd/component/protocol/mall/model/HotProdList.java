/*
 * Holds one page of products parsed by Gson from JSON: page number, page size, total page count
 * and the MallProd list read from the "data" key. It is Serializable so a parsed page can be
 * passed whole, and it offers getters only.
 */
package zct.hsgd.component.protocol.mall.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HotProdList implements Serializable {
    @Expose
    @SerializedName("pageNo")
    private int mPageNo;

    @Expose
    @SerializedName("pageSize")
    private int mPageSize;

    @Expose
    @SerializedName("totalPages")
    private int mTotalPages;

    public List<MallProd> getProdList() {
        return mProdList;
    }

    @Expose
    @SerializedName("data")
    private List<MallProd> mProdList;

    public int getPageNo() {
        return mPageNo;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getTotalPages() {
        return mTotalPages;
    }

}
