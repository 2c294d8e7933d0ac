/*
 * Wraps one page of stores parsed by Gson: paging totals plus the data list of StoreItem entries.
 * Each StoreItem holds a store's address, poiName, poiType, storeUrl, storeCode and customer ids,
 * a nickname and mobile, and a customer price type id and name. It also holds four integer counts:
 * totalNum, unSendNum, unPayedNum and unconfirmNum. No accessor computes anything, so every value
 * reflects the JSON as received.
 */
package zct.hsgd.component.protocol.zctpack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoreList {

    /**
     * Paging values stay 0 when missing. The page number comes from the key pageNum here, whereas
     * WarningProdPolicyModel reads pageNo.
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

    /**
     * List read from the key data; it is null when absent and is returned without copying.
     */
    @Expose
    @SerializedName("data")
    private List<StoreItem> mStoreItemList;

    public List<StoreItem> getStoreItemList() {
        return mStoreItemList;
    }

    /**
     * A non-static inner class, so code outside StoreList needs an enclosing StoreList instance to
     * construct one.
     */
    public class StoreItem implements Serializable{

        @Expose
        @SerializedName("address")
        private String mAddress;

        /**
         * The four counts default to 0 when their keys are absent, and Gson rejects a value that
         * is not an integer.
         */
        @Expose
        @SerializedName("totalNum")
        private int mTotalNum;
        @Expose
        @SerializedName("unSendNum")
        private int mUnSendNum;
        @Expose
        @SerializedName("unPayedNum")
        private int mUnPayedNum;
        @Expose
        @SerializedName("unconfirmNum")
        private int mUnconfirmNum;
        @Expose
        @SerializedName("custSapid")
        private String mCustSapid;

        public String getAddress() {
            return mAddress;
        }

        public String getPoiName() {
            return mPoiName;
        }

        public String getStoreUrl() {
            return mStoreUrl;
        }

        public String getStoreCode() {
            return mStoreCode;
        }

        public String getPoiType() {
            return mPoiType;
        }

        public String getStoreCustomerId() {
            return mStoreCustomerId;
        }

        public String getNickName() {
            return mNickName;
        }

        public String getMobile() {
            return mMobile;
        }

        public String getCustomerPriceTypeId() {
            return mCustomerPriceTypeId;
        }

        public String getCustomerPriceTypeName() {
            return mCustomerPriceTypeName;
        }

        @Expose
        @SerializedName("poiName")
        private String mPoiName;

        @Expose
        @SerializedName("storeUrl")
        private String mStoreUrl;

        @Expose
        @SerializedName("storeCode")
        private String mStoreCode;

        @Expose
        @SerializedName("poiType")
        private String mPoiType;

        @Expose
        @SerializedName("storeCustomerId")
        private String mStoreCustomerId;

        @Expose
        @SerializedName("nickName")
        private String mNickName;

        @Expose
        @SerializedName("mobile")
        private String mMobile;

        @Expose
        @SerializedName("customerPriceTypeId")
        private String mCustomerPriceTypeId;

        @Expose
        @SerializedName("customerPriceTypeName")
        private String mCustomerPriceTypeName;


        public int getUnconfirmNum () {
            return mUnconfirmNum;
        }

        public int getTotalNum () {
            return mTotalNum;
        }

        public int getUnSendNum () {
            return mUnSendNum;
        }
        public int getUnPayedNum () {
            return mUnPayedNum;
        }

        public String getCustSapid() {
            return mCustSapid;
        }
    }
}
