/*
 * Gson-mapped store record in which each @SerializedName field takes the JSON key written in its
 * annotation, and values come from deserialization rather than from logic in this class. Some
 * private fields (created, currentVisitStoreName, startVisitTime, rechargeUrl, offlineSalerName,
 * storeRechargeStatus, businessLicenseMsg) have only a getter, so apart from reflection they can
 * only be filled from the JSON. Order counts and the SR task package arrive as nested objects
 * under orderCountVO and srTaskPackageInfoVO. Fields without @Expose are skipped whenever Gson is
 * built to require that annotation, so they then hold only values assigned in code.
 */
package zct.hsgd.component.protocol.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import zct.hsgd.component.protocol.huitv.model.BaseListPojo;

/**
 * 门店基本信息
 */
public class SfaStoreInfoEntity extends BaseListPojo implements Serializable {
    /**
     * Lowercase key strings. Apart from ADDRESS, none matches the JSON key of the field it seems
     * to pair with (customerid vs customerId, storeurl vs fileUrl, visittime vs lastVisitTime), so
     * these can't stand in for the serialized names.
     */
    public static final String ADDRESS = "address";
    public static final String CUSTOMERID = "customerid";//客户ID
    public static final String SRCODE = "srcode";//sr主账号
    public static final String DEALERCODE = "dealercode";//所属代理点
    public static final String SALERNAME = "salername";//SR姓名
    public static final String STORECODE = "storecode";//门店编号
    public static final String STOREMOBILE = "storemobile";//门店联系电话
    public static final String STOREURL = "storeurl";//门店头像
    public static final String VISITTIME = "visittime";//最近拜访时间

    @Expose
    @SerializedName("created")
    private String mCreated;
    @Expose
    @SerializedName("city")
    private String mCity;
    @Expose
    @SerializedName("bindDealerName")
    private String mBindDealerName;
    /**
     * Gson leaves int and long fields at 0 when their key is missing, so 0 here also means the
     * server sent nothing.
     */
    @SerializedName("suggestOrderEnterStatus")
    @Expose
    private int mSuggestOrderEnterStatus;
    /**
     * Read as a long, while storeCode below is a String, so comparing the two codes needs a
     * conversion.
     */
    @SerializedName("currentVisitStoreCode")
    @Expose
    private long mCurrentVisitStoreCode;
    @SerializedName("currentVisitStoreName")
    @Expose
    private String mCurrentVisitStoreName;
    //门店客户编号
    @SerializedName("storeCustomerId")
    @Expose
    private String mStoreCustomerId;
    //门店最后下单时间
    @SerializedName("lastOrderTime")
    @Expose
    private String mLastOrderTime;
    //结束拜访时间
    @SerializedName("endVisitTime")
    @Expose
    private String mEndVisitTime;
    @SerializedName("brandStoreCode")
    @Expose
    private String mBrandStoreCode;     //门店老编号
    @SerializedName("netEaseAccount")
    @Expose
    private String mNetEaseAccount;     //门店客服网易的号码
    @SerializedName("storeAvailabeCouponsCount")
    @Expose
    private int storeAvailabeCouponsCount;
    /**
     * Starts at 1 and keeps it when the JSON has no orderFlag key, because Gson builds this class
     * through its implicit no-arg constructor, which runs field initializers; it is public and has
     * no accessor.
     */
    @SerializedName("orderFlag")//下单标识
    @Expose
    public int orderFlag = 1;
    @SerializedName("orderFlagMsg")
    @Expose
    public String orderFlagMsg;
    @SerializedName("storeRechargeStatus")
    @Expose
    private int mStoreRechargeStatus;

    @SerializedName("busType")
    @Expose
    private String mBusType;     //经营品类
    @SerializedName("storePoiCode")
    @Expose
    private long mStorePoiCode;     //门店poi号码
    @SerializedName("orderCountVO")
    @Expose
    private OrderCountEntity mOrderCountVO;
    @SerializedName("visitFlag")
    @Expose
    public int visitFlag = 1;
    @SerializedName("srTaskPackageInfoVO")
    @Expose
    private TaskPackageInfoEntity mSrTaskPackageInfoVO;

