/*
 * Gson model of one product, carrying ids, brand and category codes, prices, order limits, image,
 * barcode and quantity. It implements IProduct by returning its name, its market price as a
 * double, its small image URL and its quantity. Two flags, check state and whether the product can
 * be cancelled, are not mapped from JSON and are set by ProdList. Prices and order limits arrive
 * as Strings and are parsed only where getProdPrice needs a number.
 */
package zct.hsgd.component.protocol.winretailcod.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import zct.hsgd.component.protocol.newprotocol.winsr.IProduct;

public class Prod implements IProduct, Serializable {
    @Expose()
    @SerializedName("prodId")
    private String mProdId;
    @Expose()
    @SerializedName("brandId")
    private String mBrandId;
    @Expose()
    @SerializedName("brandCode")
    private String mBrandCode;
    @Expose()
    @SerializedName("brandName")
    private String mBrandName;
    @Expose()
    @SerializedName("catCode")
    private String mCatCode;
    @Expose()
    @SerializedName("catName")
    private String mCatName;
    @Expose()
    @SerializedName("marketPrice")
    private String mMarketPrice;
    @Expose()
    @SerializedName("maxOrderQuantity")
    private String mMaxOrderQuantity;
    @Expose()
    @SerializedName("memberPrice")
    private String mMemberPrice;
    @Expose()
    @SerializedName("minOrderQuantity")
    private String mMinOrderQuantity;
    @Expose()
    @SerializedName("minOrderRatio")
    private String mMinOrderRatio;
    @Expose()
    @SerializedName("prodCode")
    private String mProdCode;
    @Expose()
    @SerializedName("prodName")
    private String mProdName;
    @Expose()
    @SerializedName("prodSmallImgUrl")
    private String mProdSmallImgUrl;
    @Expose
    @SerializedName("parentCatCode")
    private String mParentCatCode;
    @Expose
    @SerializedName("prodBarCode")
    private String mProdBarCode;
    @Expose
    @SerializedName("quantity")
    private int mQantity;
    @Expose
    @SerializedName("sort")
    private String mSort;
    @Expose
    @SerializedName("subBrand")
    private String mSubBrand;
    @Expose
    @SerializedName("promotionActivityProdId")
    private String mPromotionActivityProdId;

    private boolean mCheckState;
    /**
     * Defaults to true when the object is constructed, so a product on its own can be cancelled
     * until ProdList pushes its own flag onto it.
     */
    private boolean mCancelAble = true;

    public String getBrandCode() {
        return mBrandCode;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public String getCatCode() {
        return mCatCode;
    }

    public String getCatName() {
        return mCatName;
    }

    public String getMarketPrice() {
        return mMarketPrice;
    }

    public String getMaxOrderQuantity() {
        return mMaxOrderQuantity;
    }

    public String getMemberPrice() {
        return mMemberPrice;
    }

    public String getMinOrderQuantity() {
        return mMinOrderQuantity;
    }

    public String getMinOrderRatio() {
        return mMinOrderRatio;
    }

    public String getProdCode() {
        return mProdCode;
    }

    @Override
    public String getProdName() {
        return mProdName;
    }

    /**
     * Parses marketPrice, not memberPrice. For example "12.50" gives 12.5, while null throws
     * NullPointerException and a non-numeric string throws NumberFormatException.
     */
    @Override
    public double getProdPrice() {
        return Double.valueOf(mMarketPrice);
    }

    @Override
    public String getProdImgSmallUrl() {
        return getProdSmallImgUrl();
    }

    /**
     * The IProduct product number is the quantity field, which is 0 when the quantity key is
     * missing.
     */
    @Override
    public int getProdNum() {
        return getQantity();
    }

    public String getProdSmallImgUrl() {
        return mProdSmallImgUrl;
    }

    public String getProdId() {
        return mProdId;
    }

    public int getQantity() {
        return mQantity;
    }

    /**
     * Only the quantity, order limits, promotion id and the two flags have setters; every other
     * field changes only through parsing.
     */
    public void setQantity(int quantity) {
        mQantity = quantity;
    }

    public boolean isCheckState() {
        return mCheckState;
    }

    public void setCheckState(boolean checkState) {
        mCheckState = checkState;
    }

    public boolean isCancelAble() {
        return mCancelAble;
    }

    public void setCancelAble(boolean cancelAble) {
        mCancelAble = cancelAble;
    }

    public void setMaxOrderQuantity(String maxOrderQuantity) {
        mMaxOrderQuantity = maxOrderQuantity;
    }

    public void setMinOrderQuantity(String minOrderQuantity) {
        mMinOrderQuantity = minOrderQuantity;
    }

    public String getPromotionActivityProdId() {
        return mPromotionActivityProdId;
    }

    public void setPromotionActivityProdId(String promotionActivityProdId) {
        mPromotionActivityProdId = promotionActivityProdId;
    }
}
