/*
 * Maps a product search response made of two parts: a "genericPage" object with one page of
 * products and its paging numbers, and a "threeCategoryList" array of categories. The category
 * entries implement ICheck, giving the code and name read from JSON plus a check flag that lives
 * only on the client and changes through setCheckState. Both nested types are inner classes, not
 * static ones, so code other than Gson has to create them through an instance of the outer class.
 */
package zct.hsgd.component.protocol.mall.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.winbase.impl.ICheck;

public class MallSearchProdModel {
    @Expose
    @SerializedName("threeCategoryList")
    private List<MallCategoryEntity> mMallCategoryList;
    /**
     * Null when the response lacks "genericPage"; getProdEntity then returns null, so callers must
     * guard before reading the page.
     */
    @Expose
    @SerializedName("genericPage")
    private MallSearchProdEntity mProdEntity;

    public MallSearchProdEntity getProdEntity() {
        return mProdEntity;
    }

    public void setProdEntity(MallSearchProdEntity prodEntity) {
        this.mProdEntity = prodEntity;
    }

    public List<MallCategoryEntity> getMallCategoryList() {
        return mMallCategoryList;
    }

    public void setMallCategoryList(List<MallCategoryEntity> mallCategoryList) {
        this.mMallCategoryList = mallCategoryList;
    }

    /**
     * Uses the same page layout as MallSearchDealerModel, but with products in "data". Absent int
     * keys stay 0, so a missing "totalPages" reads as zero pages.
     */
    public class MallSearchProdEntity {
        @Expose
        @SerializedName("data")
        private List<MallProd> mProdList;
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

        public List<MallProd> getProdList() {
            return mProdList;
        }

        public void setProdList(List<MallProd> prodList) {
            this.mProdList = prodList;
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

    /**
     * SearchProdListModel reuses this class for its "categoryVOList", so changing the JSON keys
     * here affects both responses.
     */
    public class MallCategoryEntity implements ICheck {
        @Expose
        @SerializedName("categoryCode")
        private String mCategoryCode;
        @Expose
        @SerializedName("categoryName")
        private String mCategoryName;

        private boolean mLocalCheckState;

        @Override
        public String getName() {
            return mCategoryName;
        }

        @Override
        public String getCode() {
            return mCategoryCode;
        }

        @Override
        public boolean getCheckState() {
            return mLocalCheckState;
        }

        @Override
        public void setCheckState(boolean mLocalCheckState) {
            this.mLocalCheckState = mLocalCheckState;
        }
    }

}
