/*
 * Mutable data object for a registration request: nickname, password, contact details, role,
 * company, baby details, location fields, invite and SMS codes, position and name parts, each
 * behind a plain getter and setter. The constructor sets eleven profile and location strings to
 * empty strings. The other twelve fields (password, mobile, email, role code, invite code, SM
 * code, position, the three name parts and the current-location pair) stay null until set. No
 * setter checks or converts its input.
 */
package zct.hsgd.winbase.libadapter.winkeep;

import androidx.annotation.Keep;

/**
 * Keeps this class and its members from being removed or renamed when the app is shrunk, so code
 * that reaches them by reflection still finds them under these names.
 */
@Keep
public class M103Request {
    private String mNickName;
    private String mPassword;
    private String mMobile;
    private String mEmail;
    private String mRoleCode;
    private String mCompany;
    private String mCity;
    private String mBabyName;
    private String mBabyBirth;
    private String mBabyGender;
    private String mPoi;
    private String mLongitude;
    private String mLatitude;
    private String mLocAccuracy;
    private String mCoordinateType;
    private String mInviteCode;
    private String mSmCode;
    private String mPosition;
    private String mFirstName;
    private String mMiddleName;
    private String mLastName;
    /**
     * 注册时的当前定位
     */
    private String mLatCurrent;
    /**
     * Pairs with mLatCurrent and is kept apart from mLatitude and mLongitude; unlike those two,
     * both current-location fields start as null instead of an empty string.
     */
    private String mLonCurrent;

    /**
     * Callers therefore read "" rather than null from these eleven getters on a new object, though
     * any setter can still store null again.
     */
    public M103Request() {
        mNickName = "";
        mCompany = "";
        mCity = "";
        mBabyName = "";
        mBabyBirth = "";
        mBabyGender = "";
        mPoi = "";
        mLongitude = "";
        mLatitude = "";
        mLocAccuracy = "";
        mCoordinateType = "";
    }

    public String getPassword() {
        return mPassword;
    }

    /**
     * Stored exactly as given; there is no length, format or null check here.
     */
    public void setPassword(String password) {
        mPassword = password;
    }

    /**
     * Returns null on a new object, since the constructor does not set this field, unlike
     * getNickName.
     */
    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getInviteCode() {
        return mInviteCode;
    }

    public void setInviteCode(String inviteCode) {
        mInviteCode = inviteCode;
    }

    public String getSmCode() {
        return mSmCode;
    }

    public void setSmCode(String smCode) {
        mSmCode = smCode;
    }

    /**
     * Returns "" on a new object, because the constructor sets this field to an empty string.
     */
    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public String getCompany() {
        return mCompany;
    }

    public void setCompany(String company) {
        mCompany = company;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getBabyName() {
        return mBabyName;
    }

    public void setBabyName(String babyName) {
        mBabyName = babyName;
    }

    public String getBabyBirth() {
        return mBabyBirth;
    }

    public void setBabyBirth(String babyBirth) {
        mBabyBirth = babyBirth;
    }

    public String getBabyGender() {
        return mBabyGender;
    }

    public void setBabyGender(String babyGender) {
        mBabyGender = babyGender;
    }

    public String getPoi() {
        return mPoi;
    }

    public void setPoi(String poi) {
        mPoi = poi;
    }

    public String getLatitude() {
        return mLatitude;
    }

    /**
     * Coordinates are held as strings with no parsing or range check, so a caller that needs
     * numbers must convert them and handle "" or malformed text.
     */
    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public String getCoordinateType() {
        return mCoordinateType;
    }

    public void setCoordinateType(String coordinateType) {
        // Kept as free text; nothing here limits it to a fixed set of coordinate system names.
        mCoordinateType = coordinateType;
    }

    public String getLocAccuracy() {
        return mLocAccuracy;
    }

    public void setLocAccuracy(String locAccuracy) {
        mLocAccuracy = locAccuracy;
    }

    public String getPosition() {
        return mPosition;
    }

    public void setPosition(String position) {
        mPosition = position;
    }

    /**
     * Returns null until setRoleCode is called, because the constructor leaves this field unset.
     */
    public String getRoleCode() {
        return mRoleCode;
    }

    public void setRoleCode(String roleCode) {
        mRoleCode = roleCode;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getMiddleName() {
        return mMiddleName;
    }

    public void setMiddleName(String middleName) {
        mMiddleName = middleName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    /**
     * Null until setLatCurrent is called; the constructor sets only the other location strings to
     * "".
     */
    public String getLatCurrent() {
        return mLatCurrent;
    }

    public void setLatCurrent(String latCurrent) {
        mLatCurrent = latCurrent;
    }

    public String getLonCurrent() {
        return mLonCurrent;
    }

    public void setLonCurrent(String lonCurrent) {
        mLonCurrent = lonCurrent;
    }

}
