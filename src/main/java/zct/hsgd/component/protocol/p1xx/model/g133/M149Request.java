/*
 * Holds a mobile and a password as strings; setters store them unchanged and getters return null
 * until set.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

public class M149Request {
    private String mMobile;
    private String mPwd;

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        this.mMobile = mobile;
    }

    public String getPwd() {
        return mPwd;
    }

    public void setPwd(String mPwd) {
        this.mPwd = mPwd;
    }

}
