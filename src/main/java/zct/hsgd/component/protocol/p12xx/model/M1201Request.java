/*
 * Holds the user id and mobile number for the GMV battle-report request; both stay null until set.
 */
package zct.hsgd.component.protocol.p12xx.model;

/**
 * 
 * GMV我的战报接口
 * 
 */
public class M1201Request {

    private String mUserId;
    private String mMobile;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mMobile) {
        this.mMobile = mMobile;
    }

}
