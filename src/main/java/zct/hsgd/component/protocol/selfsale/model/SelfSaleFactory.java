/*
 * Holds one group of self-sale products as Gson maps it from JSON: brand, sub-brand and dealer
 * names, a dictionary item with its parent, three levels of category code and name, a barcode, an
 * int flag, and the list under crmCommoditySkuList parsed into SelfSaleProductItem objects. Gson
 * fills each annotated field from the JSON key named in its @SerializedName. The getters and
 * setters read and write those fields directly, with no checks or conversion. The dealerId,
 * brandId and subBrandId fields carry no annotations and are meant to be set through their
 * setters.
 */
package zct.hsgd.component.protocol.selfsale.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelfSaleFactory {
    @Expose
    @SerializedName("subBrandName")
    private String mSubBrandName;
    @Expose
    @SerializedName("brandName")
    private String mBrandName;
    @Expose
    @SerializedName("dealerName")
    private String mDealerName;
    @Expose
    @SerializedName("dictItemId")
    private String mDictItemId;
    @Expose
    @SerializedName("dictItemName")
    private String mDictItemName;
    /**
     * A missing or null flag key leaves this primitive at 0, while a non-numeric value makes Gson
     * fail the whole parse instead of storing it.
     */
    @Expose
    @SerializedName("flag")
    private int mFlag;
    @Expose
    @SerializedName("parentDictItemId")
    private String mParentDictItemId;
    @Expose
    @SerializedName("parentDictItemName")
    private String mParentDictItemName;
    @Expose
    @SerializedName("prodBarcode")
    private String mProdBarcode;

    /**
     * The three category levels are stored as independent strings, and nothing here checks that a
     * second-level code belongs under the first-level one.
     */
    @Expose
    @SerializedName("thirdCategoryCode")
    private String mThirdCategoryCode;
    @Expose
    @SerializedName("firstCategoryCode")
    private String mFirstCategoryCode;
    @Expose
    @SerializedName("secondCategoryCode")
    private String mSecondCategoryCode;

    @Expose
    @SerializedName("firstCategoryName")
    private String mFirstCategoryName;
    @Expose
    @SerializedName("secondCategoryName")
    private String mSecondCategoryName;
    /**
     * The JSON key is spelled thirdCategoryName while the field and its accessors use Thrid, so
     * callers must use getThridCategoryName and setThridCategoryName.
     */
    @Expose
    @SerializedName("thirdCategoryName")
    private String mThridCategoryName;
    private String dealerId;
    private String brandId;
    private String subBrandId;

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSubBrandId() {
        return subBrandId;
    }

    public void setSubBrandId(String subBrandId) {
        this.subBrandId = subBrandId;
    }

    /**
     * Products of this group; the field stays null when crmCommoditySkuList is absent, so callers
     * must check for null as well as for an empty list.
     */
    @Expose
    @SerializedName("crmCommoditySkuList")
    private List<SelfSaleProductItem> mProdList;


    public String getSubBrandName() {
        return mSubBrandName;
    }

    public void setSubBrandName(String mSubBrandName) {
        this.mSubBrandName = mSubBrandName;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String mBrandName) {
        this.mBrandName = mBrandName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * object.
     */
    public List<SelfSaleProductItem> getProdList() {
        return mProdList;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setProdList(List<SelfSaleProductItem> mProdList) {
        this.mProdList = mProdList;
    }

    public String getDealerName() {
        return mDealerName;
    }

    public void setDealerName(String mDealerName) {
        this.mDealerName = mDealerName;
    }

    public String getDictItemId() {
        return mDictItemId;
    }

    public void setDictItemId(String mDictItemId) {
        this.mDictItemId = mDictItemId;
    }

    public String getDictItemName() {
        return mDictItemName;
    }

    public void setDictItemName(String mDictItemName) {
        this.mDictItemName = mDictItemName;
    }

    public int getFlag() {
        return mFlag;
    }

    public void setFlag(int mFlag) {
        this.mFlag = mFlag;
    }

    public String getParentDictItemId() {
        return mParentDictItemId;
    }

    public void setParentDictItemId(String mParentDictItemId) {
        this.mParentDictItemId = mParentDictItemId;
    }

    public String getParentDictItemName() {
        return mParentDictItemName;
    }

    public void setParentDictItemName(String mParentDictItemName) {
        this.mParentDictItemName = mParentDictItemName;
    }

    public String getProdBarcode() {
        return mProdBarcode;
    }

    public void setProdBarcode(String mProdBarcode) {
        this.mProdBarcode = mProdBarcode;
    }

    public String getThirdCategoryCode() {
        return mThirdCategoryCode;
    }

    public void setThirdCategoryCode(String mThirdCategoryCode) {
        this.mThirdCategoryCode = mThirdCategoryCode;
    }

    public String getFirstCategoryCode() {
        return mFirstCategoryCode;
    }

    public void setFirstCategoryCode(String mFirstCategoryCode) {
        this.mFirstCategoryCode = mFirstCategoryCode;
    }

    public String getSecondCategoryCode() {
        return mSecondCategoryCode;
    }

    public void setSecondCategoryCode(String mSecondCategoryCode) {
        this.mSecondCategoryCode = mSecondCategoryCode;
    }

    public String getFirstCategoryName() {
        return mFirstCategoryName;
    }

    public void setFirstCategoryName(String mFirstCategoryName) {
        this.mFirstCategoryName = mFirstCategoryName;
    }

    public String getSecondCategoryName() {
        return mSecondCategoryName;
    }

    public void setSecondCategoryName(String mSecondCategoryName) {
        this.mSecondCategoryName = mSecondCategoryName;
    }

    public String getThridCategoryName() {
        return mThridCategoryName;
    }

    public void setThridCategoryName(String mThridCategoryName) {
        this.mThridCategoryName = mThridCategoryName;
    }
}
