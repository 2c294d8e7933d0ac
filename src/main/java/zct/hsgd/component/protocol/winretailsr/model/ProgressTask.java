/*
 * Gson model of one task with progress targets: a title, sub-type, remark, action code and integer
 * action type, current and final targets, and start and end times. Targets and times stay as
 * unparsed strings, so callers must parse them before comparing progress or checking a time
 * window, and any absent key gives null. Every field is a String or an int, so Serializable lets
 * an instance pass through Java serialization.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProgressTask implements Serializable {

    @Expose
    @SerializedName("remark")
    private String mRemark;
    @Expose
    @SerializedName("subType")
    private String mSubType;
    @Expose
    @SerializedName("title")
    private String mTitle;
    @Expose
    @SerializedName("actionType")
    private int mActionType;
    @Expose
    @SerializedName("actionCode")
    private String mActionCode;
    @Expose
    @SerializedName("currentTarget")
    private String mCurrentTarget;
    @Expose
    @SerializedName("finalTarget")
    private String mFinalTarget;
    @Expose
    @SerializedName("startTime")
    private String mStartTime;
    @Expose
    @SerializedName("endTime")
    private String mEndTime;

    public String getStartTime() {
        return mStartTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubType() {
        return mSubType;
    }

    public String getRemark() {
        return mRemark;
    }

    public int getActionType() {
        return mActionType;
    }

    public String getActionCode() {
        return mActionCode;
    }

    public String getCurrentTarget() {
        return mCurrentTarget;
    }

    public String getFinalTarget() {
        return mFinalTarget;
    }
}
