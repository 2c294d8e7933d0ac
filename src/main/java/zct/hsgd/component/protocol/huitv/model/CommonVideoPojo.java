/*
 * Holds one video record decoded by Gson and serves it to list code through ITvListAdapterIml,
 * whose getters return these fields unchanged. It has every key BannerVideoPojo has, plus author
 * head image, nickname, user code and account, play, collection and like counts and an activity
 * id, all kept as strings. getVideoId and getId both read mId, so setId is the only way to change
 * the id either reports. No accessor validates or converts, so a key the response omits leaves its
 * getter returning null.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.component.protocol.huitv.interfaces.ITvListAdapterIml;

public class CommonVideoPojo implements ITvListAdapterIml {

    @Expose
    @SerializedName("id")
    private String mId;
    @Expose
    @SerializedName("videoName")
    private String mVideoName;
    @Expose
    @SerializedName("videoImg")
    private String mVideoImg;
    /**
     * The JSON key is headImg, not authorHeadImg, and its value is what getAuthorHeadImg returns.
     */
    @Expose
    @SerializedName("headImg")
    private String mAuthorHeadImg;
    @Expose
    @SerializedName("authorCode")
    private String mAuthorCode;
    @Expose
    @SerializedName("videoStatus")
    private String mVideoStatus;
    /**
     * The nickname is exposed through the interface; userCode and userAccount below are not, so
     * interface users cannot reach them.
     */
    @Expose
    @SerializedName("userNickName")
    private String mUserNickName;
    /**
     * Play, collection and like counts are strings; Gson's String adapter turns a JSON number such
     * as 12 into "12", and callers must parse them to add or compare.
     */
    @Expose
    @SerializedName("playCount")
    private String mPlayCount;
    @Expose
    @SerializedName("videoCollectionNum")
    private String mVideoCollectionNum;
    @Expose
    @SerializedName("videoLikeNum")
    private String mVideoLikeNum;
    /**
     * userCode is held apart from authorCode; nothing here copies one into the other, so each
     * getter reports only its own key.
     */
    @Expose
    @SerializedName("userCode")
    private String mUserCode;
    @Expose
    @SerializedName("userAccount")
    private String mUserAccount;
    @Expose
    @SerializedName("videoDuration")
    private String mVideoDuration;
    @Expose
    @SerializedName("videoDesc")
    private String mVideoDesc;
    @Expose
    @SerializedName("demandId")
    private String mDemandId;
    @Expose
    @SerializedName("bannerRecommend")
    private String mBannerRecommend;
    @Expose
    @SerializedName("bannerStartTime")
    private String mBannerStartTime;
    /**
     * The field and its accessors use the spelling Endtime, while BannerVideoPojo names the same
     * key getBannerEndTime, so code moving values between the two types calls different method
     * names.
     */
    @Expose
    @SerializedName("bannerEndTime")
    private String mBannerEndtime;
    @Expose
    @SerializedName("listRecommend")
    private String mListRecommend;
    @Expose
    @SerializedName("displaySaleRegion")
    private String mDisplaySaleRegion;
    @Expose
    @SerializedName("sortTime")
    private String mSortTime;
    @Expose
    @SerializedName("created")
    private String mCreated;
    @Expose
    @SerializedName("createdBy")
    private String mCreatedBy;
    @Expose
    @SerializedName("updated")
    private String mUpdated;
    @Expose
    @SerializedName("updatedBy")
    private String mUpdatedBy;
    @Expose
    @SerializedName("minBonus")
    private String mMinBonus;
    @Expose
    @SerializedName("maxBonus")
    private String mMaxBonus;
    @Expose
    @SerializedName("rewardStartTime")
    private String mRewardStartTime;
    @Expose
    @SerializedName("rewardEndTime")
    private String mRewardEndTime;
    /**
     * Returned through the interface as getSecondKillActivityId; null when the response has no
     * such key.
     */
    @Expose
    @SerializedName("secondKillActivityId")
    private String mSecondKillActivityId;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    @Override
    public String getVideoName() {
        return mVideoName;
    }

    public void setVideoName(String videoName) {
        this.mVideoName = videoName;
    }

    /**
     * Returns mId, the same value getId gives; the interface has no setter, so setId is how a
     * caller changes it.
     */
    @Override
    public String getVideoId() {
        return mId;
    }

    @Override
    public String getVideoImg() {
        return mVideoImg;
    }

    @Override
    public String getAuthorHeadImg() {
        return mAuthorHeadImg;
    }

    /**
     * Setters assign directly with no checks; Gson fills fields by reflection without calling
     * them, so logic added to a setter would not run during parsing.
     */
    public void setAuthorHeadImg(String authorHeadImg) {
        this.mAuthorHeadImg = authorHeadImg;
    }

    public void setVideoImg(String videoImg) {
        this.mVideoImg = videoImg;
    }

    @Override
    public String getAuthorCode() {
        return mAuthorCode;
    }

    public void setAuthorCode(String authorCode) {
        this.mAuthorCode = authorCode;
    }

    public String getVideoDuration() {
        return mVideoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.mVideoDuration = videoDuration;
    }

    public String getVideoDesc() {
        return mVideoDesc;
    }

    public void setVideoDesc(String videoDesc) {
        this.mVideoDesc = videoDesc;
    }

    /**
     * Status is returned as the raw string; this class defines no set of valid values.
     */
    @Override
    public String getVideoStatus() {
        return mVideoStatus;
    }

    public void setVideoStatus(String videoStatus) {
        this.mVideoStatus = videoStatus;
    }

    public String getDemandId() {
        return mDemandId;
    }

    public void setDemandId(String demandId) {
        this.mDemandId = demandId;
    }

    public String getBannerRecommend() {
        return mBannerRecommend;
    }

    public void setBannerRecommend(String bannerRecommend) {
        this.mBannerRecommend = bannerRecommend;
    }

    public String getBannerStartTime() {
        return mBannerStartTime;
    }

    public void setBannerStartTime(String bannerStartTime) {
        this.mBannerStartTime = bannerStartTime;
    }

    public String getBannerEndtime() {
        return mBannerEndtime;
    }

    public void setBannerEndtime(String bannerEndtime) {
        this.mBannerEndtime = bannerEndtime;
    }

    /**
     * Returns the raw listRecommend string; what it means is left to the interface's users.
     */
    @Override
    public String getListRecommend() {
        return mListRecommend;
    }

    public void setListRecommend(String listRecommend) {
        this.mListRecommend = listRecommend;
    }

    public String getDisplaySaleRegion() {
        return mDisplaySaleRegion;
    }

    public void setDisplaySaleRegion(String displaySaleRegion) {
        this.mDisplaySaleRegion = displaySaleRegion;
    }

    public String getSortTime() {
        return mSortTime;
    }

    public void setSortTime(String sortTime) {
        this.mSortTime = sortTime;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String created) {
        this.mCreated = created;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        this.mCreatedBy = createdBy;
    }

    public String getUpdated() {
        return mUpdated;
    }

    public void setUpdated(String updated) {
        this.mUpdated = updated;
    }

    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.mUpdatedBy = updatedBy;
    }

    public String getMinBonus() {
        return mMinBonus;
    }

    public void setMinBonus(String minBonus) {
        this.mMinBonus = minBonus;
    }

    public String getMaxBonus() {
        return mMaxBonus;
    }

    public void setMaxBonus(String maxBonus) {
        this.mMaxBonus = maxBonus;
    }

    public String getRewardStartTime() {
        return mRewardStartTime;
    }

    public void setRewardStartTime(String rewardStartTime) {
        this.mRewardStartTime = rewardStartTime;
    }

    public String getRewardEndTime() {
        return mRewardEndTime;
    }

    public void setRewardEndTime(String rewardEndTime) {
        this.mRewardEndTime = rewardEndTime;
    }

    /**
     * Collection count from the interface; null when the JSON lacks videoCollectionNum.
     */
    @Override
    public String getVideoCollectionNum() {
        return mVideoCollectionNum;
    }

    public void setVideoCollectionNum(String videoCollectionNum) {
        this.mVideoCollectionNum = videoCollectionNum;
    }

    @Override
    public String getVideoLikeNum() {
        return mVideoLikeNum;
    }

    public void setVideoLikeNum(String videoLikeNum) {
        this.mVideoLikeNum = videoLikeNum;
    }

    /**
     * getUserCode and getUserAccount are class-only accessors; a caller holding ITvListAdapterIml
     * must cast to reach them.
     */
    public String getUserCode() {
        return mUserCode;
    }

    public void setUserCode(String userCode) {
        this.mUserCode = userCode;
    }

    public String getUserAccount() {
        return mUserAccount;
    }

    public void setUserAccount(String userAccount) {
        this.mUserAccount = userAccount;
    }

    @Override
    public String getUserNickName() {
        return mUserNickName;
    }

    public void setUserNickName(String userNickName) {
        this.mUserNickName = userNickName;
    }

    @Override
    public String getSecondKillActivityId() {
        return mSecondKillActivityId;
    }

    public void setSecondKillActivityId(String secondKillActivityId) {
        this.mSecondKillActivityId = secondKillActivityId;
    }

    /**
     * Play count is declared last but is mapped from playCount like every other field, since Gson
     * matches by key, not by position.
     */
    @Override
    public String getPlayCount() {
        return mPlayCount;
    }

    public void setPlayCount(String playCount) {
        this.mPlayCount = playCount;
    }

}
