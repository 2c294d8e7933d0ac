/*
 * Plain holder for five strings (mPassword, mUser, mMsgChannel, mIsvalidation and mSmsCode) with
 * getters and setters that do no checks or parsing.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

public class M102Request {
    /**
     * The fields are public as well as wrapped by accessors, so code may set them directly; either
     * route writes the same field, and an unset field reads as null.
     */
    public String mPassword;
    public String mUser;
    public String mMsgChannel;
    public String mIsvalidation;
    public String mSmsCode;

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public String getUser() {
        return mUser;
    }

    public void setUser(String user) {
        this.mUser = user;
    }

    public String getMsgChannel() {
        return mMsgChannel;
    }

    public void setMsgChannel(String msgChannel) {
        this.mMsgChannel = msgChannel;
    }

    public String getIsvalidation() {
        return mIsvalidation;
    }

    public void setIsvalidation(String isvalidation) {
        this.mIsvalidation = isvalidation;
    }

    public String getSmsCode() {
        return mSmsCode;
    }

    public void setSmsCode(String smsCode) {
        this.mSmsCode = smsCode;
    }
}
