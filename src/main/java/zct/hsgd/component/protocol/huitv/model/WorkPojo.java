/*
 * Holds one video work parsed by Gson from a response entry. Each field is bound to its JSON key
 * by @SerializedName and marked with @Expose. Every field is kept as a String, including counts,
 * bonus amounts, yes/no flags and timestamps, so any numeric or date handling is left to callers.
 * The class implements ITvListAdapterIml, and the overridden getters are what list code reads
 * through that interface. Some of those getters are aliases: getVideoId reads the same field as
 * getId, and getAuthorHeadImg reads the same field as getHeadImg.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.component.protocol.huitv.interfaces.ITvListAdapterIml;

/**
 * 作品信息返回
 */
public class WorkPojo implements ITvListAdapterIml {

    /**
     * id : b366ab3983584820b8f8ed0adbecd5d1
     */
    @Expose
    @SerializedName("id")
    private String mId;
    /**
     * videoName : 开始法法热6fr
     */
    @Expose
    @SerializedName("videoName")
    private String mVideoName;
    /**
     * Image reference for the video, filled from "videoImg" and handed out unchanged by the
     * interface getter getVideoImg.
     */
    @Expose
    @SerializedName("videoImg")
    private String mVideoImg;
    /**
     * authorCode : 121
     */
    @Expose
    @SerializedName("authorCode")
    private String mAuthorCode;
    /**
     * videoDuration : ssdfs
     */
    @Expose
    @SerializedName("videoDuration")
    private String mVideoDuration;
    /**
     * videoDesc : fbfddgddfgfd guydfhdBarbarian fd
     */
    @Expose
    @SerializedName("videoDesc")
    private String mVideoDesc;
    /**
     * videoStatus : 0
     */
    @Expose
    @SerializedName("videoStatus")
    private String mVideoStatus;
    /**
     * demandId : 12932343254554
     */
    @Expose
    @SerializedName("demandId")
    private String mDemandId;
    /**
     * bannerRecommend : 0
     */
    @Expose
    @SerializedName("bannerRecommend")
    private String mBannerRecommend;
    /**
     * bannerStartTime : 1970-01-01 08:00:00
     */
    @Expose
    @SerializedName("bannerStartTime")
    private String mBannerStartTime;
    /**
     * bannerEndTime : 1970-01-01 08:00:00
     */
    @Expose
    @SerializedName("bannerEndTime")
    private String mBannerEndTime;
    /**
     * listRecommend : 1
     */
    @Expose
    @SerializedName("listRecommend")
    private String mListRecommend;
    /**
     * displaySaleRegion : 鞍山市
     */
    @Expose
    @SerializedName("displaySaleRegion")
    private String mDisplaySaleRegion;
    /**
     * sortTime : 1970-01-01 08:00:00
     */
    @Expose
    @SerializedName("sortTime")
    private String mSortTime;
    /**
     * created : 1970-01-01 08:00:00
     */
    @Expose
    @SerializedName("created")
    private String mCreated;
    /**
     * createdBy : 0
     */
    @Expose
    @SerializedName("createdBy")
    private String mCreatedBy;
    /**
     * updated : 1970-01-01 08:00:00
     */
    @Expose
    @SerializedName("updated")
    private String mUpdated;
    /**
     * updatedBy : 0
     */
    @Expose
    @SerializedName("updatedBy")
    private String mUpdatedBy;
    /**
     * minBonus : 5
     */
    @Expose
    @SerializedName("minBonus")
    private String mMinBonus;
    /**
     * maxBonus : 10
     */
    @Expose
    @SerializedName("maxBonus")
    private String mMaxBonus;
    /**
     * rewardStartTime : 1970-01-01 08:00:00
     */
    @Expose
    @SerializedName("rewardStartTime")
    private String mRewardStartTime;
    /**
     * rewardEndTime : 23:17:00
     */
    @Expose
    @SerializedName("rewardEndTime")
    private String mRewardEndTime;
    /**
     * playCount : 1000
     */
    @Expose
    @SerializedName("playCount")
    private String mPlayCount;
    /**
     * videoLikeNum : 100
     */
    @Expose
    @SerializedName("videoLikeNum")
    private String mVideoLikeNum;
    /**
     * videoIsLike : 是
     */
    @Expose
    @SerializedName("videoIsLike")
    private String mVideoIsLike;
    /**
     * videoIsCollection : 否
     */
    @Expose
    @SerializedName("videoIsCollection")
    private String mVideoIsCollection;
    /**
     * videoIsReward : 是
     */
    @Expose
    @SerializedName("videoIsReward")
    private String mVideoIsReward;
    /**
     * authorIsFollow : 否
     */
    @Expose
    @SerializedName("authorIsFollow")
    private String mAuthorIsFollow;
    /**
     * videoCollectionNum : 1
     */
    @Expose
    @SerializedName("videoCollectionNum")
    private String mVideoCollectionNum;
    /**
     * Filled from "userNickName" and read through the interface getter getUserNickName; its setter
     * sits near the end of the class rather than beside that getter.
     */
    @Expose
    @SerializedName("userNickName")
    private String mUserNickName;
    /**
     * Filled from "headImg"; getHeadImg and the interface getter getAuthorHeadImg both return this
     * one field, so a value set through setHeadImg shows up in both.
     */
    @Expose
    @SerializedName("headImg")
    private String mHeadImg;
    @Expose
    @SerializedName("videoFileName")
    private String mVideoFileName;
    /**
     * saleRegionName : 陕西
     */
    @Expose
    @SerializedName("saleRegionName")
    private String mSaleRegionName;
    /**
     * Raw text from "poiStatus", returned unchanged by getPoiStatus; this class never interprets
     * its values.
     */
    @Expose
    @SerializedName("poiStatus")
    private String mPoiStatus;
    /**
     * Activity id from "secondKillActivityId", exposed to list code through the interface getter;
     * it stays null when the key is missing from the JSON.
     */
    @Expose
    @SerializedName("secondKillActivityId")
    private String mSecondKillActivityId;


