/*
 * Collects the fields for an outgoing login or registration request: flags, an openid, avatar
 * path, mobile, password, verification code, nickname and a code type. Every string defaults to
 * null. The int code type defaults to 0, which is neither of the two values its field comment
 * lists. No setter validates or converts its input, so the caller must fill the fields that the
 * chosen flag needs.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx.model;

public class M1008Request {
    /**
     * 是否微信授权登录，1是微信；0不是微信
     */
    private String mLoginFlag;
    /**
     * This flag has no description. Like mLoginFlag, it is a String, and nothing here limits its
     * values.
     */
    private String mLoginPasswordFlag;
    /**
     * 微信用户唯一标识
     */
    private String mOpenid;
    /**
     * 头像路径
     */
    private String mShopOwnerImg;
    /**
     * 手机号码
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
     * 昵称
     */
    private String mNickName;
    /**
     * 验证码所属类型 1 注册 2找回密码
     */
    private int mVerificationCodetype;

    /**
     * The field comment gives the values "1" and "0", but any string, including null, is stored as
     * given.
     */
    public String getLoginFlag() {
        return mLoginFlag;
    }

    public void setLoginFlag(String mLoginFlag) {
        this.mLoginFlag = mLoginFlag;
    }

    public String getLoginPasswordFlag() {
        return mLoginPasswordFlag;
    }

    public void setLoginPasswordFlag(String mLoginPasswordFlag) {
        this.mLoginPasswordFlag = mLoginPasswordFlag;
    }

    public String getOpenid() {
        return mOpenid;
    }

    public void setOpenid(String mOpenid) {
        this.mOpenid = mOpenid;
    }

    public String getShopOwnerImg() {
        return mShopOwnerImg;
    }

    public void setShopOwnerImg(String mShopOwnerImg) {
        this.mShopOwnerImg = mShopOwnerImg;
    }

    public String getStoreMobile() {
        return mStoreMobile;
    }

    public void setStoreMobile(String mStoreMobile) {
        this.mStoreMobile = mStoreMobile;
    }

    /**
     * The password is held and returned as the plain string passed in. This class applies no
     * encoding.
     */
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

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String mNickName) {
        this.mNickName = mNickName;
    }

    /**
     * Returns 0 when the setter was never called. The getter does not map 0, or any other value
     * outside 1 and 2, to a default type.
     */
    public int getmVerificationCodetype() {
        return mVerificationCodetype;
    }

    public void setmVerificationCodetype(int mVerificationCodetype) {
        this.mVerificationCodetype = mVerificationCodetype;
    }
}
