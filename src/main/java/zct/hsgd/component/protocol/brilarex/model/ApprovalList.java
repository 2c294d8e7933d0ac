/*
 * One row of the brand-activity approval list that ActivityPojo carries under "data", mapped by
 * Gson from six string keys, each with a plain getter and setter.
 */
package zct.hsgd.component.protocol.brilarex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApprovalList {
    @Expose
    @SerializedName("activityId")
    private String mActivityId;

    /**
     * detailUrl is passed through unchanged, and callers that open it must handle null when the
     * key is absent.
     */
    @Expose
    @SerializedName("detailUrl")
    private String mDetailUrl;

    @Expose
    @SerializedName("activityName")
    private String mActivityName;

    /**
     * auditTime is kept as the raw string from JSON; no date parsing or format check happens here.
     */
    @Expose
    @SerializedName("auditTime")
    private String mAuditTime;

    @Expose
    @SerializedName("organizationRel")
    private String mOrganizationRel;

    @Expose
    @SerializedName("sendPerson")
    private String mSendPerson;

    /**
     * Every getter returns null for a key missing from the response, because Gson leaves absent
     * fields unset.
     */
    public String getActivityId() {
        return mActivityId;
    }

    public void setActivityId(String activityId) {
        mActivityId = activityId;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        mDetailUrl = detailUrl;
    }

    public String getActivityName() {
        return mActivityName;
    }

    public void setActivityName(String activityName) {
        mActivityName = activityName;
    }

    public String getAuditTime() {
        return mAuditTime;
    }

    public void setAuditTime(String auditTime) {
        mAuditTime = auditTime;
    }

    public String getOrganizationRel() {
        return mOrganizationRel;
    }
    public void setOrganizationRel(String organizationRel) {
        mOrganizationRel = organizationRel;
    }

    public String getSendPerson() {
        return mSendPerson;
    }

    public void setSendPerson(String sendPerson) {
        mSendPerson = sendPerson;
    }
}
