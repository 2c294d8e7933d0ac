/*
 * Holds a mobile value and an SMS type as strings; the setters store them unchanged and unset
 * values read as null.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

public class M110Request {
    private String mMobile;
    private String mSmsType;

    public String getSmsType() {
        return mSmsType;
    }

    public void setSmsType(String type) {
        mSmsType = type;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mMobile) {
        this.mMobile = mMobile;
    }
}