    /**
     * Returns the raw id. getVideoId reads the same field, so the two always agree, even after
     * setId.
     */
    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    /**
     * Interface getter for the title; returns null when "videoName" was absent from the response.
     */
    @Override
    public String getVideoName() {
        return mVideoName;
    }

    /**
     * Interface getter for the nickname parsed from "userNickName".
     */
    @Override
    public String getUserNickName() {
        return mUserNickName;
    }

    public void setVideoName(String mVideoName) {
        this.mVideoName = mVideoName;
    }

    /**
     * The list interface's name for the id: it reads mId, so for every instance it returns exactly
     * what getId returns.
     */
    @Override
    public String getVideoId() {
        return mId;
    }

    @Override
    public String getVideoImg() {
        return mVideoImg;
    }

    /**
     * Maps the interface's author head image onto the headImg field, because the class keeps no
     * separate author image field.
     */
    @Override
    public String getAuthorHeadImg() {
        return mHeadImg;
    }

    public void setVideoImg(String mVideoImg) {
        this.mVideoImg = mVideoImg;
    }

    /**
     * Interface getter for the author code, kept as text even when the value looks numeric.
     */
    @Override
    public String getAuthorCode() {
        return mAuthorCode;
    }

    public void setAuthorCode(String mAuthorCode) {
        this.mAuthorCode = mAuthorCode;
    }

    public String getVideoDuration() {
        return mVideoDuration;
    }

    public void setVideoDuration(String mVideoDuration) {
        this.mVideoDuration = mVideoDuration;
    }

    public String getVideoDesc() {
        return mVideoDesc;
    }

    public void setVideoDesc(String mVideoDesc) {
        this.mVideoDesc = mVideoDesc;
    }

    /**
     * Status is returned as text, so callers must compare strings such as "0" rather than
     * integers.
     */
    @Override
    public String getVideoStatus() {
        return mVideoStatus;
    }

    public void setVideoStatus(String mVideoStatus) {
        this.mVideoStatus = mVideoStatus;
    }

    public String getDemandId() {
        return mDemandId;
    }

    public void setDemandId(String mDemandId) {
        this.mDemandId = mDemandId;
    }

    public String getBannerRecommend() {
        return mBannerRecommend;
    }

    public void setBannerRecommend(String mBannerRecommend) {
        this.mBannerRecommend = mBannerRecommend;
    }

    public String getBannerStartTime() {
        return mBannerStartTime;
    }

    public void setBannerStartTime(String mBannerStartTime) {
        this.mBannerStartTime = mBannerStartTime;
    }

    public String getBannerEndTime() {
        return mBannerEndTime;
    }

    public void setBannerEndTime(String mBannerEndTime) {
        this.mBannerEndTime = mBannerEndTime;
    }

    /**
     * Interface getter for the list recommendation flag, returned as the raw text received.
     */
    @Override
    public String getListRecommend() {
        return mListRecommend;
    }

    public void setListRecommend(String mListRecommend) {
        this.mListRecommend = mListRecommend;
    }

    public String getDisplaySaleRegion() {
        return mDisplaySaleRegion;
    }

