/*
 * Maps a product list response with one page of products under "prodVOPagedList" and the related
 * categories under "categoryVOList". The categories reuse MallSearchProdModel.MallCategoryEntity
 * and its check flag. Only getters exist, so values come only from Gson parsing, and absent keys
 * are left null or 0.
 */
package zct.hsgd.component.protocol.mall.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchProdListModel {

    @Expose
    @SerializedName("prodVOPagedList")
    private ProdVOPagedList mProdPagedList;

    @Expose
    @SerializedName("categoryVOList")
    private List<MallSearchProdModel.MallCategoryEntity> mCategoryList;


    public ProdVOPagedList getProdPagedList() {
        return mProdPagedList;
    }

    public List<MallSearchProdModel.MallCategoryEntity> getCategoryList() {
        return mCategoryList;
    }

    /**
     * Reads the current page from "pageNum" rather than the "pageNo" key that MallSearchProdEntity
     * uses, so the two page types cannot stand in for each other when parsing.
     */
    public class ProdVOPagedList {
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
        /**
         * Package-private, unlike the other fields, so classes in this package can read or replace
         * the list directly as well as through getMallProds.
         */
        @Expose
        @SerializedName("data")
        List<MallProd> mMallProds;

        public int getPageNum() {
            return mPageNum;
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
    }

    /**
     * Its fields are private and have no accessors, so only reflection, such as Gson's, can read
     * or set them.
     */
    public static class Category {
        @Expose
        @SerializedName("categoryLevel")
        private int mCategoryLevel;
        @Expose
        @SerializedName("categoryCode")
        private String mCategoryCode;
        @Expose
        @SerializedName("categoryName")
        private String mCategoryName;
        @Expose
        @SerializedName("isSpecialCategory")
        private int mIsSpecialCategory;
    }
}
