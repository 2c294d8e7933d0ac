/*
 * Holds the mobile number, password and verification code as three strings with plain accessors.
 * Any field never set stays null.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx.model;

public class M1011Request {
    /**
     * 手机号
     */
    private String mStoreMobile;
    /**
     * 密码
     */
    private String mStorePassword;
    /**
     * 验证码
     */
    private String mVerificationCode;

    /**
     * Each setter stores its argument unchanged, with no trimming or format check.
     */
    public String getStoreMobile() {
        return mStoreMobile;
    }

    public void setStoreMobile(String mStoreMobile) {
        this.mStoreMobile = mStoreMobile;
    }

    public String getStorePassword() {
        return mStorePassword;
    }

    public void setStorePassword(String mStorePassword) {
        this.mStorePassword = mStorePassword;
    }

    public String getVerificationCode() {
        return mVerificationCode;
    }

    public void setVerificationCode(String mVerificationCode) {
        this.mVerificationCode = mVerificationCode;
    }
}
