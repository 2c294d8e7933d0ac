/*
 * Behaviour-tracking record that is both a database entity, through BaseEntity and the id key, and
 * a Gson payload. Every field except id carries @Expose and @SerializedName, so a Gson that
 * honours @Expose writes only those fields, under the shown keys, and leaves the row id out. All
 * values, times and coordinates included, are strings, so their format is set by whoever fills
 * them in. The h5Event and branchName setters return this for chaining while the rest return void,
 * and clone copies a filled-in record so the copy can be varied.
 */
package zct.hsgd.winbase.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.winbase.libadapter.windb.DBPrimaryKey;
import zct.hsgd.winbase.zctdb.BaseEntity;

/**
 * h5Event:h5事件的具体内容
 * eventCode:事件编码
 * eventName:beheve的事件名称
 * eventStatus:beheve的状态
 * pageFc:页面类型：页面大页面，弹框DIALOG，视图VIEW
 * pageType:页面类型，区分是原生还是H5
 * pageId:页面Id
 * pageTreeCode:页面树形编码,区分页面间关系，多个页面间跳转控件统计
 * pageName:页面名称 跳转目标页 （目标页面的名称）
 * pageModule: 模块
 * latitude:纬度
 * longitude:经度
 * activityId:活动id
 */
@Keep
public class BehModel extends BaseEntity implements Cloneable {
    @DBPrimaryKey(isAutoAdd = true)
    private int id;//数据库id
    @Expose
    @SerializedName("eventCode")
    private String mEventCode;
    @Expose
    @SerializedName("eventName")
    private String mEventName;
    @Expose
    @SerializedName("eventStatus")
    private String mEventStatus;
    /**
     * pageFc and pageType are free-form strings; no set of allowed values is enforced here.
     */
    @Expose
    @SerializedName("pageFc")
    private String mPageFc;
    @Expose
    @SerializedName("pageType")
    private String mPageType;
    @Expose
    @SerializedName("pageId")
    private String mPageId;
    /**
     * Start and end times are kept as given text; nothing here parses them or checks that the end
     * follows the start.
     */
    @Expose
    @SerializedName("pageStartTime")
    private String mPageStartTime;
    @Expose
    @SerializedName("pageTreeCode")
    private String mPageTreeCode;
    @Expose
    @SerializedName("pageEndTime")
    private String mPageEndTime;
    @Expose
    @SerializedName("pageName")
    private String mPageName;
    /**
     * Coordinates are plain strings, so no range or numeric check is applied to latitude or
     * longitude.
     */
    @Expose
    @SerializedName("latitude")
    private String mLatitude;
    @Expose
    @SerializedName("longitude")
    private String mLongitude;
    @Expose
    @SerializedName("activityId")
    private String mActivityId;
    @Expose
    @SerializedName("pagePath")
    private String mPagePath;

    /**
     * Reads branchName, which is declared further down; a method may refer to an instance field
     * declared after it.
     */
    public String getBranchName() {
        return branchName;
    }

    /**
     * Returns this so the call can be chained, unlike most setters in this class.
     */
    public BehModel setBranchName(String branchName) {
        this.branchName = branchName;
        return this;
    }

    @Expose
    @SerializedName("pageModule")
    private String mPageModule;
    @Expose
    @SerializedName("pageControl")
    private String mPageControl;
    /**
     * pageParam and pageReferrer have setters but no getters, so once set they are read only
     * through JSON serialization or toString.
     */
    @Expose
    @SerializedName("pageParam")
    private String mPageParam;
    @Expose
    @SerializedName("pageReferrer")
    private String mPageReferrer;

    /**
     * Carries the H5 event content as one opaque string; it is not parsed here.
     */
    @Expose
    @SerializedName("h5Event")
    private String h5Event;

    @Expose
    @SerializedName("branchName")
    private String branchName;

    public String getH5Event() {
        return h5Event;
    }

