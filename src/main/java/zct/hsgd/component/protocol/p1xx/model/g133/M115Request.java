/*
 * Holds a mobile, an SMS code and a new password as strings. The accessors store and return them
 * unchanged, with no format or length checks, and give null for any value never set.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

public class M115Request {
    private String mMobile;
    private String mSmsCode;
    private String mNewPwd;

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        this.mMobile = mobile;
    }

    public String getSmsCode() {
        return mSmsCode;
    }

    public void setSmsCode(String smsCode) {
        this.mSmsCode = smsCode;
    }

    public String getNewPwd() {
        return mNewPwd;
    }

    public void setNewPwd(String newPwd) {
        this.mNewPwd = newPwd;
    }
}
