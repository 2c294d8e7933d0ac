/*
 * Holds one store's profile as eleven string fields that Gson fills from the JSON keys given in
 * each @SerializedName. Each field also carries @Expose, so it is still read when the Gson
 * instance is built to skip unexposed fields. A key missing from the response leaves its field
 * null, and the plain getters and setters pass values through unchanged.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class M1002Response {
    /**
     * The JSON key is the field name without its m prefix. Renaming the Java field is harmless,
     * but changing the annotation string changes which key is read.
     */
    @Expose
    @SerializedName("city")
    private String mCity;
    @Expose
    @SerializedName("contactMobile")
    private String mContactMobile;
    @Expose
    @SerializedName("county")
    private String mCounty;
    @Expose
    @SerializedName("province")
    private String mProvince;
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
     * This identifier is held as text, unlike the numeric ids in M1008Response and M1053Response.
     */
    @Expose
    @SerializedName("storeCustomerId")
    private String mStoreCustomerId;
    /**
     * storeImg and shopOwnerImg are separate keys, so each picture must be read and written
     * through its own accessor.
     */
    @Expose
    @SerializedName("storeImg")
    private String mStoreImg;
    @Expose
    @SerializedName("storeName")
    private String mStoreName;
    @Expose
    @SerializedName("storeRegionCode")
    private String mStoreRegionCode;

    /**
     * Returns null when the response carried no city key. The same holds for every getter here.
     */
    public String getCity() {
        return this.mCity;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public String getCounty() {
        return this.mCounty;
    }

    public void setCounty(String county) {
        this.mCounty = county;
    }

    public String getProvince() {
        return this.mProvince;
    }

    public void setProvince(String province) {
        this.mProvince = province;
    }

    public String getShopOwnerImg() {
        return this.mShopOwnerImg;
    }

    public void setShopOwnerImg(String shopOwnerImg) {
        this.mShopOwnerImg = shopOwnerImg;
    }

    public String getShopkeeper() {
        return this.mShopkeeper;
    }

    public void setShopkeeper(String shopkeeper) {
        this.mShopkeeper = shopkeeper;
    }

    public String getStoreAddress() {
        return this.mStoreAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.mStoreAddress = storeAddress;
    }

    public String getStoreCustomerId() {
        return this.mStoreCustomerId;
    }

    public void setStoreCustomerId(String storeCustomerId) {
        this.mStoreCustomerId = storeCustomerId;
    }

    public String getStoreImg() {
        return this.mStoreImg;
    }

    public void setStoreImg(String storeImg) {
        this.mStoreImg = storeImg;
    }

    public String getStoreName() {
        return this.mStoreName;
    }

    public void setStoreName(String storeName) {
        this.mStoreName = storeName;
    }

    public String getStoreRegionCode() {
        return this.mStoreRegionCode;
    }

    public void setStoreRegionCode(String storeRegionCode) {
        this.mStoreRegionCode = storeRegionCode;
    }

    /**
     * contactMobile is declared second but its accessors come last. Field order has no effect on
     * Gson's key matching.
     */
    public String getContactMobile() {
        return mContactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.mContactMobile = contactMobile;
    }
}
