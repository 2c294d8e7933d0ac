/*
 * Holds one product from a product search result, filled by Gson from the JSON keys named in each
 * @SerializedName. Every String getter turns a missing or null value into an empty string, so
 * callers can use the result without null checks, while int and boolean fields fall back to 0 and
 * false when the key is absent. mProdCartNum is the one field without @SerializedName or @Expose
 * and only changes through its setter. The setters store what they are given, including null,
 * which the getters then hide again.
 */
package zct.hsgd.component.protocol.prodsearch.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 商品实体类
 */
public class WinProdInfoEntity {
    @SerializedName("brandId")
    @Expose
    private String mBrandId;

    @SerializedName("brandCode")
    @Expose
    private String mBrandCode;

    @SerializedName("brandName")
    @Expose
    private String mBrandName;

    /**
     * Product identity from the server; getProdId returns an empty string when it is missing.
     */
    @SerializedName("prodId")
    @Expose
    private String mProdId;

    @SerializedName("prodCode")
    @Expose
    private String mProdCode;

    @SerializedName("prodName")
    @Expose
    private String mProdName;

    /**
     * Prices are kept as the server's strings; nothing here parses or formats them.
     */
    @SerializedName("marketPrice")
    @Expose
    private String mMarketPrice;

    @SerializedName("prodSku")
    @Expose
    private String mProdSku;

    @SerializedName("memberPrice")
    @Expose
    private String mMemberPrice;

    /**
     * The image link is passed through as sent; nothing here builds or validates a URL.
     */
    @SerializedName("prodSmallImgUrl")
    @Expose
    private String mProdSmallImgUrl;

    @SerializedName("prodPromotion")
    @Expose
    private String mProdPromotion;

    @SerializedName("priceType")
    @Expose
    private int mPriceType;//经销商的商品价格形式

    @SerializedName("prodUnit")
    @Expose
    private String mProdUnit; //单位

    /**
     * Uses the same JSON key, dealerId, as the id field in WinDealerSearchEntity.
     */
    @SerializedName("dealerId")
    @Expose
    private String mDealerId;  //商品所属商家ID

    /**
     * Quantities and limits are strings as sent; callers must parse them before doing arithmetic.
     */
    @SerializedName("minOrderQuantity")
    @Expose
    private String mMinOrderQuantity; //最小售卖单位数量


    @SerializedName("minOrderRatio")
    @Expose
    private String mMinOrderRatio; //最小起订量
    @SerializedName("maxOrderQuantity")
    @Expose
    private String mMaxOrderQuantity; //最大购买件数
    @SerializedName("dealerName")
    @Expose
    private String mDealerName;
    /**
     * Read from the detailUrl key and returned unchanged, or as an empty string when absent.
     */
    @SerializedName("detailUrl")
    @Expose
    private String mDetailUrl;
    /**
     * Read from the JSON key combinationSku; its accessors are isCombintationSku and
     * setCombintationSku.
     */
    @SerializedName("combinationSku")
    @Expose
    private boolean mCombintationSku;//是否组合商品
    @SerializedName("showType")
    @Expose
    private int mShowType;//商品类型
    /**
     * Integer flag from the JSON key isHph; a missing key reads as 0.
     */
    @SerializedName("isHph")
    @Expose
    private int mIsHph;//是否HPH商品
    /**
     * Integer from the JSON key appShow, 0 when absent; nothing in this class interprets it.
     */
    @SerializedName("appShow")
    @Expose
    private int mAppShow;


    @SerializedName("prodNum")
    @Expose
    private int mProdNum; //普通商品数量
    /**
     * Not annotated, so an expose-only Gson neither reads nor writes it; it starts at 0 and holds
     * the count set by setProdCartNum.
     */
    private int mProdCartNum;

    public String getBrandId() {
        // Returns an empty string rather than null when the reply had no brandId, so comparisons
        // and display need no null check.
        return mBrandId == null ? "" : mBrandId;
    }

    public void setBrandId(String brandId) {
        // Stores null as given; getBrandId still returns an empty string afterwards.
        mBrandId = brandId;
    }

    public String getBrandCode() {
        return mBrandCode == null ? "" : mBrandCode;
    }

    public void setBrandCode(String brandCode) {
        mBrandCode = brandCode;
    }

    public String getBrandName() {
        return mBrandName == null ? "" : mBrandName;
    }

    public void setBrandName(String brandName) {
        mBrandName = brandName;
    }

    public String getProdId() {
        return mProdId == null ? "" : mProdId;
    }

    public void setProdId(String prodId) {
        mProdId = prodId;
    }

    public String getProdCode() {
        return mProdCode == null ? "" : mProdCode;
    }

    public void setProdCode(String prodCode) {
        mProdCode = prodCode;
    }

    public String getProdName() {
        return mProdName == null ? "" : mProdName;
    }

    public void setProdName(String prodName) {
        mProdName = prodName;
    }

    public String getMarketPrice() {
        // A missing price reads as an empty string rather than a number, so a caller that parses
        // it must handle that case.
        return mMarketPrice == null ? "" : mMarketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        mMarketPrice = marketPrice;
    }

