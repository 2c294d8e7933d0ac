/*
 * Collects editable store details for an outgoing request as nine string fields with plain getters
 * and setters. Money values (minimum order amount and delivery fee) are kept as text. Pay and
 * pickup types are also free strings, with no allowed values defined here. Nothing is parsed or
 * validated, so anything set, including null or an empty string, is passed on as given.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx.model;

/**
 * @Description 完善门店资料请求Model
 */
public class M1025Request {

    private String mContactMobile;

    /**
     * The pay type and the pickup type below are opaque strings. This class does not define their
     * codes.
     */
    private String mPayType;

    private String mPickupType;

    private String mShopkeeper;

    private String mStoreName;

    private String mStoreAddress;
    /**
     * The short name sits beside mStoreName as an independent field. Setting one does not fill the
     * other.
     */
    private String mStoreShortName;
    //起售金额
    private String mMinAmount;
    //配送费
    private String distributionMoney;
    //门店公告
    private String storeNotice;

    public String getContactMobile() {
        return mContactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.mContactMobile = contactMobile;
    }

    public String getPayType() {
        return mPayType;
    }

    public void setPayType(String payType) {
        this.mPayType = payType;
    }

    public String getPickupType() {
        return mPickupType;
    }

    public void setPickupType(String pickupType) {
        this.mPickupType = pickupType;
    }

    public String getShopkeeper() {
        return mShopkeeper;
    }

    public void setShopkeeper(String shopkeeper) {
        this.mShopkeeper = shopkeeper;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public void setStoreName(String storeName) {
        this.mStoreName = storeName;
    }

    public String getStoreAddress() {
        return mStoreAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.mStoreAddress = storeAddress;
    }

    public String getStoreShortName() {
        return mStoreShortName;
    }

    public void setStoreShortName(String mStoreShortName) {
        this.mStoreShortName = mStoreShortName;
    }

    /**
     * These accessors keep the m prefix in their names, unlike most others here. Callers must use
     * getmMinAmount and setmMinAmount.
     */
    public String getmMinAmount() {
        return mMinAmount;
    }

    public void setmMinAmount(String mMinAmount) {
        this.mMinAmount = mMinAmount;
    }

    public String getDistributionMoney() {
        return distributionMoney;
    }

    public void setDistributionMoney(String distributionMoney) {
        this.distributionMoney = distributionMoney;
    }

    public String getStoreNotice() {
        return storeNotice;
    }

    public void setStoreNotice(String storeNotice) {
        this.storeNotice = storeNotice;
    }
}
