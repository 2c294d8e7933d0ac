/*
 * Holds the two values a 1003 request carries, a POI code and a billing amount, as strings that
 * stay null until their setters run.
 */
package zct.hsgd.component.protocol.p10xx.model;

public class M1003Request {
    private String mPoiCode;
    private String mBillingAmount;

    public String getPoiCode() {
        return mPoiCode;
    }

    public void setPoiCode(String mPoiCode) {
        this.mPoiCode = mPoiCode;
    }

    public String getBillingAmount() {
        return mBillingAmount;
    }

    public void setBillingAmount(String mBillingAmount) {
        this.mBillingAmount = mBillingAmount;
    }
}
