/*
 * Gson-mapped response for shelving: a list of categories, each with its brands, plus a search SKU
 * code and a ProdData page of products. Category and Brand are inner (non-static) classes, so
 * creating one in Java code needs an enclosing ShelfKindList instance.
 */
package zct.hsgd.component.protocol.winretailrb.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 上架分类以及品牌的实体
 */
public class ShelfKindList {

    public List<Category> getCategories() {
        return mCategories;
    }

    @Expose
    @SerializedName("categorys")
    private List<Category> mCategories;
    @Expose
    @SerializedName("searchSkuCode")
    private String mSearchSkuCode;

    @Expose
    @SerializedName("products")
    private ProdData mProdData;

    public ProdData getProdData() {
        return mProdData;
    }

    public class Category{
        @Expose
        @SerializedName("categoryCode")
        private String mCategoryCode;
        @Expose
        @SerializedName("categoryName")
        private String mCategoryName;

        public int getProdNum() {
            return mProdNum;
        }

        public void setProdNum(int prodNum) {
            mProdNum = prodNum;
        }

        /**
         * Product count with no JSON mapping; it is 0 after parsing until setProdNum assigns it.
         */
        private int mProdNum;
        @Expose
        @SerializedName("brands")
        private List<Brand> mBrands;

        /**
         * Null when the category JSON has no brands key.
         */
        public List<Brand> getBrands() {
            return mBrands;
        }

        public String getCategoryCode() {
            return mCategoryCode;
        }

        public String getCategoryName() {
            return mCategoryName;
        }
    }
    public class Brand{
        @Expose
        @SerializedName("brandCode")
        private String mBrandCode;
        @Expose
        @SerializedName("brandImg")
        private String mBrandImg;
        @Expose
        @SerializedName("brandName")
        private String mBrandName;
        /**
         * Local selection flag for a brand; it is false after parsing and is changed through
         * setCheckState.
         */
        private boolean mCheckState;

        public void setCheckState(boolean checkState) {
            mCheckState = checkState;
        }

        public boolean isCheckState() {
            return mCheckState;
        }

        public String getBrandName() {
            return mBrandName;
        }

        public String getBrandCode() {
            return mBrandCode;
        }
    }

}
