/*
 * Maps one product from JSON through Gson: identity, images, several price strings, stock, cart
 * count, dealer, brand and category codes, labels, and fields for promotion activity, collage
 * counts, effective times, the secKill state and repurchase. Most fields have only a getter, so
 * deserialization fills them. Setters exist for the cart count, labels, effective end time,
 * secStatusEnum, id, name and small image URL, which lets those values change after parsing or be
 * set on a product built in code. Absent keys leave int and long fields at 0, and String, List and
 * Boolean fields null.
 */
package zct.hsgd.component.protocol.mall.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商品
 *
 */

public class MallProd {

    /**
     * Named values for the repurchaseType string; this class stores mRepurchaseType as sent and
     * never compares it with them.
     */
    public static final String REPURCHASE_TYPE_ONE = "ONE_LEVEL";
    public static final String REPURCHASE_TYPE_TWO = "TWO_LEVEL";
    public static final String REPURCHASE_TYPE_THREE = "THREE_LEVEL";

    @Expose
    @SerializedName("prodId")
    private String mProdId;

    @Expose
    @SerializedName("prodName")
    private String mProdName;

    @Expose
    @SerializedName("prodCode")
    private String mProdCode;

    @Expose
    @SerializedName("prodSmallImgUrl")
    private String mProdSmallImgUrl;

    /**
     * Prices are kept as strings, as sent, so any arithmetic needs parsing first; this field lacks
     * the m prefix but maps from "price".
     */
    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("marketPrice")
    private String mMarketPrice;

    @Expose
    @SerializedName("memberPrice")
    private String mMemberPrice;

    /**
     * An int code from the JSON, separate from the free-text mStockRemark; this class does not
     * interpret it.
     */
    @Expose
    @SerializedName("stockStatus")
    private int mStockStatus;

    @Expose
    @SerializedName("stockRemark")
    private String mStockRemark;

    @Expose
    @SerializedName("showDetail")
    private String mShowDetail;

    @Expose
    @SerializedName("detailUrl")
    private String mDetailUrl;

    /**
     * One of the few mutable fields: setProdCartNum lets the cart count change without reparsing,
     * and it is 0 when the key is absent.
     */
    @Expose
    @SerializedName("prodCartNum")
    private int mProdCartNum;

    @Expose
    @SerializedName("minOrderRatio")
    private String mMinOrderRatio;

    @Expose
    @SerializedName("dealerName")
    private String mDealerName;

    @Expose
    @SerializedName("dealerCode")
    private String mDealerCode;

    @Expose
    @SerializedName("prodSimpleDesc")
    private String mProdSimpleDesc;


    @Expose
    @SerializedName("brandCode")
    private String mBrandCode;

    @Expose
    @SerializedName("brandName")
    private String mBrandName;

    /**
     * Kept as an int, while mMinOrderRatio above is kept as a string.
     */
    @Expose
    @SerializedName("minOrderQuantity")
    private int mMinOrderQuantity;


    @Expose
    @SerializedName("dealerId")
    private String mDealerId;

    @Expose
    @SerializedName("catId")
    private String mCatId;

    @Expose
    @SerializedName("shareProdLabel")
    private String mShareProdLabel;

    @Expose
    @SerializedName("imgLabel")
    private String mImgLabel;

    /**
     * Mutable through setProdLabels; getProdLabels returns the stored list itself, so changes made
     * through it are seen by this product.
     */
    @Expose
    @SerializedName("prodLabels")
    private List<String> mProdLabels;

    @Expose
    @SerializedName("promotionActivityProdId")
    private String mPromotionActivityProdId;

    @Expose
    @SerializedName("pendantImgUrl")
    private String mPendantImgUrl;

    /**
     * Boxed Boolean rather than boolean, so it has three states: true, false, and null when the
     * key is missing; unboxing it into a boolean while null throws NullPointerException.
     */
    @Expose
    @SerializedName("secKillStartFlag")
    private Boolean mSecKillStartFlag;

    @Expose
    @SerializedName("activityTypeEnum")
    private String mActivityTypeEnum;

    /**
     * The JSON key "minmumCollage" is spelled differently from the field and getter, so the
     * annotation, not the name, decides which key is read.
     */
    @Expose
    @SerializedName("minmumCollage")
    private int mMinNumCollage;

    @Expose
    @SerializedName("orderCollageCount")
    private int mOrderCollageCount;


    /**
     * The start is sent two ways, as this long and as the string mEffectiveStartTime, while the
     * end is only a long and can be replaced through setEffectiveEndTime.
     */
    @Expose
    @SerializedName("effectiveStartDateTime")
    private long mEffectiveStartDateTime;

    @Expose
    @SerializedName("effectiveStartTime")
    private String mEffectiveStartTime;

    @Expose
    @SerializedName("effectiveEndTime")
    private long mEffectiveEndTime;

    @Expose
    @SerializedName("policyId")
    private String mPolicyId;

    @Expose
    @SerializedName("costPrice")
    private String mCostPrice;

