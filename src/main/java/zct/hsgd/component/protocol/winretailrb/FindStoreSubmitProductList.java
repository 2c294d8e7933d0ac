/*
 * Queries a store's submitted products by POST using paged search criteria such as barcode,
 * keyword text, voice, images and a single-record flag. RequestParams builds the body field by
 * field. The reply is parsed as RBResponseData wrapping CommondityListPojo, whose private fields
 * Gson fills through @SerializedName and which callers read through getters.
 * CommondityPojo.fillDataToSubmisstion copies a found product into a
 * WinSubmisstionCommondityProtocol.RequestParam for a later submission.
 */
package zct.hsgd.component.protocol.winretailrb;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/**
 * 类说明：根据条码动态查询商品信息
 */
public class FindStoreSubmitProductList extends WinProtocolRBBase<FindStoreSubmitProductList.CommondityListPojo> {

    private RequestParams mParams;

    public FindStoreSubmitProductList(RequestParams params) {
        // The request keeps this reference, so mParams must be non-null and any field changes made
        // before sending are picked up.
        mParams = params;
    }

    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<CommondityListPojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-store/storeProductManage/1015/v1/findStoreSubmitProductList";
    }

    /**
     * The int fields are always sent, as 0 when unset, while unset string fields are sent as
     * JsonNull members.
     */
    public static class RequestParams {

        public int pageNo;
        public int pageSize;
        public int storeId;
        public String prodImage1; // 商品图片
        public String prodImage2; // 联想图片
        public String prodImage3;
        public String prodInfoText; // 商品关键字
        public String prodInfoVoice; // 语音
        public String prodBarcode; // 扫描条码
        /**
         * This is a string rather than a boolean, and whatever value the caller sets is sent as it
         * is.
         */
        public String findOneFlag; // 是否查询单条

        /**
         * The object is built anew on each call from the current field values, and the keys match
         * the field names exactly.
         */
        public JsonObject getParams() {
            JsonObject object = new JsonObject();
            object.addProperty("pageNo", pageNo);
            object.addProperty("pageSize", pageSize);
            object.addProperty("storeId", storeId);
            object.addProperty("prodImage1", prodImage1);
            object.addProperty("prodImage2", prodImage2);
            object.addProperty("prodImage3", prodImage3);
            object.addProperty("prodInfoText", prodInfoText);
            object.addProperty("prodInfoVoice", prodInfoVoice);
            object.addProperty("prodBarcode", prodBarcode);
            object.addProperty("findOneFlag", findOneFlag);
            return object;
        }
    }

    /**
     * It implements Serializable, so every type it holds must be serializable as well, and
     * CommondityPojo is.
     */
    public static class CommondityListPojo implements Serializable {
        @SerializedName("pageNo")
        @Expose
        private int mPageNo;
        @SerializedName("pageSize")
        @Expose
        private int mPageSize;
        @SerializedName("totalPages")
        @Expose
        private int mTotalPages;
        @SerializedName("totalRows")
        @Expose
        private int mTotalRows;
        /**
         * The rows sit under the JSON key "data". This field stays null when the key is missing,
         * and getDataList returns the list itself, not a copy.
         */
        @SerializedName("data")
        @Expose
        private List<CommondityPojo> mDataList;

        /**
         * @return The mPageNo
         */
        public int getPageNo() {
            return mPageNo;
        }

        /**
         * @return The mPageSize
         */
        public int getPageSize() {
            return mPageSize;
        }

        /**
         * @return The mTotalPages
         */
        public int getTotalPages() {
            return mTotalPages;
        }

        /**
         * @return The mTotalRows
         */
        public int getTotalRows() {
            return mTotalRows;
        }

        /**
         * @return The mDataList
         */
        public List<CommondityPojo> getDataList() {
            return mDataList;
        }

    }

    /**
     * One product row. Every field, ids and price included, is kept as the string the server
     * returned.
     */
    public static class CommondityPojo implements Serializable {
        @SerializedName("prodName")
        @Expose
        private String mProdName;
        @SerializedName("skuAttributeOption")
        @Expose
        private String mSkuAttributeOption;
        @SerializedName("brandName")
        @Expose
        private String mBrandName;
        @SerializedName("brandCode")
        @Expose
        private String mBrandCode;
        @SerializedName("prodId")
        @Expose
        private String mProdId;
        @SerializedName("saleSpecification")
        @Expose
        private String mSaleSpecification;
        @SerializedName("prodPrice")
        @Expose
        private String mProdPrice;
        @SerializedName("daysOfLife")
        @Expose
        private String mDaysOfLife;
        @SerializedName("prodImgSmallUrl")
        @Expose
        private String mProdImgSmallUrl;
        @SerializedName("auditStatusName")
        @Expose
        private String mAuditStatusName;
        @SerializedName("prodBarcode")
        @Expose
        private String mProdBarcode;
        @SerializedName("prodSku")
        @Expose
        private String mProdSku;
        @SerializedName("makerName")
        @Expose
        private String mMakerName;
        @SerializedName("makerId")
        @Expose
        private String mMakerId;
        @SerializedName("brandId")
        @Expose
        private String mBrandId;
        @SerializedName("commitStoreName")
        @Expose
        private String mCommitStoreName;
        @SerializedName("parentCategoryName")
        @Expose
        private String mParentCategoryName;
        @SerializedName("parentCategoryId")
        @Expose
        private String mParentCategoryId;
        @SerializedName("categoryName")
        @Expose
        private String mCategoryName;
        @SerializedName("categoryId")
        @Expose
        private String mCategoryId;
        @SerializedName("storeId")
        @Expose
        private String mStoreId;
        /**
         * Both the status code here and the display name in auditStatusName are parsed, but only
         * the code is copied by fillDataToSubmisstion.
         */
        @SerializedName("auditStatus")
        @Expose
        private String mAuditStatus;
        @SerializedName("auditInstructions")
        @Expose
        private String mAuditInstructions;

        public String getProdName() {
            return mProdName;
        }



        public String getSkuAttributeOption() {
            return mSkuAttributeOption;
        }

        public String getBrandName() {
            return mBrandName;
        }

        public String getBrandCode() {
            return mBrandCode;
        }

        public String getProdId() {
            return mProdId;
        }

        public String getSaleSpecification() {
            return mSaleSpecification;
        }

        public String getProdPrice() {
            return mProdPrice;
        }

        public String getDaysOfLife() {
            return mDaysOfLife;
        }

        public String getProdImgSmallUrl() {
            return mProdImgSmallUrl;
        }

        public String getAuditStatusName() {
            return mAuditStatusName;
        }

        public String getProdBarcode() {
            return mProdBarcode;
        }

        public String getProdSku() {
            return mProdSku;
        }

        public String getMakerName() {
            return mMakerName;
        }

        public String getMakerId() {
            return mMakerId;
        }

        public String getBrandId() {
            return mBrandId;
        }

        public String getCommitStoreName() {
            return mCommitStoreName;
        }

        public String getParentCategoryName() {
            return mParentCategoryName;
        }

        public String getParentCategoryId() {
            return mParentCategoryId;
        }

        public String getCategoryName() {
            return mCategoryName;
        }

        public String getCategoryId() {
            return mCategoryId;
        }

        public String getStoreId() {
            return mStoreId;
        }

        public String getAuditStatus() {
            return mAuditStatus;
        }

        public String getAuditInstructions() {
            return mAuditInstructions;
        }

        /**
         * Only these four fields have setters, so they are the only ones that can be changed after
         * parsing before fillDataToSubmisstion copies them.
         */
        public void setSaleSpecification(String mSaleSpecification) {
            this.mSaleSpecification = mSaleSpecification;
        }

        public void setProdPrice(String mProdPrice) {
            this.mProdPrice = mProdPrice;
        }

        public void setDaysOfLife(String mDaysOfLife) {
            this.mDaysOfLife = mDaysOfLife;
        }

        public void setProdImgSmallUrl(String mProdImgSmallUrl) {
            this.mProdImgSmallUrl = mProdImgSmallUrl;
        }

        /**
         * Copies this product's values into param, overwriting param's fields, and does nothing
         * when param is null. The prodId argument is only tested for emptiness and is never copied
         * itself. skuAttributeOption, brandName, brandId, categoryName, parentCategoryName,
         * auditStatusName and auditInstructions are not copied.
         */
        public void fillDataToSubmisstion(WinSubmisstionCommondityProtocol.RequestParam param, String prodId){
            if(param!=null) {
                param.storeId = getStoreId();
                param.prodName = getProdName();
                param.brandCode = getBrandCode();
                param.parentCategoryId = getParentCategoryId();
                param.categoryId = getCategoryId();
                // TextUtils.isEmpty is true for both null and "". For example, prodId "" copies
                // this product's id and sku into param, while prodId "P1" leaves param.prodId and
                // param.prodSku as they were.
                if (TextUtils.isEmpty(prodId)) {
                    param.prodId = getProdId();
                    param.prodSku = getProdSku();
                }
                // The current values are copied, including any set through the setters after
                // parsing.
                param.saleSpecification = getSaleSpecification();
                param.prodPrice = getProdPrice();
                param.daysOfLife = getDaysOfLife();
                param.prodImgSmallUrl = getProdImgSmallUrl();
                param.auditStatus = getAuditStatus();
                param.prodBarcode = getProdBarcode();
                param.makerName = getMakerName();
                param.makerId = getMakerId();
                param.commitStoreName = getCommitStoreName();
            }
        }
    }


}
