/*
 * Carries six strings for an outgoing request. These are the owner image, shopkeeper, address,
 * store name, region code and contact mobile, the same six names that M1002Response also reads. No
 * field is checked or defaulted, so any field never set stays null.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx.model;

public class M1003Request {
    private String mShopOwnerImg;
    private String mShopkeeper;
    private String mStoreAddress;
    private String mStoreName;
    private String mStoreRegionCode;
    /**
     * Unlike the other setters, the setter for this field takes a parameter without the m prefix.
     * Both forms assign straight to the field.
     */
    private String mContactMobile;

    public String getShopOwnerImg() {
        return mShopOwnerImg;
    }

    public void setShopOwnerImg(String mShopOwnerImg) {
        this.mShopOwnerImg = mShopOwnerImg;
    }

    public String getShopkeeper() {
        return mShopkeeper;
    }

    public void setShopkeeper(String mShopkeeper) {
        this.mShopkeeper = mShopkeeper;
    }

    public String getStoreAddress() {
        return mStoreAddress;
    }

    public void setStoreAddress(String mStoreAddress) {
        this.mStoreAddress = mStoreAddress;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public void setStoreName(String mStoreName) {
        this.mStoreName = mStoreName;
    }

    public String getStoreRegionCode() {
        return mStoreRegionCode;
    }

    public void setStoreRegionCode(String mStoreRegionCode) {
        this.mStoreRegionCode = mStoreRegionCode;
    }

    public String getContactMobile() {
        return mContactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.mContactMobile = contactMobile;
    }
}
