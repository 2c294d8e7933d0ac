/*
 * Holds a user record parsed from JSON by Gson and can write it back out with toJson. toJson
 * builds a Gson JsonObject by hand from every field, under the same keys that @SerializedName
 * uses, so its output can be parsed back into this class. A new field has to be added both as an
 * annotated field and as an addProperty line, or it is lost on that round trip.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinPojoUserInfo {

    public static final String ROLEID_BOSS = "BOSS"; // 业务员
    public static final String ROLEID_DRIVER = "DRIVER";// 配送员

    /**
     * Mapped from the key "id", and toJson writes it back under "id" as well, not under a userId
     * key.
     */
    @Expose
    @SerializedName("id")
    private String mUserId;

    @Expose
    @SerializedName("distributorId")
    private String mDistributorId;

    @Expose
    @SerializedName("hxdUserId")
    private String mHxdUserId;

    @Expose
    @SerializedName("idNo")
    private String mIdNo;

    @Expose
    @SerializedName("idNoPath")
    private String mIdNoPath;

    @Expose
    @SerializedName("name")
    private String mName;

    @Expose
    @SerializedName("password")
    private String mPassword;

    @Expose
    @SerializedName("phone")
    private String mPhone;

    @Expose
    @SerializedName("remark")
    private String mRemark;

    @Expose
    @SerializedName("roleId")
    private String mRoleId;

    @Expose
    @SerializedName("roleName")
    private String mRoleName;

    @Expose
    @SerializedName("status")
    private String mStatus;

    @Expose
    @SerializedName("userName")
    private String mUserName;

    /**
     * 新版登录后返回字段
     */
    @Expose
    @SerializedName("soundSwitch")
    private String mSoundSwitch; // 声音开关

    @Expose
    @SerializedName("distributorName")
    private String mDistributorName;// 加盟商

    @Expose
    @SerializedName("address")
    private String mAddress;

    /**
     * The only int field: a missing key leaves it at 0, and toJson writes it as a JSON number, so
     * after a round trip 0 and an absent key look the same.
     */
    @Expose
    @SerializedName("sortingCenterFlag")
    private int mSortingCenterFlag;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getDistributorId() {
        return mDistributorId;
    }

    public void setDistributorId(String mDistributorId) {
        this.mDistributorId = mDistributorId;
    }

    public String getHxdUserId() {
        return mHxdUserId;
    }

    public void setHxdUserId(String mHxdUserId) {
        this.mHxdUserId = mHxdUserId;
    }

    public String getIdNo() {
        return mIdNo;
    }

    public void setIdNo(String mIdNo) {
        this.mIdNo = mIdNo;
    }

    public String getIdNoPath() {
        return mIdNoPath;
    }

    public void setIdNoPath(String mIdNoPath) {
        this.mIdNoPath = mIdNoPath;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String mRemark) {
        this.mRemark = mRemark;
    }

    public String getRoleId() {
        return mRoleId;
    }

    public void setRoleId(String mRoleId) {
        this.mRoleId = mRoleId;
    }

    public String getRoleName() {
        return mRoleName;
    }

    public void setRoleName(String mRoleName) {
        this.mRoleName = mRoleName;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public String getDistributorName() {
        return mDistributorName;
    }

    /**
     * The accessors for this field and for mSoundSwitch keep the m prefix, unlike the other
     * accessors; callers must use these exact names.
     */
    public void setmDistributorName(String mDistributorName) {
        this.mDistributorName = mDistributorName;
    }

    public String getmSoundSwitch() {
        return mSoundSwitch;
    }

    public void setmSoundSwitch(String mSoundSwitch) {
        this.mSoundSwitch = mSoundSwitch;
    }

    public int getSortingCenterFlag() {
        return mSortingCenterFlag;
    }

    public void setSortingCenterFlag(int mSortingCenterFlag) {
        this.mSortingCenterFlag = mSortingCenterFlag;
    }

    /**
     * Keys are added in a fixed order and a JsonObject keeps insertion order, so the output lists
     * id first and sortingCenterFlag last.
     */
    public String toJson() {
        JsonObject jsonObject = new JsonObject();
        // addProperty turns a null String into JSON null, so unset fields still appear as keys; an
        // unset remark, for example, gives "remark":null.
        jsonObject.addProperty("id", mUserId);
        jsonObject.addProperty("hxdUserId", mHxdUserId);
        jsonObject.addProperty("distributorId", mDistributorId);
        jsonObject.addProperty("idNo", mIdNo);
        jsonObject.addProperty("idNoPath", mIdNoPath);
        jsonObject.addProperty("name", mName);
        jsonObject.addProperty("password", mPassword);
        jsonObject.addProperty("phone", mPhone);
        jsonObject.addProperty("remark", mRemark);
        jsonObject.addProperty("roleId", mRoleId);
        jsonObject.addProperty("roleName", mRoleName);
        jsonObject.addProperty("status", mStatus);
        jsonObject.addProperty("userName", mUserName);
        jsonObject.addProperty("address", mAddress);
        jsonObject.addProperty("distributorName", mDistributorName);
        jsonObject.addProperty("soundSwitch", mSoundSwitch);
        // The int goes through the Number overload, so it is written unquoted, for example a flag
        // of 1 gives "sortingCenterFlag":1, while every other value is a quoted string or null.
        jsonObject.addProperty("sortingCenterFlag", mSortingCenterFlag);
        // toString gives compact JSON text with no added whitespace.
        return jsonObject.toString();
    }

}
