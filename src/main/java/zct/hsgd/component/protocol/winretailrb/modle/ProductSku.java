/*
 * Holds one product SKU as a plain data object: the fields marked with Expose and SerializedName
 * map to JSON keys for Gson, while the checked flag, commission, product detail and store product
 * list are unannotated state kept alongside. The price is stored only as a BigDecimal.
 * getSellMoney renders it as text, and the String setter discards its input, so setSellBigMoney is
 * the one way to assign it. clone rebuilds an instance through the public setters rather than
 * copying memory.
 */
package zct.hsgd.component.protocol.winretailrb.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import zct.hsgd.component.protocol.winretailrb.GetMyCommondity;
import zct.hsgd.component.protocol.winretailrb.shelf.ISkuItem;

/**
 * 商品的SKU
 */
public class ProductSku implements Cloneable,Serializable,ISkuItem{
    @Expose
    @SerializedName("categoryId")
    private String mCategoryId;
    @Expose
    @SerializedName("categoryName")
    private String mCategoryName;
    @Expose
    @SerializedName("productCode")
    private String mProdCode; //商品编号
    @Expose
    @SerializedName("prodName")
    private String mProdName; //商品名称
    @Expose
    @SerializedName("brandCode")
    private String mBrandCode;//品牌编号
    @Expose
    @SerializedName("brandName")
    private String mBrandName;//品牌名称
    @Expose
    @SerializedName("skuAttributeOption")
    private String mSkuAttributeOption;
    @Expose
    @SerializedName("skuCode")
    private String mSkuCode;
    @Expose
    @SerializedName("skuName")
    private String mSkuName;
    @Expose
    @SerializedName("skuImage")
    private String mSkuImage;
    /**
     * Stock count is kept as raw text and never parsed or validated here, so a non-numeric value
     * passes through unchanged.
     */
    @Expose
    @SerializedName("skuNum")
    private String mSkuNum;   //库存数量,格式：0
    @Expose
    @SerializedName("sellMoney")
    private BigDecimal mSellMoney; //售价    单位元
    /**
     * Has no Expose annotation, so a Gson instance that skips unexposed fields neither reads nor
     * writes it; clone does carry it over.
     */
    private boolean mCheckStatue;//是否勾选，false:未选择，true:已选择

    @Expose
    @SerializedName("expirationDate")
    private String mExpirationDate;

    /**
     * The list reference is stored and returned as given, so callers share and can mutate the same
     * list; clone leaves it null in the copy.
     */
    private List<GetMyCommondity.MyCommondityPojo.Products> mStoreProductItemList;

    /**
     * Returns the commission field despite the name, and is null until setPriceTip is called.
     */
    public BigDecimal getPriceTip() {
        return mCommission;
    }

    public void setPriceTip(BigDecimal mCommission) {
        this.mCommission = mCommission;
    }

    private BigDecimal mCommission;//预估佣金

    /**
     * A primitive int, so it reads 0 when JSON omits the key or nothing has set it, never null.
     */
    @Expose
    @SerializedName("inventory")
    private int mInventory;
    /**
     * Not annotated for JSON, so it is only filled by setProdDetail or clone.
     */
    private String mProdDetail;

    public String getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    public String getCategoryName() {

        return mCategoryName;
    }

    public void setCategoryName(String categoryName) {
        mCategoryName = categoryName;
    }

    public void setBrandCode(String brandCode) {
        mBrandCode = brandCode;
    }

    public void setBrandName(String brandName) {
        mBrandName = brandName;
    }

    public void setProdName(String prodName) {
        mProdName = prodName;
    }

    public void setProdCode(String prodCode) {
        mProdCode = prodCode;
    }

    /**
     * Intentionally ignores its argument; use setSellBigMoney to set the price.
     */
    public void setSellMoney(String sellMoney) {
        // 售价只通过 setSellBigMoney 设置
    }
    public void setSellBigMoney(BigDecimal sellMoney) {
         mSellMoney = sellMoney;
    }

    public String getProdDetail() {
        return mProdDetail;
    }

    public void setProdDetail(String prodDetail) {
        mProdDetail = prodDetail;
    }

    public void setInventory(int inventory) {
        mInventory = inventory;
    }

    public int getInventory() {
        return mInventory;
    }

    public void setSkuAttributeOption(String skuAttributeOption) {
        mSkuAttributeOption = skuAttributeOption;
    }

    public void setSkuCode(String skuCode) {
        mSkuCode = skuCode;
    }

    public void setSkuName(String skuName) {
        mSkuName = skuName;
    }

    public void setSkuImage(String skuImage) {
        mSkuImage = skuImage;
    }

    public void setSkuNum(String skuNum) {
        mSkuNum = skuNum;
    }

    public String getBrandCode() {
        return mBrandCode;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public String getProdName() {
        return mProdName;
    }

    public String getProdCode() {
        return mProdCode;
    }


    public BigDecimal getSellMoneyBigDecimal() {
        return mSellMoney;
    }

    public String getSkuAttributeOption() {
        return mSkuAttributeOption;
    }

    public String getSkuCode() {
        return mSkuCode;
    }

    /**
     * String concatenation turns a null price into the text "null", and otherwise uses
     * BigDecimal.toString, so a price built from "12.50" comes back as "12.50" with its scale
     * kept.
     */
    public String getSellMoney() {
        return mSellMoney+"";
    }

    public String getSkuImage() {
        return mSkuImage;
    }

    public String getSkuNum() {
        return mSkuNum;
    }

    public String getSkuName() {
        return mSkuName;
    }

    public void setCheckStatue(boolean checkStatue) {
        mCheckStatue = checkStatue;
    }

    public boolean isCheckStatue() {
        return mCheckStatue;
    }


    public String  getExpirationDate() {
        return mExpirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        mExpirationDate = expirationDate;
    }

    public List<GetMyCommondity.MyCommondityPojo.Products> getStoreProductItemList() {
        return mStoreProductItemList;
    }

    public void setStoreProductItemList(List<GetMyCommondity.MyCommondityPojo.Products> storeProductItemList) {
        mStoreProductItemList = storeProductItemList;
    }



    /**
     * Builds a copy by hand instead of calling super.clone. Commission and the store product list
     * are not copied; the copy shares the same String references as the original.
     */
    public ProductSku clone() {
        // Uses the implicit no-argument constructor, so commission and the store product list
        // start null and stay that way.
        ProductSku obj =new  ProductSku();

        // Each setter here only assigns a field. If an exception did occur, its stack trace is
        // printed and the partly filled copy is still returned.
        try {
            obj.setProdName(getProdName());
            obj.setProdCode(getProdCode());
            obj.setBrandCode(getBrandCode());
            obj.setBrandName(getBrandName());
            obj.setSkuNum(getSkuNum());
            obj.setExpirationDate(getExpirationDate());
            obj.setSkuAttributeOption(getSkuAttributeOption());
            obj. setSkuName(getSkuName());
            obj. setSkuCode(getSkuCode());
            obj. setSkuImage(getSkuImage());
            // The copy receives the same BigDecimal reference. BigDecimal is immutable, so neither
            // object's price can change through the other.
            obj. setSellBigMoney(getSellMoneyBigDecimal());
            obj. setCheckStatue(isCheckStatue());
            obj. setCategoryId(getCategoryId());
            obj. setCategoryName(getCategoryName());
            obj. setProdDetail(getProdDetail());
            // Inventory is a primitive, so the copy gets its own value rather than a shared
            // reference.
            obj.setInventory(getInventory());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

}
