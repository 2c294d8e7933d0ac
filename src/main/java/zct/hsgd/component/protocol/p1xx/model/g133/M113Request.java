/*
 * Holds a mobile, a user id, an integer type and an SMS type for a request, with plain getters and
 * setters.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

public class M113Request {
    private String mMobile;
    private String mUserid;
    /**
     * Because mType is a primitive int, it reads 0 when setType is never called, unlike the string
     * fields, which read null.
     */
    private int mType;
    private String mSmsType;

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        this.mMobile = mobile;
    }

    public String getUserid() {
        return mUserid;
    }

    public void setUserid(String userid) {
        this.mUserid = userid;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public String getSMSType() {
        return mSmsType;
    }

    public void setSMSType(String SMSType) {
        this.mSmsType = SMSType;
    }
}
