/*
 * Mutable request holder for one product line, with every value, counts included, kept as a String
 * and exchanged through plain getter and setter pairs. Nothing is checked or converted on set, so
 * a null or empty value passes through unchanged. The instance method copies the cart and
 * product-code values from a ProdInfo and leaves every other field as it was.
 */
package zct.hsgd.component.protocol.datamodle;

public class ProdReq {

    /**
     * Shared constant values a caller can compare against or store in the product type and choose
     * fields; nothing in this class reads them.
     */
    public static final String PROD_TYPE_ONE = "1";
    public static final String PROD_CHOOSE_STATE_ZERO = "0";

    /**
     * Product and cart identifiers; both stay null until a setter or instance assigns them.
     */
    private String mProdId;
    private String mCarId;

    private String mProdType;
    private String mProdCode;
    /**
     * The quantity is a String, so any arithmetic on it needs parsing by the caller.
     */
    private String mProdNum;
    private String mIsChoose;

    private String mPromotionActivityProdId; //活动商品ID

    private String mOwnerId;
    private String mBrandId;

    private String mSonProd;//联合定制商品

    private String mUnityName;//联合定制商品的组名
    private String mUnitycount;//联合定制商品的件数

    private String mRealDealerId;

    public String getSonProd() {
        return mSonProd;
    }

    public void setSonProd(String sonProd) {
        this.mSonProd = sonProd;
    }

    public String getRealDealerId() {
        return mRealDealerId;
    }

    public void setRealDealerId(String mRealDealerId) {
        this.mRealDealerId = mRealDealerId;
    }

    public String getOwnerId() {
        return mOwnerId;
    }

    public void setOwnerId(String mOwnerId) {
        this.mOwnerId = mOwnerId;
    }

    public String getBrandId() {
        return mBrandId;
    }

    public void setBrandId(String mBrandId) {
        this.mBrandId = mBrandId;
    }

    public String getUnityName() {
        return mUnityName;
    }

    public void setUnityName(String mUnityName) {
        this.mUnityName = mUnityName;
    }

    public String getUnitycount() {
        return mUnitycount;
    }

    public void setUnitycount(String mUnitycount) {
        this.mUnitycount = mUnitycount;
    }

    public String getProdId() {
        return mProdId;
    }

    public void setProdId(String mProdId) {
        this.mProdId = mProdId;
    }

    public String getCarId() {
        return mCarId;
    }

    public void setCarId(String mCarId) {
        this.mCarId = mCarId;
    }

    public String getProdType() {
        return mProdType;
    }

    public void setProdType(String mProdType) {
        this.mProdType = mProdType;
    }

    public String getProdCode() {
        return mProdCode;
    }

    public void setProdCode(String mProdCode) {
        this.mProdCode = mProdCode;
    }

    public String getProdNum() {
        return mProdNum;
    }

    public void setProdNum(String mProdNum) {
        this.mProdNum = mProdNum;
    }

    public String getIsChoose() {
        return mIsChoose;
    }

    public void setIsChoose(String mIsChoose) {
        this.mIsChoose = mIsChoose;
    }

    public String getPromotionActivityProdId() {
        return mPromotionActivityProdId;
    }

    public void setPromotionActivityProdId(String mPromotionActivityProdId) {
        this.mPromotionActivityProdId = mPromotionActivityProdId;
    }

    /**
     * Fills only mCarId and mProdCode from the given ProdInfo and overwrites their earlier values.
     * A null prodInfo throws NullPointerException before either field changes.
     */
    public void instance(ProdInfo prodInfo) {
        this.mCarId = prodInfo.getCarId();
        this.mProdCode = prodInfo.getProdCode();
    }
}
