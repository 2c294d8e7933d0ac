/*
 * Describes one warehouse product as Gson maps it from JSON: brand and category codes, parent
 * category, sale marker, market and member prices, barcode, product code, id, name, type,
 * promotion, trait, short and detailed descriptions, image and detail links, and a system number.
 * All mapped fields are strings passed through their getters and setters unchanged. mProdIsCheck
 * is the only field with no annotation and defaults to false.
 */
package zct.hsgd.component.protocol.selfsale.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WarehouseProductItem {

    @Expose
    @SerializedName("brandCode")
    private String mBrandCode;
    @Expose
    @SerializedName("catCode")
    private String mCatCode;
    /**
     * isSaled is kept as the raw string from JSON, so callers compare it themselves and must allow
     * for null when the key is missing.
     */
    @Expose
    @SerializedName("isSaled")
    private String mIsSaled;
    /**
     * Both prices stay strings, so no rounding or currency handling happens here. Parse them
     * before doing arithmetic, and expect null when a key is absent.
     */
    @Expose
    @SerializedName("marketPrice")
    private String mMarketPrice;
    @Expose
    @SerializedName("memberPrice")
    private String mMemberPrice;
    @Expose
    @SerializedName("parentCatCode")
    private String mParentCatCode;
    @Expose
    @SerializedName("prodBarCode")
    private String mProdBarCode;
    @Expose
    @SerializedName("prodCode")
    private String mProdCode;
    @Expose
    @SerializedName("prodDetailDesc")
    private String mProdDetailDesc;
    @Expose
    @SerializedName("prodId")
    private String mProdId;
    @Expose
    @SerializedName("prodName")
    private String mProdName;
    @Expose
    @SerializedName("prodPromotion")
    private String mProdPromotion;
    @Expose
    @SerializedName("prodSimpleDesc")
    private String mProdSimpleDesc;
    /**
     * The key is prodSmallImgUrl, whereas SelfSaleProductItem reads prodImgSmallUrl, so image
     * links from the two payloads land in differently named fields.
     */
    @Expose
    @SerializedName("prodSmallImgUrl")
    private String mProdSmallImgUrl;
    @Expose
    @SerializedName("prodTrait")
    private String mProdTrait;
    @Expose
    @SerializedName("prodType")
    private String mProdType;
    /**
     * The system number is stored as text, so any leading zeros or non-digit characters survive
     * unchanged.
     */
    @Expose
    @SerializedName("sysNo")
    private String mSysNo;
    @Expose
    @SerializedName("brandName")
    private String mBrandName;
    /**
     * The link is kept as received, and nothing here checks that it is a well-formed URL.
     */
    @Expose
    @SerializedName("detailUrl")
    private String mDetailUrl;

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public void setDetailUrl(String mDetailUrl) {
        this.mDetailUrl = mDetailUrl;
    }


    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String mBrandName) {
        this.mBrandName = mBrandName;
    }


    public boolean isProdIsCheck() {
        return mProdIsCheck;
    }

    public void setProdIsCheck(boolean mProdIsCheck) {
        this.mProdIsCheck = mProdIsCheck;
    }

    private boolean mProdIsCheck;

    public String getBrandCode() {
        return mBrandCode;
    }

    public void setBrandCode(String mBrandCode) {
        this.mBrandCode = mBrandCode;
    }

    public String getCatCode() {
        return mCatCode;
    }

    public void setCatCode(String mCatCode) {
        this.mCatCode = mCatCode;
    }

    public String getParentCatCode() {
        return mParentCatCode;
    }

    public void setParentCatCode(String mParentCatCode) {
        this.mParentCatCode = mParentCatCode;
    }

    public String getMarketPrice() {
        return mMarketPrice;
    }

    public void setMarketPrice(String mMarketPrice) {
        this.mMarketPrice = mMarketPrice;
    }

    public String getMemberPrice() {
        return mMemberPrice;
    }

    public void setMemberPrice(String mMemberPrice) {
        this.mMemberPrice = mMemberPrice;
    }

    public String getProdName() {
        return mProdName;
    }

    public void setProdName(String mProdName) {
        this.mProdName = mProdName;
    }

    public String getProdId() {
        return mProdId;
    }

    public void setProdId(String mProdId) {
        this.mProdId = mProdId;
    }

    public String getSysNo() {
        return mSysNo;
    }

    public void setSysNo(String mSysNo) {
        this.mSysNo = mSysNo;
    }

    public String getProdPromotion() {
        return mProdPromotion;
    }

    public void setProdPromotion(String mProdPromotion) {
        this.mProdPromotion = mProdPromotion;
    }

    public String getProdTrait() {
        return mProdTrait;
    }

    public void setProdTrait(String mProdTrait) {
        this.mProdTrait = mProdTrait;
    }

    public String getProdSimpleDesc() {
        return mProdSimpleDesc;
    }

    public void setProdSimpleDesc(String mProdSimpleDesc) {
        this.mProdSimpleDesc = mProdSimpleDesc;
    }

    public String getProdDetailDesc() {
        return mProdDetailDesc;
    }

    public void setProdDetailDesc(String mProdDetailDesc) {
        this.mProdDetailDesc = mProdDetailDesc;
    }

    public String getProdSmallImgUrl() {
        return mProdSmallImgUrl;
    }

    public void setProdSmallImgUrl(String mProdSmallImgUrl) {
        this.mProdSmallImgUrl = mProdSmallImgUrl;
    }

    public String getProdCode() {
        return mProdCode;
    }

    public void setProdCode(String mProdCode) {
        this.mProdCode = mProdCode;
    }

    public String getProdBarCode() {
        return mProdBarCode;
    }

    public void setProdBarCode(String mProdBarCode) {
        this.mProdBarCode = mProdBarCode;
    }

    public String getIsSaled() {
        return mIsSaled;
    }

    public void setIsSaled(String mIsSaled) {
        this.mIsSaled = mIsSaled;
    }

    public String getProdType() {
        return mProdType;
    }

    public void setProdType(String mProdType) {
        this.mProdType = mProdType;
    }

}
