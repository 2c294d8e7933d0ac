/*
 * Holds one user entry that Gson parses from a JSON object, with each field bound to the key in
 * its @SerializedName annotation. Every field is a String, so a missing key leaves it null and
 * counts stay as text until a caller parses them. Implementing ITvHeadListIml gives this type the
 * same avatar, nickname and user code getters as RecommendFollowUsers, so both can sit in one list
 * typed by the interface.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.component.protocol.huitv.interfaces.ITvHeadListIml;

public class FollowerPojo implements ITvHeadListIml {
    @SerializedName("operator")
    @Expose
    private String mOperator;
    @SerializedName("operatorName")
    @Expose
    private String mOperatorName;
    @SerializedName("id")
    @Expose
    private String mId;
    @SerializedName("userCode")
    @Expose
    private String mUserCode;
    @SerializedName("userAccount")
    @Expose
    private String mUserAccount;
    @SerializedName("userNickName")
    @Expose
    private String mUserNickName;
    @SerializedName("userResources")
    @Expose
    private String mUserResources;
    @SerializedName("userIdentity")
    @Expose
    private String mUserIdentity;
    @SerializedName("brandCode")
    @Expose
    private String mBrandCode;
    @SerializedName("cityRegion")
    @Expose
    private String mCityRegion;
    @SerializedName("city")
    @Expose
    private String mCity;
    @SerializedName("sex")
    @Expose
    private String mSex;
    @SerializedName("headImg")
    @Expose
    private String mHeadImg;
    /**
     * Timestamps are kept as the raw strings from the payload, with no date parsing or format
     * check here.
     */
    @SerializedName("created")
    @Expose
    private String mCreated;
    @SerializedName("updated")
    @Expose
    private String mUpdated;
    /**
     * The key is read as "singature", letter for letter, and a payload with any other spelling
     * leaves this field null.
     */
    @SerializedName("singature")
    @Expose
    private String mSingature;
    /**
     * The two bonus values arrive under separate keys, "bounsNum" and "bounsNumDec", and each is
     * kept as its own String with no link enforced between them.
     */
    @SerializedName("bounsNum")
    @Expose
    private String mBounsNum;
    @SerializedName("bounsNumDec")
    @Expose
    private String mBounsNumDec;
    /**
     * Counts such as videoNum, videoVilidNum, followNum and fansNum are Strings, so comparing them
     * directly orders them as text, where "9" comes after "10". Parse them before any arithmetic
     * or ordering.
     */
    @SerializedName("videoNum")
    @Expose
    private String mVideoNum;
    @SerializedName("videoVilidNum")
    @Expose
    private String mVideoVilidNum;
    @SerializedName("followNum")
    @Expose
    private String mFollowNum;
    @SerializedName("fansNum")
    @Expose
    private String mFansNum;
    @SerializedName("regionName")
    @Expose
    private String mRegionName;
    /**
     * Stored as raw text with no check on its value, so any string the server sends, or null,
     * reaches the caller.
     */
    @SerializedName("followFlag")
    @Expose
    private String mFollowFlag;

    public String getOperator() {
        return mOperator;
    }

    public void setOperator(String mOperator) {
        this.mOperator = mOperator;
    }

    public String getOperatorName() {
        return mOperatorName;
    }

    public void setOperatorName(String mOperatorName) {
        this.mOperatorName = mOperatorName;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    @Override
    public String getUserCode() {
        return mUserCode;
    }

    public void setUserCode(String mUserCode) {
        this.mUserCode = mUserCode;
    }

    public String getUserAccount() {
        return mUserAccount;
    }

    public void setUserAccount(String mUserAccount) {
        this.mUserAccount = mUserAccount;
    }

    /**
     * Interface getter for the nickname, which returns null when the JSON had no "userNickName"
     * key.
     */
    @Override
    public String getUserNickName() {
        return mUserNickName;
    }

    public void setUserNickName(String mUserNickName) {
        this.mUserNickName = mUserNickName;
    }

    public String getUserResources() {
        return mUserResources;
    }

    public void setUserResources(String mUserResources) {
        this.mUserResources = mUserResources;
    }

    public String getUserIdentity() {
        return mUserIdentity;
    }

    public void setUserIdentity(String mUserIdentity) {
        this.mUserIdentity = mUserIdentity;
    }

    public String getBrandCode() {
        return mBrandCode;
    }

    public void setBrandCode(String mBrandCode) {
        this.mBrandCode = mBrandCode;
    }

    public String getCityRegion() {
        return mCityRegion;
    }

    public void setCityRegion(String mCityRegion) {
        this.mCityRegion = mCityRegion;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    public String getSex() {
        return mSex;
    }

    public void setSex(String mSex) {
        this.mSex = mSex;
    }

    /**
     * Interface getter for the avatar value, returned as stored with no default for null, like the
     * other fields.
     */
    @Override
    public String getHeadImg() {
        return mHeadImg;
    }

    public void setHeadImg(String mHeadImg) {
        this.mHeadImg = mHeadImg;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String mCreated) {
        this.mCreated = mCreated;
    }

    public String getUpdated() {
        return mUpdated;
    }

    public void setUpdated(String mUpdated) {
        this.mUpdated = mUpdated;
    }

    public String getSingature() {
        return mSingature;
    }

    public void setSingature(String mSingature) {
        this.mSingature = mSingature;
    }

    public String getBounsNum() {
        return mBounsNum;
    }

    public void setBounsNum(String mBounsNum) {
        this.mBounsNum = mBounsNum;
    }

    public String getBounsNumDec() {
        return mBounsNumDec;
    }

    public void setBounsNumDec(String mBounsNumDec) {
        this.mBounsNumDec = mBounsNumDec;
    }

    public String getVideoNum() {
        return mVideoNum;
    }

    public void setVideoNum(String mVideoNum) {
        this.mVideoNum = mVideoNum;
    }

    public String getVideoVilidNum() {
        return mVideoVilidNum;
    }

    public void setVideoVilidNum(String mVideoVilidNum) {
        this.mVideoVilidNum = mVideoVilidNum;
    }

    public String getFollowNum() {
        return mFollowNum;
    }

    public void setFollowNum(String mFollowNum) {
        this.mFollowNum = mFollowNum;
    }

    public String getFansNum() {
        return mFansNum;
    }

    public void setFansNum(String mFansNum) {
        this.mFansNum = mFansNum;
    }

    public String getRegionName() {
        return mRegionName;
    }

    public void setRegionName(String mRegionName) {
        this.mRegionName = mRegionName;
    }

    public String getFollowFlag() {
        return mFollowFlag;
    }

    public void setFollowFlag(String mFollowFlag) {
        this.mFollowFlag = mFollowFlag;
    }

}