    @SerializedName("rechargeUrl")
    @Expose
    private String mRechargeUrl;//话费充值url

    @SerializedName("address")
    @Expose
    private String mAddress;
    @SerializedName("startVisitTime")
    @Expose
    private String mStartVisitTime;
    /**
     * Filled from the key lastVisitTime, not visitTime, and exposed through getVisitTime and
     * setVisitTime.
     */
    @SerializedName("lastVisitTime")
    @Expose
    private String mVisitTime;
    @SerializedName("salerName")
    @Expose
    private String mSalerName;
    @SerializedName("status")
    @Expose
    private int mStatus;
    @SerializedName("storeCode")
    @Expose
    private String mStoreCode;
    @SerializedName("storeMobile")
    @Expose
    private String mStoreMobile;
    @SerializedName("storeName")
    @Expose
    private String mStoreName;
    /**
     * Filled from the key fileUrl and exposed through getStoreUrl and setStoreUrl.
     */
    @SerializedName("fileUrl")
    @Expose
    private String mStoreUrl;
    @SerializedName("srCode")
    @Expose
    private String mSrCode;
    /**
     * Mapped to int, so the dealerCode value must be a JSON number or numeric string; any other
     * text makes Gson throw for the whole object.
     */
    @SerializedName("dealerCode")
    @Expose
    private int mDealerCode;
    @SerializedName("storeId")
    @Expose
    private String mStoreId;
    @SerializedName("customerId")
    @Expose
    private String mCustomerId;
    /**
     * No constants for these int codes exist in this class; 0 is also what a missing key produces.
     */
    @SerializedName("taskStatus")
    @Expose
    private int mTaskStatus;
    @SerializedName("goingStatus")
    @Expose
    private int mGoingStatus;
    /**
     * Coordinates arrive as text, so callers parse them before doing any arithmetic.
     */
    @SerializedName("latitude")
    @Expose
    private String mLatitude;
    @SerializedName("longitude")
    @Expose
    private String mLongitude;
    @SerializedName("offlineSalerName")
    @Expose
    private String mOfflineSalerName;
    @SerializedName("hdhH5Url")
    @Expose
    private String mHdhUrl;
    /**
     * Public field that is also read through getTodayVisitId.
     */
    @SerializedName("todayVisitId")
    @Expose
    public String mTodayVisitId;

    private String mSubSrCustomerId;

    public int getStoreAvailabeCouponsCount() {
        return storeAvailabeCouponsCount;
    }

    public void setStoreAvailabeCouponsCount(int storeAvailabeCouponsCount) {
        this.storeAvailabeCouponsCount = storeAvailabeCouponsCount;
    }

    public int getSuggestOrderEnterStatus() {
        return mSuggestOrderEnterStatus;
    }

    public void setSuggestOrderEnterStatus(int suggestOrderEnterStatus) {
        mSuggestOrderEnterStatus = suggestOrderEnterStatus;
    }

    public long getCurrentVisitStoreCode() {
        return mCurrentVisitStoreCode;
    }

    public void setCurrentVisitStoreCode(long currentVisitStoreCode) {
        mCurrentVisitStoreCode = currentVisitStoreCode;
    }

    public String getCurrentVisitStoreName() {
        return mCurrentVisitStoreName;
    }

    public String getStoreCustomerId() {
        return mStoreCustomerId;
    }

    public void setStoreCustomerId(String storeCustomerId) {
        mStoreCustomerId = storeCustomerId;
    }

    //门店最后下单时间
    public String getLastOrderTime() {
        return mLastOrderTime;
    }

    public void setLastOrderTime(String lastOrderTime) {
        mLastOrderTime = lastOrderTime;
    }

    public String getEndVisitTime() {
        return mEndVisitTime;
    }

    public void setEndVisitTime(String endVisitTime) {
        mEndVisitTime = endVisitTime;
    }

    public String getBrandStoreCode() {
        return mBrandStoreCode;
    }

