/*
 * Carries one task from the server: ids and type codes, brand name and image paths, activity name
 * and description, reward type and amount, day and end times, status, dealer id and reward status,
 * brand code, rule type and package kind. The JSON constructor fills all nineteen fields in one
 * pass with the opt readers, so absent keys never throw. The empty constructor with setters builds
 * an instance field by field, and toString lists all nineteen fields.
 */
package zct.hsgd.component.protocol.p12xx.model;

import org.json.JSONObject;

public class TaskInfo {
    private int mTaskId; //任务id
    private int mTaskType;//任务类型
    private String mTaskTypeName;//任务类型名称
    private String mOrderType;
    private String mBrandName;//品牌
    private String mBrandPicPath;//图片路径
    /**
     * Both image fields come straight from their own keys; this class never builds one from the
     * other.
     */
    private String mBrandImgUrl;//图片完整路径
    private String mActivityDesc;//活动描述
    private int mTaskRewardType;//任务奖励类型
    /**
     * Stored as a double, so a reward of 2.5 keeps its fraction; a missing "taskReward" gives NaN
     * rather than 0.
     */
    private double mTaskReward;//任务奖励金额
    /**
     * Read with optLong, so values beyond the int range are kept whole; a missing key gives 0, as
     * it does for mEndTime.
     */
    private long mDayTime;//天时间
    private int mStatus;//任务状态
    private long mEndTime;//任务过期时间
    private String mActivityName; //活动名称
    private String mDealerId;//经销商标识
    private String mBrandCode; //品牌代码
    private int mDealerRewardStatus;//经销商奖励状态
    private int mRuleType; //规则类型
    private String mPackageKind; //包体类型

    public TaskInfo() {
    }

    /**
     * Each key fills the field with the matching name. Missing int and long keys give 0 and
     * missing strings give "", so a sparse reply yields a partly zeroed task instead of an
     * exception. optInt also converts a numeric string, so "7" under "taskId" becomes 7.
     */
    public TaskInfo(JSONObject jsonObject) {
        this.mTaskId = jsonObject.optInt("taskId");
        this.mTaskType = jsonObject.optInt("taskType");
        this.mTaskTypeName = jsonObject.optString("taskTypeName");
        this.mOrderType = jsonObject.optString("orderType");
        this.mBrandName = jsonObject.optString("brandName");
        this.mBrandPicPath = jsonObject.optString("brandPicPath");
        this.mBrandImgUrl = jsonObject.optString("brandImgUrl");

        this.mActivityDesc = jsonObject.optString("activityDesc");
        this.mTaskRewardType = jsonObject.optInt("taskRewardType");
        this.mTaskReward = jsonObject.optDouble("taskReward");
        this.mDayTime = jsonObject.optLong("dayTime");
        this.mStatus = jsonObject.optInt("status");
        this.mEndTime = jsonObject.optLong("endTime");
        
        this.mActivityName = jsonObject.optString("activityName");
        this.mDealerId = jsonObject.optString("dealerId");
        this.mBrandCode = jsonObject.optString("brandCode");
        this.mDealerRewardStatus = jsonObject.optInt("dealerRewardStatus");
        this.mRuleType = jsonObject.optInt("ruleType");
        this.mPackageKind = jsonObject.optString("packageKind");

    }

    public int getTaskId() {
        return mTaskId;
    }

    public void setTaskId(int mTaskId) {
        this.mTaskId = mTaskId;
    }

    public int getTaskType() {
        return mTaskType;
    }

    public void setTaskType(int mTaskType) {
        this.mTaskType = mTaskType;
    }

    public String getTaskTypeName() {
        return mTaskTypeName;
    }

    public void setTaskTypeName(String mTaskTypeName) {
        this.mTaskTypeName = mTaskTypeName;
    }

    public String getOrderType() {
        return mOrderType;
    }

    public void setOrderType(String mOrderType) {
        this.mOrderType = mOrderType;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String mBrandName) {
        this.mBrandName = mBrandName;
    }

