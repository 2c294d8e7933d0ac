/*
 * Plain holder for the protocol 6110 request values. The four strings start as null and are stored
 * and returned unchanged.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx.model;

/**
 * 6110请求: 微信昵称和openid, 手机号及其验证码.
 */
public class M6110Request {

    private String mNickName;
    private String mOpenId;
    private String mMobile;
    private String mCode;

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }
}
