/*
 * Holds one product's policy and promotion entry, filled by Gson from the JSON keys named in each
 * @SerializedName. Prices and quotas arrive as strings and are converted to numbers only when a
 * caller asks, through helper getters with different handling of bad input. A few fields get
 * setters so callers can change them after parsing, and the fields without annotations or getters
 * are used directly by callers. Serializable lets a whole instance, list fields included, go
 * through Java serialization.
 */
package zct.hsgd.component.protocol.zctpack.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ProdPolicyDetailVOModel implements Serializable {

    @Expose
    @SerializedName("prodName")
    private String mProdName;

    @Expose
    @SerializedName("gridWarehouseProd")
    private int mGridWarehouseProd;
    @Expose
    @SerializedName("deliveryDate")
    private int mDeliveryDate;
    @Expose
    @SerializedName("daysOfLife")
    private int mDaysOfLife;
    @Expose
    @SerializedName("minQuantityNum")
    private int mMinQuantityNum;

    /**
     * Changes the count parsed from addPurchaseNum; the field is declared just below, which Java
     * allows.
     */
    public void setAddPurchaseNum(int addPurchaseNum) {
        this.mAddPurchaseNum = addPurchaseNum;
    }

    @Expose
    @SerializedName("addPurchaseNum")
    private int mAddPurchaseNum;
    public int getAddPurchaseNum() {
        return mAddPurchaseNum;
    }


    @Expose
    @SerializedName("promotionTag")
    private int mPromotionTag;
    public int getDaysOfLife() {
        return mDaysOfLife;
    }
    public int getDeliveryDate() {
        return mDeliveryDate;
    }
    public int getMinQuantityNum () {
        return mMinQuantityNum;
    }

    /**
     * The JSON key is spelled policyCominationId, unlike policyCombinationName further down; Gson
     * matches keys exactly, so neither key may be changed to agree with the other.
     */
    @Expose
    @SerializedName("policyCominationId")
    private String mPolicyCominationId;

    public void setPolicyCominationId(String policyCominationId) {
        mPolicyCominationId = policyCominationId;
    }

    public String getPolicyCominationId() {
        return mPolicyCominationId;
    }

    @Expose
    @SerializedName("prodFirstImgUrl")
    private String mProdFirstImgUrl;
    public String getProdFirstImgUrl() {
        return mProdFirstImgUrl;
    }

    public int getPromotionTag () {
        return mPromotionTag;
    }

    @Expose
    @SerializedName("policyId")
    private int mPolicyId;

    public int getPolicyId() {
        return mPolicyId;
    }

    public void setPolicyId(int policyId) {
        mPolicyId = policyId;
    }

    @Expose
    @SerializedName("promotionActivityProdId")
    private String mPromotionActivityProdId;
    public List<String> getDetailList() {
        return mDetailList;
    }

    @Expose
    @SerializedName("detailList")
    private List<String> mDetailList;

    @Expose
    @SerializedName("prodPolicyRecordId")
    private String mProdPolicyRecordId;
    public String getProdPolicyRecordId() {
        return mProdPolicyRecordId;
    }

    @Expose
    @SerializedName("promotionDetail")
    private String mPromotionDetail;
    public String getPromotionDetail() {
        return mPromotionDetail;
    }

    @Expose
    @SerializedName("policyType")
    private int mPolicyType;
    public int getPolicyType() {
        return mPolicyType;
    }

    @Expose
    @SerializedName("price")
    private String mPrice;

    public String getPrice() {
        return mPrice;
    }

    /**
     * Unlike getPriceByDouble, this has no guard: a null price throws NullPointerException and an
     * empty or non-numeric one throws NumberFormatException. "12.50" keeps its scale of 2 exactly.
     */
    public BigDecimal getPriceByBigDecimal() {
        return new BigDecimal(mPrice);
    }

    /**
     * A null or empty price yields 0, so "12.50" gives 12.5 and "" gives 0.0. A non-empty,
     * non-numeric string such as "abc" still throws NumberFormatException.
     */
    public double getPriceByDouble() {
        if (!TextUtils.isEmpty(mPrice)) {
            return Double.parseDouble(mPrice);
        }
        return 0;
    }

    @Expose
    @SerializedName("purchaseType")
    private int mPurchaseType;
    public int getPurchaseType() {
        return mPurchaseType;
    }

    /**
     * The Java name differs from the JSON key sellerPoiCode; only the annotation decides mapping,
     * so the field can be renamed but the key cannot.
     */
    @Expose
    @SerializedName("sellerPoiCode")
    private String mSellerCode;

    public String getSellerCode() {
        return mSellerCode;
    }

    @Expose
    @SerializedName("sellerName")
    private String mSellerName;

    public String getSellerName() {
        return mSellerName;
    }


    @Expose
    @SerializedName("prodPolicyNum")
    private int mProdPolicyNum;

    public void setProdPolicyNum(int mProdPolicyNum) {
        this.mProdPolicyNum = mProdPolicyNum;
    }

    public int getProdPolicyNum() {
        return mProdPolicyNum;
    }

    public String getProdName(){
        return mProdName;
    }


    private String mProdId;

    public String getProdId() {
        return mProdId;
    }

    public void setProdId(String prodId) {
        mProdId = prodId;
    }

    @Expose
    @SerializedName("policyRemark")
    private String mPolicyRemark;

    public String getPolicyRemark() {
        return mPolicyRemark;
    }

    public void setSellerCode(String sellerCode) {
        mSellerCode = sellerCode;
    }

    public void setSellerName(String sellerName) {
        mSellerName = sellerName;
    }

    @Expose
    @SerializedName("policyCombinationName")
    private String mPolicyCombinationName;

    public String getPolicyCombinationName() {
        return mPolicyCombinationName;
    }

    @Expose
    @SerializedName("activityDetail")
    private String mActivityDetail;

    public String getActivityDetail() {
        return mActivityDetail;
    }

    @Expose
    @SerializedName("activityTypeEnum")
    private String mActivityTypeEnum;

    public String getActivityTypeEnum() {
        return mActivityTypeEnum;
    }


    @Expose
    @SerializedName("detailUrl")
    private String mDetailUrl;
    public String getDetailUrl() {
        return mDetailUrl;
    }

    /**
     * The quota is kept as received; getQuotaNumInt gives the numeric view.
     */
    @Expose
    @SerializedName("quotaNum")
    private String mQuotaNum;
    /**
     * This field and saleSpecification are public with no getter and are read and written
     * directly.
     */
    @Expose
    @SerializedName("policyTag")
    public String mPolicyTag;
    @Expose
    @SerializedName("couponTagList")
    private List<String> mCouponTagList;
    public List<String> getCouponTagList() {
        return mCouponTagList;
    }
    @Expose
    @SerializedName("saleSpecification")
    public String saleSpecification;

    public String getQuotaNum() {
        return mQuotaNum;
    }

    public int getGridWarehouseProd() {
        return mGridWarehouseProd;
    }

    /**
     * Any parse failure maps to 0: "5" gives 5, but null, "abc" or "5.0" all give 0, so 0 cannot
     * tell a real zero quota from a missing or malformed one.
     */
    public int getQuotaNumInt() {
        try {
            return Integer.parseInt(mQuotaNum);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Has no annotations, so it is not read from exposed-only JSON. Being public and not
     * transient, it is set by callers and is still carried through Java serialization.
     */
    public boolean check;

}
