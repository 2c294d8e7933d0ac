/*
 * Maps a store record from JSON through Gson into nine string fields, each bound to the key in its
 * @SerializedName. Eight fields have a getter and a setter. storeShortName has only a getter, so
 * it can be filled only by deserialization. Keys absent from the response leave their fields null.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class M1005Response {

    @Expose
    @SerializedName("contactMobile")
    private String mContactMobile;
    /**
     * The record's id is kept as a String, so Gson reads it as text rather than converting it to a
     * number.
     */
    @Expose
    @SerializedName("id")
    private String mId;
    @Expose
    @SerializedName("shopOwnerImg")
    private String mShopOwnerImg;
    @Expose
    @SerializedName("shopkeeper")
    private String mShopkeeper;
    @Expose
    @SerializedName("storeAddress")
    private String mStoreAddress;
    /**
     * storeMobile and contactMobile are separate keys, and either may be null on its own.
     */
    @Expose
    @SerializedName("storeMobile")
    private String mStoreMobile;
    @Expose
    @SerializedName("storeName")
    private String mStoreName;
    @Expose
    @SerializedName("storeRegionCode")
    private String mStoreRegionCode;
    /**
     * This field has no m prefix and no setter. Code that builds this object by hand cannot set
     * it, and it stays null unless parsed.
     */
    @Expose
    @SerializedName("storeShortName")
    private String storeShortName;

    /**
     * Returns null when the response carried no storeShortName key.
     */
    public String getStoreShortName() {
        return storeShortName;
    }

    public String getContactMobile() {
        return mContactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.mContactMobile = contactMobile;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getShopOwnerImg() {
        return mShopOwnerImg;
    }

    public void setShopOwnerImg(String shopOwnerImg) {
        this.mShopOwnerImg = shopOwnerImg;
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

    public String getStoreMobile() {
        return mStoreMobile;
    }

    public void setStoreMobile(String storeMobile) {
        this.mStoreMobile = storeMobile;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public void setStoreName(String storeName) {
        this.mStoreName = storeName;
    }

    public String getStoreRegionCode() {
        return mStoreRegionCode;
    }

    public void setStoreRegionCode(String storeRegionCode) {
        this.mStoreRegionCode = storeRegionCode;
    }
}
