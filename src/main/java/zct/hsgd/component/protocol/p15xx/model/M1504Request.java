/*
 * Holds one WeChat user's profile as a plain mutable object. Each setter stores its argument
 * unchanged and each getter returns it, with no checks or conversion. A String or JSONArray field
 * that was never set reads back as null, and an unset sex reads back as 0. Nothing here turns the
 * fields into JSON, so whoever builds the request body decides which fields are sent.
 */
package zct.hsgd.component.protocol.p15xx.model;

import org.json.JSONArray;

/**
 * 微信用户信息, 绑定账号(154)时随请求发送; 字段与微信用户信息的键相同, privilege为特权列表.
 */
public class M1504Request {

    private String mOpenid;
    private String mNickname;
    private int mSex;
    private String mProvince;
    private String mCity;
    private String mCountry;
    private String mHeadimgurl;
    /**
     * The array is stored by reference, not copied. Changes the caller makes to it after
     * setPrivilege, or through the array returned by getPrivilege, show up in this request as
     * well.
     */
    private JSONArray mPrivilege;
    private String mUnionid;

    public String getOpenid() {
        return mOpenid;
    }

    public void setOpenid(String openid) {
        mOpenid = openid;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public int getSex() {
        return mSex;
    }

    public void setSex(int sex) {
        mSex = sex;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public String getHeadimgurl() {
        return mHeadimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        mHeadimgurl = headimgurl;
    }

    public JSONArray getPrivilege() {
        return mPrivilege;
    }

    public void setPrivilege(JSONArray privilege) {
        mPrivilege = privilege;
    }

    public String getUnionid() {
        return mUnionid;
    }

    public void setUnionid(String unionid) {
        mUnionid = unionid;
    }
}
