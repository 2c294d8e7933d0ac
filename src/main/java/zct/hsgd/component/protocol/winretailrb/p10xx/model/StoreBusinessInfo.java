/*
 * Holds a store's business profile as Gson reads it from or writes it to JSON: contact mobile,
 * keeper, address, full and short names, a notice, two money amounts, and lists of payment and
 * pickup options. Each field is bound to its JSON key by @SerializedName, so those strings must
 * match the server's keys while the Java names can change. The accessors only read and write
 * fields without checks, so any value is null when its key is absent.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class StoreBusinessInfo {

    @Expose
    @SerializedName("contactMobile")
    private String mContactMobile;

    @Expose
    @SerializedName("shopkeeper")
    private String mShopkeeper;

    @Expose
    @SerializedName("storeAddress")
    private String mStoreAddress;

    @Expose
    @SerializedName("storeName")
    private String mStoreName;

    @Expose
    @SerializedName("storeShortName")
    private String mStoreShortName;

    @Expose
    @SerializedName("storeNotice")
    private String mstoreNotice;

    /**
     * BigDecimal keeps the amount exact; Gson fills it from a JSON number or numeric string, and
     * it stays null when the key is missing.
     */
    @Expose
    @SerializedName("deliveryMoney")
    private BigDecimal mdeliveryMoney;

    @Expose
    @SerializedName("distributionMoney")
    private BigDecimal mdistributionMoney;

    /**
     * Each entry of payType and pickupType is a TypeInfo holding a code, a display name and a
     * status string.
     */
    @Expose
    @SerializedName("payType")
    private List<TypeInfo> mPayType;

    @Expose
    @SerializedName("pickupType")
    private List<TypeInfo> mPickupType;

    public String getContactMobile() {
        return mContactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.mContactMobile = contactMobile;
    }

    public String getShopkeeper() {
        return mShopkeeper;
    }

    public void setShopkeeper(String shopkeeper) {
        this.mShopkeeper = shopkeeper;
    }

    public String getStoreAddress() {
        return mStoreAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.mStoreAddress = storeAddress;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public void setStoreName(String storeName) {
        this.mStoreName = storeName;
    }

    public List<TypeInfo> getPayType() {
        return mPayType;
    }

    public void setPayType(List<TypeInfo> mPayType) {
        this.mPayType = mPayType;
    }

    public List<TypeInfo> getPickupType() {
        return mPickupType;
    }

    public void setPickupType(List<TypeInfo> mPickupType) {
        this.mPickupType = mPickupType;
    }

    public String getStoreShortName() {
        return mStoreShortName;
    }

    public void setStoreShortName(String storeShortName) {
        this.mStoreShortName = storeShortName;
    }

    /**
     * The accessors for storeNotice, deliveryMoney and distributionMoney keep the field's m prefix
     * in their names (getMstoreNotice and so on), so callers must use those exact names.
     */
    public String getMstoreNotice() {
        return mstoreNotice;
    }

    public void setMstoreNotice(String mstoreNotice) {
        this.mstoreNotice = mstoreNotice;
    }

    public BigDecimal getMdeliveryMoney() {
        return mdeliveryMoney;
    }

    public void setMdeliveryMoney(BigDecimal mdeliveryMoney) {
        this.mdeliveryMoney = mdeliveryMoney;
    }

    public BigDecimal getMdistributionMoney() {
        return mdistributionMoney;
    }

    public void setMdistributionMoney(BigDecimal mdistributionMoney) {
        this.mdistributionMoney = mdistributionMoney;
    }

    /**
     * Declared as an inner, non-static class, so each instance belongs to an outer
     * StoreBusinessInfo; status is kept as the raw JSON string.
     */
    public class TypeInfo {
        @Expose
        @SerializedName("code")
        private String mCode;

        @Expose
        @SerializedName("name")
        private String mName;

        @Expose
        @SerializedName("status")
        private String mStatus;

        public String getCode() {
            return mCode;
        }

        public void setCode(String code) {
            this.mCode = code;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            this.mName = name;
        }

        public String getStatus() {
            return mStatus;
        }

        public void setStatus(String status) {
            this.mStatus = status;
        }
    }
}
