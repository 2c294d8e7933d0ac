/*
 * Carries the inputs of a pay request as plain strings: customer id, pay platform, pay type, order
 * id and a longitude/latitude pair. Nothing is checked or converted. Unset fields stay null, and
 * readers reach them through the getm-prefixed getters.
 */
package zct.hsgd.component.protocol.p6xx.model;

public class M661Request {

    private String mCustomerId;
    private String mPayPlatform;
    private String mPayType;
    private String mOrderId;
    /**
     * Coordinates are kept as text, so their format and precision are whatever the caller
     * supplied.
     */
    private String mLon;
    private String mLat;

    public String getmCustomerId() {
        return mCustomerId;
    }

    public void setmCustomerId(String mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    public String getmPayPlatform() {
        return mPayPlatform;
    }

    public void setmPayPlatform(String mPayPlatform) {
        this.mPayPlatform = mPayPlatform;
    }

    public String getmPayType() {
        return mPayType;
    }

    public void setmPayType(String mPayType) {
        this.mPayType = mPayType;
    }

    public String getmOrderId() {
        return mOrderId;
    }

    public void setmOrderId(String mOrderId) {
        this.mOrderId = mOrderId;
    }

    public String getmLon() {
        return mLon;
    }

    public void setmLon(String mLon) {
        this.mLon = mLon;
    }

    public String getmLat() {
        return mLat;
    }

    public void setmLat(String mLat) {
        this.mLat = mLat;
    }
}