    /**
     * The parameter shares the field's name, so this. is required; without it the parameter would
     * be assigned to itself and the field would stay unchanged.
     */
    public void setBrandStoreCode(String mBrandStoreCode) {
        this.mBrandStoreCode = mBrandStoreCode;
    }

    public String getNetEaseAccount() {
        return mNetEaseAccount;
    }

    public void setNetEaseAccount(String netEaseAccount) {
        this.mNetEaseAccount = netEaseAccount;
    }

    public int getStoreRechargeStatus() {
        return mStoreRechargeStatus;
    }

    public String getBindDealerName() {
        return mBindDealerName;
    }

    public void setBindDealerName(String bindDealerName) {
        mBindDealerName = bindDealerName;
    }

    public String getBusType() {
        return mBusType;
    }

    public void setBusType(String busType) {
        mBusType = busType;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public long getStorePoiCode() {
        return mStorePoiCode;
    }

    public void setStorePoiCode(long storePoiCode) {
        mStorePoiCode = storePoiCode;
    }

    /**
     * Returns null when the payload had no orderCountVO object, so callers check for null before
     * reading counts.
     */
    public OrderCountEntity getOrderCountVO() {
        return mOrderCountVO;
    }

    public void setOrderCountVO(OrderCountEntity orderCountVO) {
        mOrderCountVO = orderCountVO;
    }

    /**
     * Null when srTaskPackageInfoVO was absent from the JSON.
     */
    public TaskPackageInfoEntity getSrTaskPackageInfoVO() {
        return mSrTaskPackageInfoVO;
    }

    public void setSrTaskPackageInfoVO(TaskPackageInfoEntity srTaskPackageInfoVO) {
        mSrTaskPackageInfoVO = srTaskPackageInfoVO;
    }

    public String getRechargeUrl() {
        return mRechargeUrl;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getStartVisitTime() {
        return mStartVisitTime;
    }

    public String getVisitTime() {
        return mVisitTime;
    }

    public void setVisitTime(String visitTime) {
        mVisitTime = visitTime;
    }

    public String getSalerName() {
        return mSalerName;
    }

    public void setSalerName(String salerName) {
        mSalerName = salerName;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public String getStoreCode() {
        return mStoreCode;
    }

    public void setStoreCode(String storeCode) {
        mStoreCode = storeCode;
    }

    public String getStoreMobile() {
        return mStoreMobile;
    }

    public void setStoreMobile(String storeMobile) {
        mStoreMobile = storeMobile;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public void setStoreName(String storeName) {
        mStoreName = storeName;
    }

    public String getStoreUrl() {
        return mStoreUrl;
    }

    public void setStoreUrl(String storeUrl) {
        mStoreUrl = storeUrl;
    }

    public String getSrCode() {
        return mSrCode;
    }

    public void setSrCode(String srCode) {
        mSrCode = srCode;
    }

    public int getDealerCode() {
        return mDealerCode;
    }

    public void setDealerCode(int dealerCode) {
        mDealerCode = dealerCode;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    public int getTaskStatus() {
        return mTaskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        mTaskStatus = taskStatus;
    }

    public int getGoingStatus() {
        return mGoingStatus;
    }

    public void setGoingStatus(int goingStatus) {
        mGoingStatus = goingStatus;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(String storeId) {
        mStoreId = storeId;
    }

    public String getOfflineSalerName() {
        return mOfflineSalerName;
    }

    public String getCreated() {
        return mCreated;
    }

    public String getHdhUrl() {
        return mHdhUrl;
    }

    public void setmHdhUrl(String url) {
        mHdhUrl = url;
    }

    public String getSubSrCustomerId() {
        return mSubSrCustomerId;
    }

    /**
     * The parameter shadows the field here too, so the this. qualifier is what makes the
     * assignment reach the field.
     */
    public void setSubSrCustomerId(String mSubSrCustomerId) {
        this.mSubSrCustomerId = mSubSrCustomerId;
    }

    /**
     * Public with getters but no setters, so writes go straight to the field.
     */
    @SerializedName("storeLabel")
    @Expose
    public String mStoreLabel;
    @SerializedName("storeLabelName")
    @Expose
    public String mStoreLabelName;
    public String getStoreLabel() {
        return mStoreLabel;
    }

    public String getStoreLabelName() {
        return mStoreLabelName;
    }

    /**
     * These four public fields carry no annotations: under an Expose-only Gson they hold only
     * values assigned in code, otherwise their Java names serve as JSON keys.
     */
    public String collectionPoints;// 代收点id
    public String collectionPointsName;// 代收点名称
    public String storeAreaRange;// 所辖区域范围id
    public String storeAreaRangeName;// 所辖区域范围名称
    @SerializedName("canOrderTo")
    @Expose
    public String canOrderTo;

    public String getTodayVisitId() {
        return mTodayVisitId;
    }
    /**
     * Read-only apart from deserialization: there is no setter and the field is private.
     */
    @SerializedName("businessLicenseMsg")
    @Expose
    private String mBusinessLicenseMsg;
    public String getBusinessLicenseMsg() {
        return mBusinessLicenseMsg;
    }

    /**
     * Non-static inner class, so each instance has an implicit field for its enclosing store
     * entity, and Java serialization writes that field along with the counts. Every count stays 0
     * when its key is missing.
     */
    public class OrderCountEntity implements Serializable {
        @SerializedName("confirmOrderCount")
        @Expose
        private int mConfirmOrderCount;
        //月采购款订单数
        @SerializedName("monthOrderCount")
        @Expose
        private int mMonthOrderCount;
        //订单总数
        @SerializedName("orderCountTotal")
        @Expose
        private int mOrderCountTotal;
        //待确认订单数量
        @SerializedName("orderToBeConfirmedCount")
        @Expose
        private int mOrderToBeConfirmedCount;
        //未完成订单数量
        @SerializedName("unfinishOrderCount")
        @Expose
        private int mUnfinishOrderCount;

        public int getConfirmOrderCount() {
            return mConfirmOrderCount;
        }

        public void setConfirmOrderCount(int confirmOrderCount) {
            mConfirmOrderCount = confirmOrderCount;
        }

        //月采购款订单数
        public int getMonthOrderCount() {
            return mMonthOrderCount;
        }

        //月采购款订单数
        public void setMonthOrderCount(int monthOrderCount) {
            mMonthOrderCount = monthOrderCount;
        }

        //订单总数
        public int getOrderCountTotal() {
            return mOrderCountTotal;
        }

        //订单总数
        public void setOrderCountTotal(int orderCountTotal) {
            mOrderCountTotal = orderCountTotal;
        }

        //待确认订单数量
        public int getOrderToBeConfirmedCount() {
            return mOrderToBeConfirmedCount;
        }

        //未完成订单数量
        public int getUnfinishOrderCount() {
            return mUnfinishOrderCount;
        }

    }

    /**
     * Also non-static. taskReward is a double so fractional rewards keep their decimals, and
     * taskCount has a getter but no setter.
     */
    public class TaskPackageInfoEntity implements Serializable {
        @SerializedName("endTime")
        @Expose
        private String mEndTime;

        @SerializedName("taskPackageName")
        @Expose
        private String mTaskPackageName;
        @SerializedName("taskReward")
        @Expose
        private double mTaskReward;
        @SerializedName("taskType")
        @Expose
        private String mTaskType;
        @SerializedName("taskCount")
        @Expose
        private int mTaskCount;

        public String getEndTime() {
            return mEndTime;
        }

        public void setEndTime(String endTime) {
            mEndTime = endTime;
        }

        public String getTaskPackageName() {
            return mTaskPackageName;
        }

        public void setTaskPackageName(String taskPackageName) {
            mTaskPackageName = taskPackageName;
        }

        public double getTaskReward() {
            return mTaskReward;
        }

        public void setTaskReward(double taskReward) {
            mTaskReward = taskReward;
        }

        public String getTaskType() {
            return mTaskType;
        }

        public void setTaskType(String taskType) {
            mTaskType = taskType;
        }

        public int getTaskCount() {
            return mTaskCount;
        }

    }

}