    public String getBrandPicPath() {
        return mBrandPicPath;
    }

    public void setBrandPicPath(String mBrandPicPath) {
        this.mBrandPicPath = mBrandPicPath;
    }

    public String getBrandImgUrl() {
        return mBrandImgUrl;
    }

    public void setBrandImgUrl(String mBrandImgUrl) {
        this.mBrandImgUrl = mBrandImgUrl;
    }

    public String getActivityDesc() {
        return mActivityDesc;
    }

    public void setActivityDesc(String mActivityDesc) {
        this.mActivityDesc = mActivityDesc;
    }

    public int getTaskRewardType() {
        return mTaskRewardType;
    }

    public void setTaskRewardType(int mTaskRewardType) {
        this.mTaskRewardType = mTaskRewardType;
    }

    public double getTaskReward() {
        return mTaskReward;
    }

    public void setTaskReward(double mTaskReward) {
        this.mTaskReward = mTaskReward;
    }

    public long getDayTime() {
        return mDayTime;
    }

    public void setDayTime(long mDayTime) {
        this.mDayTime = mDayTime;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setEndTime(long mEndTime) {
        this.mEndTime = mEndTime;
    }
    /**
     * Of all the getters, only getActivityName maps null to "". This matters for tasks built with
     * the empty constructor or given null through the setter, because a task built from JSON
     * already holds "" when the key is absent.
     */
    public String getActivityName() {
        return this.mActivityName == null ? "" : this.mActivityName;
    }
    public void setActivityName(String mActivityName) {
        this.mActivityName = mActivityName;
    }

    /**
     * Dealer id and brand code are returned as stored, so they are null on an instance made with
     * the empty constructor and never set.
     */
    public String getDealerId() {
        return this.mDealerId;
    }
    public void setDealerId(String mDealerId) {
        this.mDealerId = mDealerId;
    }

    public String getBrandCode() {
        return this.mBrandCode;
    }
    public void setBrandCode(String mBrandCode) {
        this.mBrandCode = mBrandCode;
    }

    /**
     * dealerRewardStatus and ruleType read 0 both when the key is missing and on an
     * empty-constructed task, so 0 does not tell the two cases apart.
     */
    public int getDealerRewardStatus() {
        return this.mDealerRewardStatus;
    }
    public void setDealerRewardStatus(int mDealerRewardStatus) {
        this.mDealerRewardStatus = mDealerRewardStatus;
    }


    public int getRuleType() {
        return this.mRuleType;
    }
    public void setRuleType(int mRuleType) {
        this.mRuleType = mRuleType;
    }

    public String getPackageKind() {
        return this.mPackageKind;
    }
    public void setPackageKind(String mPackageKind) {
        this.mPackageKind = mPackageKind;
    }






    @Override
    public String toString() {
        // Most labels drop the m prefix, but endTime and activityName keep it as mEndTime and
        // mActivityName, which matters when searching printed output.
        return "TaskInfo{" +
                "taskId=" + mTaskId +
                "taskType=" + mTaskType +
                ", taskTypeName='" + mTaskTypeName + '\'' +
                ", orderType='" + mOrderType + '\'' +
                ", brandName='" + mBrandName + '\'' +
                ", brandPicPath='" + mBrandPicPath + '\'' +
                ", brandImgUrl='" + mBrandImgUrl + '\'' +
                ", activityDesc='" + mActivityDesc + '\'' +
                ", taskRewardType=" + mTaskRewardType +
                ", taskReward=" + mTaskReward +
                ", dayTime=" + mDayTime +
                ", status=" + mStatus +
                ", mEndTime=" + mEndTime +
                ", mActivityName=" + mActivityName +
                ", dealerId=" + mDealerId +
                ", brandCode=" + mBrandCode +
                ", dealerRewardStatus=" + mDealerRewardStatus +
                ", ruleType=" + mRuleType +
                ", packageKind=" + mPackageKind +
                '}';
    }
}
