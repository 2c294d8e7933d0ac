/*
 * Carries one store staff or seller record, built either from an org.json object returned by the
 * server or by unpacking an Android Parcel, and it can be written back to a Parcel to move between
 * components. The JSON constructor and the Parcel pair fill different sets of fields: the recharge
 * status and recharge URL come only from the Parcel or the setters. The Parcel constructor and
 * writeToParcel must list the 24 fields in the same order and with the same types, since Parcel
 * data has no keys. A few getters normalise values, for example turning an empty order count into
 * "0" and the numeric offline flag into a boolean.
 */
package zct.hsgd.component.protocol.p3xx.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

public class M399LsrSalerResponse implements Parcelable {

    private String mStoreId;          //店员id
    private String mOrgName;          //公司名称
    private String mCustSapid;        //代表名称
    private String mCustomerId;       //代表id
    private String mStatus;           //状态(0:正常, 1:禁用)
    private String mDistance;         //经销商距离
    private String mLastNum;          //最后连续登录天数
    private String mNofinish;         //未完成订单数
    private String mOrderCount;       //当前排队订单数s
    private String mInstallDate;      //预计上门安装时间
    private String mNickName;         //店员昵称
    private String mCityName;         //城市名称
    private String mAddress;          //店员地址
    private String mMobile;           //店员电话
    private String mUrl;              //分享图片URL
    private String mLastOrderDate;    //最后订单日期
    private String mDefaultDealer;    //默认经销商
    private String mBrandStoreCode;   //门店编码
    private String mNumberOfUser;     //当前用户数
    private String mHdhH5Url;         //海导航h5地址
    /**
     * Stored as the raw int from the server or Parcel; getOffline reads only the value 1 as true.
     */
    private int mOffline;            //线下服务店1、商家0
    private String mSalerTypeName;    //线下服务店
    /**
     * The JSON constructor does not read this, so an object built from JSON keeps 0 here until
     * setStoreRechargeStatus runs.
     */
    private int mStoreRechargeStatus; // 充值状态，0:不能充值,1:能充值
    /**
     * Likewise not read from JSON, so it stays null after the JSON constructor.
     */
    private String mRechargeUrl;      // 充值链接

    /**
     * Leaves every String null and every int 0, so getOrderCount still returns "0" and getOffline
     * returns false.
     */
    public M399LsrSalerResponse() {

    }

