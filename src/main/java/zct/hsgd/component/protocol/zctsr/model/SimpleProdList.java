/*
 * Represents one page of products, with the same paging fields and "data" key as CollectList. Each
 * SimpleProd holds product id, name, images, detail link, purchase and inventory values, a
 * depreciation flag and a local check flag. Missing int keys leave the value 0, and a missing list
 * or String stays null.
 */
package zct.hsgd.component.protocol.zctsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SimpleProdList {

    @Expose
    @SerializedName("nextPageNo")
    private int mNextPageNo;
    @Expose
    @SerializedName("pageNo")
    private int mPageNo;
    @Expose
    @SerializedName("previousPageNo")
    private int mPreviousPageNo;
    @Expose
    @SerializedName("totalPages")
    private int mTotalPages;
    @Expose
    @SerializedName("totalRows")
    private int mTotalRows;
    /**
     * Gson fills this list from the JSON key "data", and it stays null when the key is absent.
     */
    @Expose
    @SerializedName("data")
    private List<SimpleProd> mProdList;

    public List<SimpleProd> getProdList() {
        return mProdList;
    }

    public int getNextPageNo() {
        return mNextPageNo;
    }

    public int getPageNo() {
        return mPageNo;
    }

    public int getPreviousPageNo() {
        return mPreviousPageNo;
    }

    public int getTotalPages() {
        return mTotalPages;
    }

    public int getTotalRows() {
        return mTotalRows;
    }

    public class SimpleProd {
        /**
         * This image URL is public, while the other fields are private with getters.
         */
        @Expose
        @SerializedName("pendantImgUrl")
        public String pendantImgUrl;
        /**
         * This flag has no JSON annotations and starts false. It records selection in the UI and
         * changes only through setCheck.
         */
        private boolean mIsCheck;
        @Expose
        @SerializedName("collectId")
        private String mCollectId;
        /**
         * The depreciation flag is an int code whose values are not interpreted here.
         */
        @Expose
        @SerializedName("depreciateFlag")
        private int mDepreciateFlag;
        @Expose
        @SerializedName("inventoryStatus")
        private String mInventoryStatus;
        /**
         * Purchase number and purchase count are separate Strings under different keys, and
         * neither is derived from the other.
         */
        @Expose
        @SerializedName("purchaseNum")
        private String mPurchaseNum;
        @Expose
        @SerializedName("purchaseCount")
        private String mPurchaseCount;
        @Expose
        @SerializedName("prodName")
        private String mProdName;
        @Expose
        @SerializedName("prodImgUrl")
        private String mProdImgUrl;
        @Expose
        @SerializedName("prodId")
        private String mProdId;
        @Expose
        @SerializedName("prodDetailUrl")
        private String mProdDetailUrl;
        @Expose
        @SerializedName("saleSpecification")
        private String mSaleSpecification;


        public String getProdId() {
            return mProdId;
        }

        public String getProdImgUrl() {
            return mProdImgUrl;
        }

        public String getProdName() {
            return mProdName;
        }

        public String getPurchaseCount() {
            return mPurchaseCount;
        }

        public String getPurchaseNum() {
            return mPurchaseNum;
        }


        public boolean isCheck() {
            return mIsCheck;
        }

        public String getInventoryStatus() {
            return mInventoryStatus;
        }

        public int getDepreciateFlag() {
            return mDepreciateFlag;
        }

        public void setCheck(boolean isCheck) {
            mIsCheck = isCheck;
        }

        public String getProdDetailUrl() {
            return mProdDetailUrl;
        }

        public String getSaleSpecification() {
            return mSaleSpecification;
        }
    }

}
