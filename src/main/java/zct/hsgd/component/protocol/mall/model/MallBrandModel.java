/*
 * Holds one page of brands parsed from JSON: the MallBrandInfo list under "data" plus page number,
 * page size and total row count, each with a getter and a setter.
 */
package zct.hsgd.component.protocol.mall.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 品牌列表实体类
 */
public class MallBrandModel {

    @Expose
    @SerializedName("data")
    private List<MallBrandInfo> mBrandList;

    @Expose
    @SerializedName("pageNo")
    private int mPageNo;

    @Expose
    @SerializedName("pageSize")
    private int mPageSize;

    /**
     * Counts rows, not pages; this class has no page total, so a caller must derive it, e.g. 45
     * rows at page size 20 gives 3 pages.
     */
    @Expose
    @SerializedName("totalRows")
    private int mTotalRows;

    public MallBrandModel() {

    }


    public List<MallBrandInfo> getBrandList() {
        return mBrandList;
    }

    public void setBrandList(List<MallBrandInfo> catCategoryList) {
        this.mBrandList = catCategoryList;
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

    public int getTotalRows() {
        return mTotalRows;
    }

    public void setTotalRows(int totalRows) {
        this.mTotalRows = totalRows;
    }

}
