/*
 * Holds the summary of a store visit parsed by Gson on top of BaseListPojo. It carries the start,
 * end and leave times, visit id, completed task count, remaining plans, store image, remark,
 * face-check fields, and the visit duration split into hours, minutes and seconds. Most values
 * arrive as strings and are returned untouched; only leaveTime is a long. Some fields are public
 * with no accessor while others are private with a getter only, so read each one the way it is
 * declared.
 */
package zct.hsgd.component.protocol.p9xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.component.protocol.huitv.model.BaseListPojo;

public class M98027Response extends BaseListPojo{

    @Expose
    @SerializedName("endTime")
    private String mEndTime;

    @Expose
    @SerializedName("totalCompletedTask")
    private String mTotalCompletedTask;

    @Expose
    @SerializedName("storeImg")
    private String mStoreImg;

    @Expose
    @SerializedName("remark")
    private String mRemark;

    /**
     * faceType, mFace and mFaceUrl are public with no getter, so callers read these fields
     * directly.
     */
    @Expose
    @SerializedName("faceType")
    public String faceType;

    @Expose
    @SerializedName("face")
    public String mFace;

    @Expose
    @SerializedName("startTime")
    private String mStartTime;

    /**
     * The only numeric time in this class. Its unit is whatever the server sends, and it defaults
     * to 0 when the key is absent.
     */
    @Expose
    @SerializedName("leaveTime")
    private long mLeaveTime;

    @Expose
    @SerializedName("faceUrl")
    public String mFaceUrl;

    @Expose
    @SerializedName("visitId")
    private String mVisitId;

    /**
     * Visit duration arrives as three separate strings under visitingHours, visitingMinutes and
     * visitingSeconds. Callers combine them, for example "1", "5" and "30" for 1 h 5 min 30 s.
     */
    @Expose
    @SerializedName("visitingHours")
    private String mHours;

    @Expose
    @SerializedName("visitingMinutes")
    private String mMinutes;

    @Expose
    @SerializedName("visitingSeconds")
    private String mSecond;

    @Expose
    @SerializedName("remainingPlans")
    private String mRemainingPlans;


    public String getHours() {
        return mHours;
    }

    public void setHours(String hours) {
        this.mHours = hours;
    }

    public String getMinutes() {
        return mMinutes;
    }

    public void setMinutes(String minutes) {
        this.mMinutes = minutes;
    }

    public String getSecond() {
        return mSecond;
    }

    public void setSecond(String second) {
        this.mSecond = second;
    }

    public String getTotalCompletedTask() {
        return mTotalCompletedTask;
    }

    public void setTotalCompletedTask(String totalCompletedTask) {
        this.mTotalCompletedTask = totalCompletedTask;
    }

    public String getRemainingPlans() {
        return mRemainingPlans;
    }

    public void setRemainingPlans(String remainingPlans) {
        this.mRemainingPlans = remainingPlans;
    }

    /**
     * Start time, store image, remark, visit id, leave time and end time have getters but no
     * setters, so only parsing fills them.
     */
    public String getStartTime() {
        return mStartTime;
    }

    public String getStoreImg() {
        return mStoreImg;
    }

    public String getRemark() {
        return mRemark;
    }

    public String getVisitId() {
        return mVisitId;
    }

    public long getLeaveTime() {
        return mLeaveTime;
    }

    public String getEndTime() {
        return mEndTime;
    }
}