    public String getProdSku() {
        return mProdSku == null ? "" : mProdSku;
    }

    public void setProdSku(String prodSku) {
        mProdSku = prodSku;
    }

    public String getMemberPrice() {
        return mMemberPrice == null ? "" : mMemberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        mMemberPrice = memberPrice;
    }

    public String getProdSmallImgUrl() {
        return mProdSmallImgUrl == null ? "" : mProdSmallImgUrl;
    }

    public void setProdSmallImgUrl(String prodSmallImgUrl) {
        mProdSmallImgUrl = prodSmallImgUrl;
    }

    public String getProdPromotion() {
        return mProdPromotion == null ? "" : mProdPromotion;
    }

    public void setProdPromotion(String prodPromotion) {
        mProdPromotion = prodPromotion;
    }

    public String getProdUnit() {
        return mProdUnit == null ? "" : mProdUnit;
    }

    public void setProdUnit(String prodUnit) {
        mProdUnit = prodUnit;
    }

    public String getDealerId() {
        return mDealerId == null ? "" : mDealerId;
    }

    public void setDealerId(String dealerId) {
        mDealerId = dealerId;
    }

    public int getPriceType() {
        // Plain int getter; no fallback is needed because a missing key leaves 0.
        return mPriceType;
    }

    public void setPriceType(int priceType) {
        mPriceType = priceType;
    }

    public String getMinOrderQuantity() {
        // Like the other String getters, maps null to an empty string; the value is not parsed or
        // range-checked.
        return mMinOrderQuantity == null ? "" : mMinOrderQuantity;
    }

    public void setMinOrderQuantity(String minOrderQuantity) {
        mMinOrderQuantity = minOrderQuantity;
    }

    public String getMinOrderRatio() {
        return mMinOrderRatio == null ? "" : mMinOrderRatio;
    }

    public void setMinOrderRatio(String minOrderRatio) {
        mMinOrderRatio = minOrderRatio;
    }

    public String getMaxOrderQuantity() {
        // No check against the minimum fields is done here.
        return mMaxOrderQuantity == null ? "" : mMaxOrderQuantity;
    }

    public void setMaxOrderQuantity(String maxOrderQuantity) {
        mMaxOrderQuantity = maxOrderQuantity;
    }

    public String getDetailUrl() {
        return mDetailUrl == null ? "" : mDetailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        mDetailUrl = detailUrl;
    }

    public String getDealerName() {
        return mDealerName == null ? "" : mDealerName;
    }

    public void setDealerName(String dealerName) {
        mDealerName = dealerName;
    }

    public int getIsHph() {
        return mIsHph;
    }

    public void setIsHph(int isHph) {
        mIsHph = isHph;
    }

    public int getAppShow() {
        return mAppShow;
    }

    public void setAppShow(int appShow) {
        mAppShow = appShow;
    }

    public int getShowType() {
        return mShowType;
    }

    public void setShowType(int showType) {
        mShowType = showType;
    }

    public boolean isCombintationSku() {
        // Returns false when the JSON omitted combinationSku.
        return mCombintationSku;
    }

    public void setCombintationSku(boolean combintationSku) {
        mCombintationSku = combintationSku;
    }

    public int getProdNum() {
        // Server-sent count, separate from mProdCartNum; neither updates the other.
        return mProdNum;
    }

    public void setProdNum(int prodNum) {
        mProdNum = prodNum;
    }

    public int getProdCartNum() {
        // Holds whatever setProdCartNum last stored, or 0 before any call.
        return mProdCartNum;
    }

    public void setProdCartNum(int prodCartNum) {
        mProdCartNum = prodCartNum;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so missing values print as null, unlike the getters;
        // mCombintationSku, mShowType, mIsHph, mAppShow, mProdNum and mProdCartNum are not
        // printed.
        return "WinProdInfoEntity{" +
                "mBrandId='" + mBrandId + '\'' +
                ", mBrandCode='" + mBrandCode + '\'' +
                ", mBrandName='" + mBrandName + '\'' +
                ", mProdId='" + mProdId + '\'' +
                ", mProdCode='" + mProdCode + '\'' +
                ", mProdName='" + mProdName + '\'' +
                ", mMarketPrice='" + mMarketPrice + '\'' +
                ", mProdSku='" + mProdSku + '\'' +
                ", mMemberPrice='" + mMemberPrice + '\'' +
                ", mProdSmallImgUrl='" + mProdSmallImgUrl + '\'' +
                ", mProdPromotion='" + mProdPromotion + '\'' +
                ", mProdUnit='" + mProdUnit + '\'' +
                ", mDealerId='" + mDealerId + '\'' +
                ", mPriceType=" + mPriceType + '\'' +
                ", mMinOrderQuantity=" + mMinOrderQuantity + '\'' +
                ", mMinOrderRatio=" + mMinOrderRatio + '\'' +
                ", mMaxOrderQuantity=" + mMaxOrderQuantity + '\'' +
                ", mDealerName=" + mDealerName + '\'' +
                ", mDetailUrl=" + mDetailUrl +
                '}';
    }
}