    public BehModel setH5Event(String h5Event) {
        this.h5Event = h5Event;
        return this;
    }

    public int getId() {
        return id;
    }

    /**
     * Same value as getId; both return the database row key.
     */
    public int getDbId() {
        return id;
    }

    public String getPageId() {
        return mPageId;
    }

    public String getPageFc() {
        return mPageFc;
    }

    public String getPageType() {
        return mPageType;
    }

    public String getPagePath() {
        return mPagePath;
    }

    public String getPageEndTime() {
        return mPageEndTime;
    }

    public String getPageTreeCode() {
        return mPageTreeCode;
    }

    public String getPageStartTime() {
        return mPageStartTime;
    }

    public String getEventName() {
        return mEventName;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public String getActivityId() {
        return mActivityId;
    }

    /**
     * Event code, name and status map to the eventCode, eventName and eventStatus JSON keys;
     * eventStatus has no getter.
     */
    public void setEventCode(String eventCode) {
        mEventCode = eventCode;
    }

    public void setEventName(String eventName) {
        mEventName = eventName;
    }

    public void setEventStatus(String eventStatus) {
        mEventStatus = eventStatus;
    }

    public void setPageFc(String pageFc) {
        mPageFc = pageFc;
    }

    public void setPageType(String pageType) {
        mPageType = pageType;
    }

    public void setPageId(String pageId) {
        mPageId = pageId;
    }

    public void setPagePath(String pagePath) {
        mPagePath = pagePath;
    }

    public void setPageStartTime(String pageStartTime) {
        mPageStartTime = pageStartTime;
    }

    public void setPageTreeCode(String pageTreeCode) {
        mPageTreeCode = pageTreeCode;
    }

    public void setPageEndTime(String pageEndTime) {
        mPageEndTime = pageEndTime;
    }

    public void setPageName(String pageName) {
        mPageName = pageName;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public String getEventCode() {
        return mEventCode;
    }

    public String getPageName() {
        return mPageName;
    }

    public void setActivityId(String activityId) {
        mActivityId = activityId;
    }

    public String getPageModule() {
        return mPageModule;
    }

    public void setPageModule(String pageModule) {
        mPageModule = pageModule;
    }

    public String getPageControl() {
        return mPageControl;
    }

    public void setPageControl(String pageControl) {
        mPageControl = pageControl;
    }

    public void setPageParam(String pageParam) {
        mPageParam = pageParam;
    }

    public void setPageReferrer(String pageReferrer) {
        mPageReferrer = pageReferrer;
    }


    @Override
    public BehModel clone() throws CloneNotSupportedException {
        return (BehModel) super.clone();
    }

    @Override
    public String toString() {
        // Lists every field except id; a field that was never set prints as null.
        return "BehModel{" +
                ", mEventCode='" + mEventCode + '\'' +
                ", mEventName='" + mEventName + '\'' +
                ", mEventStatus='" + mEventStatus + '\'' +
                ", mPageFc='" + mPageFc + '\'' +
                ", mPageType='" + mPageType + '\'' +
                ", mPageId='" + mPageId + '\'' +
                ", mPagePath='" + mPagePath + '\'' +
                ", mPageStartTime='" + mPageStartTime + '\'' +
                ", mPageTreeCode='" + mPageTreeCode + '\'' +
                ", mPageEndTime='" + mPageEndTime + '\'' +
                ", mPageName='" + mPageName + '\'' +
                ", mLatitude='" + mLatitude + '\'' +
                ", mLongitude='" + mLongitude + '\'' +
                ", mActivityId='" + mActivityId + '\'' +
                ", mPageModule='" + mPageModule + '\'' +
                ", mPageControl='" + mPageControl + '\'' +
                ", mPageParam='" + mPageParam + '\'' +
                ", mPageReferrer='" + mPageReferrer + '\'' +
                ", H5Event='" + h5Event + '\'' +
                ", branchName='" + branchName + '\'' +
                '}';
    }
}