    public void setDisplaySaleRegion(String mDisplaySaleRegion) {
        this.mDisplaySaleRegion = mDisplaySaleRegion;
    }

    public String getSortTime() {
        return mSortTime;
    }

    public void setSortTime(String mSortTime) {
        this.mSortTime = mSortTime;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String mCreated) {
        this.mCreated = mCreated;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String mCreatedBy) {
        this.mCreatedBy = mCreatedBy;
    }

    public String getUpdated() {
        return mUpdated;
    }

    public void setUpdated(String mUpdated) {
        this.mUpdated = mUpdated;
    }

    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String mUpdatedBy) {
        this.mUpdatedBy = mUpdatedBy;
    }

    /**
     * The minimum bonus is text; any numeric use or comparison with getMaxBonus is done by the
     * caller.
     */
    public String getMinBonus() {
        return mMinBonus;
    }

    public void setMinBonus(String mMinBonus) {
        this.mMinBonus = mMinBonus;
    }

    public String getMaxBonus() {
        return mMaxBonus;
    }

    public void setMaxBonus(String mMaxBonus) {
        this.mMaxBonus = mMaxBonus;
    }

    /**
     * The reward start and end times are stored as text and are never parsed, so their formats can
     * differ, as the sample values above show.
     */
    public String getRewardStartTime() {
        return mRewardStartTime;
    }

    public void setRewardStartTime(String mRewardStartTime) {
        this.mRewardStartTime = mRewardStartTime;
    }

    public String getRewardEndTime() {
        return mRewardEndTime;
    }

    public void setRewardEndTime(String mRewardEndTime) {
        this.mRewardEndTime = mRewardEndTime;
    }

    /**
     * The play count arrives as text; a non-numeric value only causes trouble where a caller
     * parses it.
     */
    @Override
    public String getPlayCount() {
        return mPlayCount;
    }

    public void setPlayCount(String mPlayCount) {
        this.mPlayCount = mPlayCount;
    }

    /**
     * Interface getter for the like count, returned as text with no conversion.
     */
    @Override
    public String getVideoLikeNum() {
        return mVideoLikeNum;
    }

    public void setVideoLikeNum(String mVideoLikeNum) {
        this.mVideoLikeNum = mVideoLikeNum;
    }

    /**
     * Like, collection, reward and follow flags are all kept as the text received and are not
     * converted to booleans here.
     */
    public String getVideoIsLike() {
        return mVideoIsLike;
    }

    public void setVideoIsLike(String mVideoIsLike) {
        this.mVideoIsLike = mVideoIsLike;
    }

    public String getVideoIsCollection() {
        return mVideoIsCollection;
    }

    public void setVideoIsCollection(String mVideoIsCollection) {
        this.mVideoIsCollection = mVideoIsCollection;
    }

    public String getVideoIsReward() {
        return mVideoIsReward;
    }

    public void setVideoIsReward(String mVideoIsReward) {
        this.mVideoIsReward = mVideoIsReward;
    }

    public String getAuthorIsFollow() {
        return mAuthorIsFollow;
    }

    public void setAuthorIsFollow(String mAuthorIsFollow) {
        this.mAuthorIsFollow = mAuthorIsFollow;
    }

    /**
     * Interface getter for the collection count, returned as text.
     */
    @Override
    public String getVideoCollectionNum() {
        return mVideoCollectionNum;
    }

    public void setVideoCollectionNum(String mVideoCollectionNum) {
        this.mVideoCollectionNum = mVideoCollectionNum;
    }

    /**
     * Assigns the field read by getUserNickName.
     */
    public void setUserNickName(String mUserNickName) {
        this.mUserNickName = mUserNickName;
    }

    public String getHeadImg() {
        return mHeadImg;
    }

    public void setHeadImg(String mHeadImg) {
        this.mHeadImg = mHeadImg;
    }

    public String getSaleRegionName() {
        return mSaleRegionName;
    }

    public void setSaleRegionName(String mSaleRegionName) {
        this.mSaleRegionName = mSaleRegionName;
    }

    public String getPoiStatus() {
        return mPoiStatus;
    }

    public void setPoiStatus(String mPoiStatus) {
        this.mPoiStatus = mPoiStatus;
    }

    /**
     * Interface getter; returns null when the response carried no activity id.
     */
    @Override
    public String getSecondKillActivityId() {
        return mSecondKillActivityId;
    }

    public void setSecondKillActivityId(String mSecondKillActivityId) {
        this.mSecondKillActivityId = mSecondKillActivityId;
    }
}