    /**
     * Stock count beside mTotalStockNum; both are ints taken from the JSON, and this class does
     * not check that one stays within the other.
     */
    @Expose
    @SerializedName("stockNum")
    private int mStockNum;

    @Expose
    @SerializedName("totalStockNum")
    private int mTotalStockNum;

    /**
     * Stored as a string, not a Java enum, despite the name; setSecStatusEnum lets it change after
     * parsing.
     */
    @Expose
    @SerializedName("secStatusEnum")
    private String mSecStatusEnum;

    @Expose
    @SerializedName("repurchaseType")
    private String mRepurchaseType;

    /**
     * Tag strings parsed as sent; null when the key is absent.
     */
    @Expose
    @SerializedName("repurchaseTagList")
    private List<String> mRepurchaseTagList;

    /**
     * An int schedule beside the text mFrequencyDisplay; this class does not derive one from the
     * other.
     */
    @Expose
    @SerializedName("frequencySchedule")
    private int mFrequencySchedule;

    @Expose
    @SerializedName("frequencyDisplay")
    private String mFrequencyDisplay;

    @Expose
    @SerializedName("lastRepurchaseInfo")
    private String mLastRepurchaseInfo;

    @Expose
    @SerializedName("categoryCode")
    private String mCategoryCode;

    /**
     * An int flag from the JSON that this class does not interpret.
     */
    @Expose
    @SerializedName("gridWarehouseProd")
    private int mGridWarehouseProd;

    public String getProdId() {
        return mProdId;
    }

    public String getProdName() {
        return mProdName;
    }

    public String getProdCode() {
        return mProdCode;
    }

    public String getProdSmallImgUrl() {
        return mProdSmallImgUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getMarketPrice() {
        return mMarketPrice;
    }

    public String getMemberPrice() {
        return mMemberPrice;
    }

    public int getStockStatus() {
        return mStockStatus;
    }

    public String getStockRemark() {
        return mStockRemark;
    }

    public String getShowDetail() {
        return mShowDetail;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public void setProdCartNum(int prodCartNum) {
        mProdCartNum = prodCartNum;
    }

    public int getProdCartNum() {
        return mProdCartNum;
    }


    public String getMinOrderRatio() {
        return mMinOrderRatio;
    }

    public String getDealerName() {
        return mDealerName;
    }

    public String getDealerCode() {
        return mDealerCode;
    }

    public String getProdSimpleDesc() {
        return mProdSimpleDesc;
    }

    public String getBrandCode() {
        return mBrandCode;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public int getMinOrderQuantity() {
        return mMinOrderQuantity;
    }

    public String getDealerId() {
        return mDealerId;
    }

    public String getCatId() {
        return mCatId;
    }

    public String getImgLabel() {
        return mImgLabel;
    }

    public void setProdLabels(List<String> prodLabels) {
        mProdLabels = prodLabels;
    }

    public List<String> getProdLabels() {
        return mProdLabels;
    }

    public String getShareProdLabel() {
        return mShareProdLabel;
    }

    public String getPromotionActivityProdId() {
        return mPromotionActivityProdId;
    }

    public String getPendantImgUrl() {
        return mPendantImgUrl;
    }

    public String getActivityTypeEnum() {
        return mActivityTypeEnum;
    }

    public int getMinNumCollage() {
        return mMinNumCollage;
    }

    public int getOrderCollageCount() {
        return mOrderCollageCount;
    }

    public String getEffectiveStartTime() {
        return mEffectiveStartTime;
    }

    public long getEffectiveStartDateTime() {
        return mEffectiveStartDateTime;
    }

    public long getEffectiveEndTime() {
        return mEffectiveEndTime;
    }

    public void setEffectiveEndTime(long effectiveEndTime) {
        mEffectiveEndTime = effectiveEndTime;
    }

    public String getPolicyId() {
        return mPolicyId;
    }

    public String getCostPrice() {
        return mCostPrice;
    }

    public int getStockNum() {
        return mStockNum;
    }

    public int getTotalStockNum() {
        return mTotalStockNum;
    }

    public String getSecStatusEnum() {
        return mSecStatusEnum;
    }

    public void setSecStatusEnum(String secStatusEnum) {
        mSecStatusEnum = secStatusEnum;
    }

    public String getRepurchaseType() {
        return mRepurchaseType;
    }

    public List<String> getRepurchaseTagList() {
        return mRepurchaseTagList;
    }

    public int getFrequencySchedule() {
        return mFrequencySchedule;
    }

    public String getFrequencyDisplay() {
        return mFrequencyDisplay;
    }

    public void setProdId(String prodId) {
        mProdId = prodId;
    }

    public void setProdName(String prodName) {
        mProdName = prodName;
    }

    public void setProdSmallImgUrl(String prodSmallImgUrl) {
        mProdSmallImgUrl = prodSmallImgUrl;
    }

    public String getLastRepurchaseInfo() {
        return mLastRepurchaseInfo;
    }

    public String getCategoryCode() {
        return mCategoryCode;
    }

    public Boolean getSecKillStartFlag() {
        return mSecKillStartFlag;
    }

    public int getGridWarehouseProd() {
        return mGridWarehouseProd;
    }
}
