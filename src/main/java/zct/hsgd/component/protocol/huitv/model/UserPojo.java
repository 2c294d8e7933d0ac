/*
 * Holds a user entry from a list response and carries it through Parcels. Gson fills its 22 String
 * fields from the JSON keys in their @SerializedName. writeToParcel and the protected Parcel
 * constructor copy those 22 fields in one shared sequence that differs from the declaration order.
 * Compared with UserInfoPojo it lacks operator, operatorName, city, created, updated, customerId
 * and videoCheckNum, and it adds byFollowFlag. The accessors only read or replace single fields
 * and take no part in either conversion.
 */
package zct.hsgd.component.protocol.huitv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPojo implements Parcelable {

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

    @SerializedName("sex")
    @Expose
    private String mSex;
    @SerializedName("headImg")
    @Expose
    private String mHeadImg;
    @SerializedName("singature")
    @Expose
    private String mSingature;
    /**
     * Counts stay as String. A JSON number 5 is stored as the text "5", so callers parse it before
     * doing arithmetic.
     */
    @SerializedName("bounsNum")
    @Expose
    private String mBounsNum;
    @SerializedName("bounsNumDec")
    @Expose
    private String mBounsNumDec;
    @SerializedName("videoNum")
    @Expose
    private String mVideoNum;
    @SerializedName("videoVilidNum")
    @Expose
    private String mVideoVilidNum;
    @SerializedName("videoCollectionNum")
    @Expose
    private String mVideoCollectionNum;
    @SerializedName("followNum")
    @Expose
    private String mFollowNum;
    @SerializedName("fansNum")
    @Expose
    private String mFansNum;
    @SerializedName("followFlag")
    @Expose
    private String mFollowFlag;

    /**
     * Among the models shown, only this class carries mByFollowFlag. In the Parcel it travels
     * right after mFollowFlag.
     */
    @SerializedName("byFollowFlag")
    @Expose
    private String mByFollowFlag;

    @SerializedName("mayCancel")
    @Expose
    private String mMayCancel;
    /**
     * The "regionName" key fills a field named mCityName here, while UserInfoPojo keeps the same
     * key in mRegionName. getCityName and setCityName therefore expose the regionName value.
     */
    @SerializedName("regionName")
    @Expose
    private String mCityName;

    /**
     * Reads one string per field in the sequence writeToParcel uses, not in declaration order:
     * mCityName is read before mMayCancel even though it is declared after it. Parcel strings
     * carry no names, so swapping only these two reads would put the mayCancel value into
     * mCityName and the city name into mMayCancel.
     */
    protected UserPojo(Parcel in) {
        mId = in.readString();
        mUserCode = in.readString();
        mUserAccount = in.readString();
        mUserNickName = in.readString();
        mUserResources = in.readString();
        mUserIdentity = in.readString();
        mBrandCode = in.readString();
        mCityRegion = in.readString();
        mSex = in.readString();
        mHeadImg = in.readString();
        mSingature = in.readString();
        mBounsNum = in.readString();
        mBounsNumDec = in.readString();
        mVideoNum = in.readString();
        mVideoVilidNum = in.readString();
        mVideoCollectionNum = in.readString();
        mFollowNum = in.readString();
        mFansNum = in.readString();
        mFollowFlag = in.readString();
        mByFollowFlag = in.readString();
        mCityName = in.readString();
        mMayCancel = in.readString();

    }



    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String mCityName) {
        this.mCityName = mCityName;
    }



    /**
     * Android finds this field by the name CREATOR when unmarshalling a UserPojo, so it must keep
     * that name. createFromParcel delegates to the Parcel constructor, and newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<UserPojo> CREATOR = new Creator<UserPojo>() {
        @Override
        public UserPojo createFromParcel(Parcel in) {
            return new UserPojo(in);
        }

        @Override
        public UserPojo[] newArray(int size) {
            return new UserPojo[size];
        }
    };

    /**
     * The accessors do no validation. Any field whose key was missing from the JSON is never
     * assigned by Gson and reads as null.
     */
    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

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

    public String getSex() {
        return mSex;
    }

    public void setSex(String mSex) {
        this.mSex = mSex;
    }

    public String getHeadImg() {
        return mHeadImg;
    }

    public void setHeadImg(String mHeadImg) {
        this.mHeadImg = mHeadImg;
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

    public String getVideoCollectionNum() {
        return mVideoCollectionNum;
    }

    public void setVideoCollectionNum(String mVideoCollectionNum) {
        this.mVideoCollectionNum = mVideoCollectionNum;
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

    public String getFollowFlag() {
        return mFollowFlag;
    }

    public void setFollowFlag(String mFollowFlag) {
        this.mFollowFlag = mFollowFlag;
    }

    public String getByFollowFlag() {
        return mByFollowFlag;
    }

    public void setByFollowFlag(String mByFollowFlag) {
        this.mByFollowFlag = mByFollowFlag;
    }

    public String getMayCancel() {
        return mMayCancel;
    }

    public void setMayCancel(String mMayCancel) {
        this.mMayCancel = mMayCancel;
    }


    /**
     * Returns 0 since only Strings are written and the content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 22 fields in the same sequence the constructor reads them, ending with
     * mByFollowFlag, mCityName and mMayCancel. A field added here must go at the same position in
     * the constructor. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mUserCode);
        dest.writeString(mUserAccount);
        dest.writeString(mUserNickName);
        dest.writeString(mUserResources);
        dest.writeString(mUserIdentity);
        dest.writeString(mBrandCode);
        dest.writeString(mCityRegion);
        dest.writeString(mSex);
        dest.writeString(mHeadImg);
        dest.writeString(mSingature);
        dest.writeString(mBounsNum);
        dest.writeString(mBounsNumDec);
        dest.writeString(mVideoNum);
        dest.writeString(mVideoVilidNum);
        dest.writeString(mVideoCollectionNum);
        dest.writeString(mFollowNum);
        dest.writeString(mFansNum);
        dest.writeString(mFollowFlag);
        dest.writeString(mByFollowFlag);
        dest.writeString(mCityName);
        dest.writeString(mMayCancel);
    }

}
