/*
 * Holds one user's profile as returned in JSON and lets it travel between Android components as a
 * Parcelable. Gson fills the 28 String fields by reflection, binding each one to the JSON key
 * named in its @SerializedName. writeToParcel and the Parcel constructor copy the same 28 fields
 * in one fixed sequence. That sequence is the only contract between the two Parcel methods,
 * because the stream carries no field names, so both must list the fields identically. The getters
 * and setters touch only the fields and play no part in either conversion.
 */
package zct.hsgd.component.protocol.huitv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户信息
 */
public class UserInfoPojo implements Parcelable {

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
    @SerializedName("created")
    @Expose
    private String mCreated;
    @SerializedName("updated")
    @Expose
    private String mUpdated;
    /**
     * Keys are matched character for character, so editing a key such as "singature", "bounsNum"
     * or "videoVilidNum" changes which JSON member fills the field.
     */
    @SerializedName("singature")
    @Expose
    private String mSingature;
    /**
     * Counts such as this one are kept as String. Gson's String adapter also accepts a JSON number
     * and stores its text, so a payload value of 12 arrives as "12", and callers must parse it
     * before any arithmetic.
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
     * mRegionName takes the "regionName" key; UserPojo binds that same key to a field called
     * mCityName.
     */
    @SerializedName("regionName")
    @Expose
    private String mRegionName;

    @SerializedName("customerId")
    @Expose
    private String mCustomerId;
    @SerializedName("mayCancel")
    @Expose
    private String mMayCancel;
    @SerializedName("videoCheckNum")
    @Expose
    private String mVideoCheckNum;

    /**
     * Rebuilds an instance from a Parcel by reading one string per field, in exactly the order
     * writeToParcel wrote them. Parcel strings carry no names, so inserting, removing or
     * reordering a line here without the matching change there shifts every later value into the
     * wrong field. For example, swapping the mCity and mSex reads would put the sex value into
     * mCity. Null strings written by writeToParcel come back as null.
     */
    protected UserInfoPojo(Parcel in) {
        mOperator = in.readString();
        mOperatorName = in.readString();
        mId = in.readString();
        mUserCode = in.readString();
        mUserAccount = in.readString();
        mUserNickName = in.readString();
        mUserResources = in.readString();
        mUserIdentity = in.readString();
        mBrandCode = in.readString();
        mCityRegion = in.readString();
        mCity = in.readString();
        mSex = in.readString();
        mHeadImg = in.readString();
        mCreated = in.readString();
        mUpdated = in.readString();
        mSingature = in.readString();
        mBounsNum = in.readString();
        mBounsNumDec = in.readString();
        mVideoNum = in.readString();
        mVideoVilidNum = in.readString();
        mVideoCollectionNum = in.readString();
        mFollowNum = in.readString();
        mFansNum = in.readString();
        mFollowFlag = in.readString();
        mRegionName = in.readString();
        mCustomerId = in.readString();
        mMayCancel = in.readString();
        mVideoCheckNum = in.readString();
    }


    /**
     * Android looks up this public static field by the name CREATOR when unmarshalling, so it must
     * keep that name. createFromParcel delegates to the protected constructor, and newArray
     * returns an array of the requested size whose slots are all null.
     */
    public static final Creator<UserInfoPojo> CREATOR = new Creator<UserInfoPojo>() {
        @Override
        public UserInfoPojo createFromParcel(Parcel in) {
            return new UserInfoPojo(in);
        }

        @Override
        public UserInfoPojo[] newArray(int size) {
            return new UserInfoPojo[size];
        }
    };

    /**
     * Returns 0 because every field is a String, so the flattened form holds no file descriptors
     * that would need the CONTENTS_FILE_DESCRIPTOR bit.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 28 fields as strings in declaration order, which is also the order the Parcel
     * constructor reads them. flags is not consulted, so the output is the same for every kind of
     * write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mOperator);
        dest.writeString(mOperatorName);
        dest.writeString(mId);
        dest.writeString(mUserCode);
        dest.writeString(mUserAccount);
        dest.writeString(mUserNickName);
        dest.writeString(mUserResources);
        dest.writeString(mUserIdentity);
        dest.writeString(mBrandCode);
        dest.writeString(mCityRegion);
        dest.writeString(mCity);
        dest.writeString(mSex);
        dest.writeString(mHeadImg);
        dest.writeString(mCreated);
        dest.writeString(mUpdated);
        dest.writeString(mSingature);
        dest.writeString(mBounsNum);
        dest.writeString(mBounsNumDec);
        dest.writeString(mVideoNum);
        dest.writeString(mVideoVilidNum);
        dest.writeString(mVideoCollectionNum);
        dest.writeString(mFollowNum);
        dest.writeString(mFansNum);
        dest.writeString(mFollowFlag);
        dest.writeString(mRegionName);
        dest.writeString(mCustomerId);
        dest.writeString(mMayCancel);
        dest.writeString(mVideoCheckNum);
    }


    /**
     * Each accessor only reads or replaces one field. Gson works on the fields directly, so
     * accessor names, including setmOperator, getmId, getmUserResources and setmUserResources,
     * matter to callers but not to the JSON mapping.
     */
    public String getOperator() {
        return mOperator;
    }

    public void setmOperator(String mOperator) {
        this.mOperator = mOperator;
    }

    public String getOperatorName() {
        return mOperatorName;
    }

    public void setOperatorName(String mOperatorName) {
        this.mOperatorName = mOperatorName;
    }

    public String getmId() {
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

    public String getmUserResources() {
        return mUserResources;
    }

    public void setmUserResources(String mUserResources) {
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

    public String getRegionName() {
        return mRegionName;
    }

    public void setRegionName(String mRegionName) {
        this.mRegionName = mRegionName;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    public String getMayCancel() {
        return mMayCancel;
    }

    public void setMayCancel(String mMayCancel) {
        this.mMayCancel = mMayCancel;
    }

    /**
     * mVideoCheckNum is the last value in both Parcel sequences. A new field placed after it in
     * both the constructor and writeToParcel leaves every earlier position unchanged.
     */
    public String getVideoCheckNum() {
        return mVideoCheckNum;
    }

    public void setVideoCheckNum(String mVideoCheckNum) {
        this.mVideoCheckNum = mVideoCheckNum;
    }
}
