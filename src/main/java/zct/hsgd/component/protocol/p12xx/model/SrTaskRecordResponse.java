/*
 * Reads one task record from a JSON object into string fields: task type, store name, order or
 * task number, start and end times, reward, level, task name, display flag, two descriptions, an
 * audit note and image URLs. Every value is taken once in the constructor; afterwards getters
 * return it, and most fields also have setters that overwrite it.
 */
package zct.hsgd.component.protocol.p12xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SrTaskRecordResponse {
    private String mTaskType; //--任务类型
    private String mSalerName; //--门店名字
    private String mOrderNo; //--订单号/任务号
    private String mCreateTime; //--接任务时间
    private String mCompleteTime; //--完成时间
    private String mRewardMoney; //--奖励金钱
    private String mLevelRewarding; //--等级
    private String mTaskName; //--任务名
    private String mExhibitFlag; //--是否陈列
    /**
     * Null when the reply has no "img" array; otherwise it holds one entry per array element, in
     * array order.
     */
    private List<String> mImgList; //--图片信息
    private String mTaskDesc; //--描述
    /**
     * Read from "auditIdea"; only a getter is offered, so it cannot be changed after construction.
     */
    private String mAuditIdea;
    private String mLocalDesc; //--描述

    /**
     * Every scalar field comes through optString, so a missing key yields an empty string rather
     * than null or an exception, and numeric values such as the reward stay in text form.
     */
    public SrTaskRecordResponse(JSONObject jsonObject) {
        this.mTaskType = jsonObject.optString("taskType"); //--任务类型
        this.mSalerName = jsonObject.optString("poiName"); //--门店名称

        this.mOrderNo = jsonObject.optString("orderNo"); //--订单号/任务号
        this.mCreateTime = jsonObject.optString("createdTime"); //--接任务时间
        this.mCompleteTime = jsonObject.optString("endTime"); //--完成时间
        this.mRewardMoney = jsonObject.optString("rewarding"); //--奖励金钱
        this.mTaskName = jsonObject.optString("taskName"); //--任务名
        this.mLevelRewarding = jsonObject.optString("levelRewarding"); //--等级
        this.mExhibitFlag = jsonObject.optString("exhibitFlag"); //--是否陈列
        // mTaskDesc and mLocalDesc are separate descriptions taken from different keys,
        // "activityDesc" and "localeDesc".
        this.mTaskDesc = jsonObject.optString("activityDesc"); //--描述
        this.mLocalDesc = jsonObject.optString("localeDesc"); //--描述
        this.mAuditIdea = jsonObject.optString("auditIdea");

        // optJSONArray returns null when "img" is absent or not an array; the constructor then
        // returns early and mImgList stays null, so callers of getImgList must test for null.
        JSONArray jsonArray = jsonObject.optJSONArray("img"); //--图片信息
        if (jsonArray==null){
            return;
        }
        this.mImgList =new ArrayList<String>();
        // Each index is read with optString, so an array of three URLs gives a list of three
        // entries in the same order.
        for (int i =0; i<jsonArray.length(); i++){
            String url=jsonArray.optString(i);
            mImgList.add(url);
        }

    }

    public String getTaskType() {
        return mTaskType;
    }

    public void setTaskType(String mTaskType) {
        this.mTaskType = mTaskType;
    }

    public String getSalerName() {
        return mSalerName;
    }

    public void setSalerName(String mSalerName) {
        this.mSalerName = mSalerName;
    }

    public String getOrderNo() {
        return mOrderNo;
    }

    public void setOrderNo(String mOrderNo) {
        this.mOrderNo = mOrderNo;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    public String getCompleteTime() {
        return mCompleteTime;
    }

    public void setCompleteTime(String mCompleteTime) {
        this.mCompleteTime = mCompleteTime;
    }

    public String getRewardMoney() {
        return mRewardMoney;
    }

    public void setRewardMoney(String mRewardMoney) {
        this.mRewardMoney = mRewardMoney;
    }

    public String getLevelRewarding() {
        return mLevelRewarding;
    }

    public void setLevelRewarding(String mLevelRewarding) {
        this.mLevelRewarding = mLevelRewarding;
    }

    public String getTaskName() {
        return mTaskName;
    }

    public void setTaskName(String mTaskName) {
        this.mTaskName = mTaskName;
    }

    public String getExhibitFlag() {
        return mExhibitFlag;
    }

    public void setExhibitFlag(String mExhibitFlag) {
        this.mExhibitFlag = mExhibitFlag;
    }

    public List<String> getImgList() {
        return mImgList;
    }

    public void setImgList(List<String> mImgList) {
        this.mImgList = mImgList;
    }

    public String getTaskDesc() {
        return mTaskDesc;
    }
    public String getLocalDesc() {
        return mLocalDesc;
    }
    public String getAuditIdea() {
        return mAuditIdea;
    }
}
