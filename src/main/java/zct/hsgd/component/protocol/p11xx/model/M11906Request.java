/*
 * Mutable holder for three String request parameters: customer id, store POI code and SubSr
 * customer id. Values are stored as given, without checks, and stay null until set.
 */
package zct.hsgd.component.protocol.p11xx.model;

public class M11906Request {

    private String mCustomerId;
    private String mStorePoiCode;
    private String mSubSrCustomerId;

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    public String getStorePoiCode() {
        return mStorePoiCode;
    }

    public void setStorePoiCode(String mStorePoiCode) {
        this.mStorePoiCode = mStorePoiCode;
    }

    public String getSubSrCustomerId() {
        return mSubSrCustomerId;
    }

    public void setSubSrCustomerId(String mSubSrCustomerId) {
        this.mSubSrCustomerId = mSubSrCustomerId;
    }

}
