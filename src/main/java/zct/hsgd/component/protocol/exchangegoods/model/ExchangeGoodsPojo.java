/*
 * Describes one return or exchange record as Gson maps it from JSON keys onto m-prefixed fields;
 * FindReturnsListPojo holds a list of these. Every field is a String, including the counts and the
 * price, so callers must parse them before doing arithmetic or comparisons. Several Java names
 * differ from their JSON keys, so a search by key should check the annotations.
 */
package zct.hsgd.component.protocol.exchangegoods.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExchangeGoodsPojo implements Serializable{
    @Expose
    @SerializedName("id")
    private String mId;
    @Expose
    @SerializedName("code")
    private String mCode;
    @Expose
    @SerializedName("type")
    private String mType;
    @Expose
    @SerializedName("status")
    private String mStatus;
    /**
     * Filled from the key created and read through getCreateTime.
     */
    @Expose
    @SerializedName("created")
    private String mCreateTime;
    /**
     * The store fields use Saler names in Java: storeName fills mSalerName, and storeCode fills
     * mSalerCode.
     */
    @Expose
    @SerializedName("storeName")
    private String mSalerName;
    @Expose
    @SerializedName("storeCode")
    private String mSalerCode;
    /**
     * The JSON key salerName fills mSalerOwner, not mSalerName, so the two are easy to mix up.
     */
    @Expose
    @SerializedName("salerName")
    private String mSalerOwner;
    /**
     * The counts and the price arrive as text, so a value such as "3" needs Integer.parseInt
     * before use; a missing key leaves null, which parseInt rejects with an exception.
     */
    @Expose
    @SerializedName("returnCount")
    private String mReturnCount;
    @Expose
    @SerializedName("productCount")
    private String mProductCount;
    @Expose
    @SerializedName("storeCustomerId")
    private String mStoreCustomerId;
    @Expose
    @SerializedName("dealerCode")
    private String mDealerCode;
    @Expose
    @SerializedName("returnPrice")
    private String mReturnPrice;
    @Expose
    @SerializedName("driverUserName")
    private String mDriverUserName;
    /**
     * Uses the same key name, driverUserId, that ModifyReturnsStatusProtocol sends when a driver
     * is given.
     */
    @Expose
    @SerializedName("driverUserId")
    private String mDriverUserId;
    /**
     * The class declares a getter but no setter for this field, so its value comes only from
     * Gson's reflective parsing.
     */
    @Expose
    @SerializedName("endTime")
    private String mEndTime;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public String getSalerName() {
        return mSalerName;
    }

    public void setSalerName(String salerName) {
        mSalerName = salerName;
    }

    public String getSalerCode() {
        return mSalerCode;
    }

    public void setSalerCode(String salerCode) {
        mSalerCode = salerCode;
    }

    public String getSalerOwner() {
        return mSalerOwner;
    }

    public void setSalerOwner(String salerOwner) {
        mSalerOwner = salerOwner;
    }

    public String getReturnCount() {
        return mReturnCount;
    }

    public void setReturnCount(String returnCount) {
        mReturnCount = returnCount;
    }

    public String getProductCount() {
        return mProductCount;
    }

    public void setProductCount(String productCount) {
        mProductCount = productCount;
    }

    public String getStoreCustomerId() {
        return mStoreCustomerId;
    }

    public void setStoreCustomerId(String storeCustomerId) {
        mStoreCustomerId = storeCustomerId;
    }

    public String getDealerCode() {
        return mDealerCode;
    }

    public void setDealerCode(String dealerCode) {
        mDealerCode = dealerCode;
    }

    public String getReturnPrice() {
        return mReturnPrice;
    }

    public void setReturnPrice(String returnPrice) {
        mReturnPrice = returnPrice;
    }

    public String getDriverUserName() {
        return mDriverUserName;
    }

    public void setDriverUserName(String driverUserName) {
        mDriverUserName = driverUserName;
    }

    public String getDriverUserId() {
        return mDriverUserId;
    }

    public void setDriverUserId(String driverUserId) {
        mDriverUserId = driverUserId;
    }

    public String getEndTime() {
        return mEndTime;
    }
}