    /**
     * optString yields an empty string for a missing key, so fields set by this constructor are
     * empty rather than null. The install date is read from the key "installationDate", not
     * "installDate".
     */
    public M399LsrSalerResponse(JSONObject object) {
        mStoreId = object.optString("storeId");
        mOrgName = object.optString("orgName");
        mCustSapid = object.optString("custSapid");
        mCustomerId = object.optString("customerId");
        mStatus = object.optString("status");
        mDistance = object.optString("distance");
        mLastNum = object.optString("lastNum");
        mNofinish = object.optString("nofinish");
        mOrderCount = object.optString("orderCount");
        mInstallDate = object.optString("installationDate");
        mNickName = object.optString("nickName");
        mCityName = object.optString("cityName");
        mAddress = object.optString("address");
        mMobile = object.optString("mobile");
        mUrl = object.optString("url");
        mLastOrderDate = object.optString("lastOrderDate");
        mDefaultDealer = object.optString("defaultDealer");
        mBrandStoreCode = object.optString("brandStoreCode");
        mNumberOfUser = object.optString("numberOfUser");
        mHdhH5Url = object.optString("hdhH5Url");
        // optInt returns 0 when "offline" is absent or cannot be read as a number, so such a
        // record reads as not offline.
        mOffline = object.optInt("offline");
        mSalerTypeName = object.optString("salerTypeName");
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: twenty strings, then an int, a
     * string, an int and a string. Reading one step out of order shifts every later field onto the
     * wrong value.
     */
    private M399LsrSalerResponse(Parcel in) {
        mStoreId = in.readString();
        mOrgName = in.readString();
        mCustSapid = in.readString();
        mCustomerId = in.readString();
        mStatus = in.readString();
        mDistance = in.readString();
        mLastNum = in.readString();
        mNofinish = in.readString();
        mOrderCount = in.readString();
        mInstallDate = in.readString();
        mNickName = in.readString();
        mCityName = in.readString();
        mAddress = in.readString();
        mMobile = in.readString();
        mUrl = in.readString();
        mLastOrderDate = in.readString();
        mDefaultDealer = in.readString();
        mBrandStoreCode = in.readString();
        mNumberOfUser = in.readString();
        mHdhH5Url = in.readString();
        mOffline = in.readInt();
        mSalerTypeName = in.readString();
        mStoreRechargeStatus = in.readInt();
        mRechargeUrl = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays when the object is
     * read back from a Parcel or Bundle.
     */
    public static final Creator<M399LsrSalerResponse> CREATOR = new Creator<M399LsrSalerResponse>() {
        @Override
        public M399LsrSalerResponse createFromParcel(Parcel in) {
            return new M399LsrSalerResponse(in);
        }

        @Override
        public M399LsrSalerResponse[] newArray(int size) {
            return new M399LsrSalerResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the contract with the private Parcel constructor. Adding a field
        // means adding it at the same position in both places; the flags argument i is not used.
        parcel.writeString(mStoreId);
        parcel.writeString(mOrgName);
        parcel.writeString(mCustSapid);
        parcel.writeString(mCustomerId);
        parcel.writeString(mStatus);
        parcel.writeString(mDistance);
        parcel.writeString(mLastNum);
        parcel.writeString(mNofinish);
        parcel.writeString(mOrderCount);
        parcel.writeString(mInstallDate);
        parcel.writeString(mNickName);
        parcel.writeString(mCityName);
        parcel.writeString(mAddress);
        parcel.writeString(mMobile);
        parcel.writeString(mUrl);
        parcel.writeString(mLastOrderDate);
        parcel.writeString(mDefaultDealer);
        parcel.writeString(mBrandStoreCode);
        parcel.writeString(mNumberOfUser);
        parcel.writeString(mHdhH5Url);
        parcel.writeInt(mOffline);
        parcel.writeString(mSalerTypeName);
        parcel.writeInt(mStoreRechargeStatus);
        parcel.writeString(mRechargeUrl);
    }

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(String mStoreId) {
        this.mStoreId = mStoreId;
    }

    public String getOrgName() {
        return mOrgName;
    }

    public void setOrgName(String mOrgName) {
        this.mOrgName = mOrgName;
    }

    public String getCustSapid() {
        return mCustSapid;
    }

    public void setCustSapid(String mCustSapid) {
        this.mCustSapid = mCustSapid;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getDistance() {
        return mDistance;
    }

    public void setDistance(String mDistance) {
        this.mDistance = mDistance;
    }

    public String getLastNum() {
        return mLastNum;
    }

    public void setLastNum(String mLastNum) {
        this.mLastNum = mLastNum;
    }

    public String getNofinish() {
        return mNofinish;
    }

    public void setNofinish(String mNofinish) {
        this.mNofinish = mNofinish;
    }

    public String getOrderCount() {
        // Treats both null and "" as no queued orders, so a record whose JSON lacked orderCount
        // shows "0" instead of an empty label. A value such as "5" is returned unchanged.
        if (TextUtils.isEmpty(mOrderCount)) {
            return "0";
        }
        return mOrderCount;
    }

    public void setOrderCount(String mOrderCount) {
        this.mOrderCount = mOrderCount;
    }

    public String getInstallDate() {
        return mInstallDate;
    }

    public void setInstallDate(String mInstallDate) {
        this.mInstallDate = mInstallDate;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String mNickName) {
        this.mNickName = mNickName;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mMobile) {
        this.mMobile = mMobile;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String mCityName) {
        this.mCityName = mCityName;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getLastOrderDate() {
        return mLastOrderDate;
    }

    public String getDefaultDealer() {
        return mDefaultDealer;
    }

    public void setDefaultDealer(String buid) {
        this.mDefaultDealer = buid;
    }

    public String getBrandStoreCode() {
        return mBrandStoreCode;
    }

    public void setBrandStoreCode(String mBrandStoreCode) {
        this.mBrandStoreCode = mBrandStoreCode;
    }

    public String getNumberOfUser() {
        return mNumberOfUser;
    }

    public void setNumberOfUser(String mNumberOfUser) {
        this.mNumberOfUser = mNumberOfUser;
    }

    public String getHdhH5Url() {
        return mHdhH5Url;
    }

    public boolean getOffline() {
        // Only 1 counts as offline: 1 gives true, while 0, 2 or any other value gives false.
        return mOffline == 1;
    }

    public void setOffline(boolean mOffline) {
        // Stores the 1/0 form back, so a record read with another value such as 2 becomes 0 after
        // setOffline(false).
        this.mOffline = mOffline ? 1 : 0;
    }

    public String getSalerTypeName() {
        return mSalerTypeName;
    }

    public void setSalerTypeName(String mSalerTypeName) {
        this.mSalerTypeName = mSalerTypeName;
    }

    public int getStoreRechargeStatus() {
        return mStoreRechargeStatus;
    }

    public void setStoreRechargeStatus(int mStoreRechargeStatus) {
        this.mStoreRechargeStatus = mStoreRechargeStatus;
    }

    public String getRechargeUrl() {
        return mRechargeUrl;
    }

    public void setRechargeUrl(String mRechargeUrl) {
        this.mRechargeUrl = mRechargeUrl;
    }
}
