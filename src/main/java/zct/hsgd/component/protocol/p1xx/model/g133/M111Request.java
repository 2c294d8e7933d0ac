/*
 * Holds six strings for a request: password, mCustomId, mLat, mLon, a proxied store customer id
 * and a driver customer id. Accessors for the first four keep the m prefix in their names while
 * the last two drop it. Nothing is validated or converted, so an unset field is returned as null.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

public class M111Request {
    private String mPassword;
    private String mCustomId;
    private String mLat;
    private String mLon;
    private String mProxiedStoreCustomerId;
    private String mDriverCustomerId;

    public String getmPassword() {
        return mPassword;
    }

    public void setmPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    public String getmCustomId() {
        return mCustomId;
    }

    public void setmCustomId(String mCustomId) {
        this.mCustomId = mCustomId;
    }

    public String getmLat() {
        return mLat;
    }

    public void setmLat(String mLat) {
        this.mLat = mLat;
    }

    public String getmLon() {
        return mLon;
    }

    public void setmLon(String mLon) {
        this.mLon = mLon;
    }

    public String getProxiedStoreCustomerId() {
        return mProxiedStoreCustomerId;
    }

    public void setProxiedStoreCustomerId(String proxiedStoreCustomerId) {
        this.mProxiedStoreCustomerId = proxiedStoreCustomerId;
    }

    public String getDriverCustomerId() {
        return mDriverCustomerId;
    }

    public void setDriverCustomerId(String driverCustomerId) {
        this.mDriverCustomerId = driverCustomerId;
    }
}
