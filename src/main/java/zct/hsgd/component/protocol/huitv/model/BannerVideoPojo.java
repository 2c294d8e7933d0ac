/*
 * Holds one video record decoded by Gson, each field bound by @SerializedName to the JSON key of
 * the same text under an m-prefixed Java name. Every value, including duration, times and bonus
 * amounts, is kept as a String, so callers parse it before doing arithmetic or comparisons. Unlike
 * CommonVideoPojo it does not implement ITvListAdapterIml and has no head image, nickname, counts
 * or activity id. Setters and getters only store and return the field without validation, so a key
 * absent from the JSON leaves its getter returning null.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerVideoPojo {

    @Expose
    @SerializedName("id")
    private String mId;
    @Expose
    @SerializedName("videoName")
    private String mVideoName;
    @Expose
    @SerializedName("videoImg")
    private String mVideoImg;
    @Expose
    @SerializedName("authorCode")
    private String mAuthorCode;
    /**
     * Stored as text; Gson's String adapter also accepts a JSON number here, turning 125 into
     * "125".
     */
    @Expose
    @SerializedName("videoDuration")
    private String mVideoDuration;
    @Expose
    @SerializedName("videoDesc")
    private String mVideoDesc;
    @Expose
    @SerializedName("videoStatus")
    private String mVideoStatus;
    @Expose
    @SerializedName("demandId")
    private String mDemandId;
    @Expose
    @SerializedName("bannerRecommend")
    private String mBannerRecommend;
    /**
     * Banner start and end arrive as strings in whatever format the server sends; nothing here
     * parses or orders them.
     */
    @Expose
    @SerializedName("bannerStartTime")
    private String mBannerStartTime;
    @Expose
    @SerializedName("bannerEndTime")
    private String mBannerEndTime;
    @Expose
    @SerializedName("listRecommend")
    private String mListRecommend;
    @Expose
    @SerializedName("displaySaleRegion")
    private String mDisplaySaleRegion;
    @Expose
    @SerializedName("sortTime")
    private String mSortTime;
    /**
     * The audit values created, createdBy, updated and updatedBy are kept as received and used by
     * no logic in this class.
     */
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
    /**
     * Lower and upper bonus bounds are separate strings; nothing here checks that min does not
     * exceed max.
     */
    @Expose
    @SerializedName("minBonus")
    private String mMinBonus;
    @Expose
    @SerializedName("maxBonus")
    private String mMaxBonus;
    /**
     * Reward start and end, like the banner times, are raw strings with no parsing here.
     */
    @Expose
    @SerializedName("rewardStartTime")
    private String mRewardStartTime;
    @Expose
    @SerializedName("rewardEndTime")
    private String mRewardEndTime;

    /**
     * Setters assign the reference directly, so passing null clears a value; Gson fills fields by
     * reflection without calling these methods, so logic added to a setter would not run during
     * parsing.
     */
    public void setId(String id) {
        this.mId = id;
    }

    public String getId() {
        return mId;
    }

    public void setVideoName(String videoName) {
        this.mVideoName = videoName;
    }

    public String getVideoName() {
        return mVideoName;
    }

    public void setVideoImg(String videoImg) {
        this.mVideoImg = videoImg;
    }

    public String getVideoImg() {
        return mVideoImg;
    }

    public void setAuthorCode(String authorCode) {
        this.mAuthorCode = authorCode;
    }

    public String getAuthorCode() {
        return mAuthorCode;
    }

    /**
     * Returns the raw duration string; a caller formatting it must handle null and non-numeric
     * text.
     */
    public void setVideoDuration(String videoDuration) {
        this.mVideoDuration = videoDuration;
    }

    public String getVideoDuration() {
        return mVideoDuration;
    }

    public void setVideoDesc(String videoDesc) {
        this.mVideoDesc = videoDesc;
    }

    public String getVideoDesc() {
        return mVideoDesc;
    }

    public void setVideoStatus(String videoStatus) {
        this.mVideoStatus = videoStatus;
    }

    public String getVideoStatus() {
        return mVideoStatus;
    }

    public void setDemandId(String demandId) {
        this.mDemandId = demandId;
    }

    public String getDemandId() {
        return mDemandId;
    }

    public void setBannerRecommend(String bannerRecommend) {
        this.mBannerRecommend = bannerRecommend;
    }

    public String getBannerRecommend() {
        return mBannerRecommend;
    }

    public void setBannerStartTime(String bannerStartTime) {
        this.mBannerStartTime = bannerStartTime;
    }

    public String getBannerStartTime() {
        return mBannerStartTime;
    }

    public void setBannerEndTime(String bannerEndTime) {
        this.mBannerEndTime = bannerEndTime;
    }

    public String getBannerEndTime() {
        return mBannerEndTime;
    }

    public void setListRecommend(String listRecommend) {
        this.mListRecommend = listRecommend;
    }

    public String getListRecommend() {
        return mListRecommend;
    }

    public void setDisplaySaleRegion(String displaySaleRegion) {
        this.mDisplaySaleRegion = displaySaleRegion;
    }

    public String getDisplaySaleRegion() {
        return mDisplaySaleRegion;
    }

    public void setSortTime(String sortTime) {
        this.mSortTime = sortTime;
    }

    public String getSortTime() {
        return mSortTime;
    }

    public void setCreated(String created) {
        this.mCreated = created;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreatedBy(String createdBy) {
        this.mCreatedBy = createdBy;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setUpdated(String updated) {
        this.mUpdated = updated;
    }

    public String getUpdated() {
        return mUpdated;
    }

    public void setUpdatedBy(String updatedBy) {
        this.mUpdatedBy = updatedBy;
    }

    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setMinBonus(String minBonus) {
        this.mMinBonus = minBonus;
    }

    public String getMinBonus() {
        return mMinBonus;
    }

    public void setMaxBonus(String maxBonus) {
        this.mMaxBonus = maxBonus;
    }

    public String getMaxBonus() {
        return mMaxBonus;
    }

    public void setRewardStartTime(String rewardStartTime) {
        this.mRewardStartTime = rewardStartTime;
    }

    public String getRewardStartTime() {
        return mRewardStartTime;
    }

    public void setRewardEndTime(String rewardEndTime) {
        this.mRewardEndTime = rewardEndTime;
    }

    public String getRewardEndTime() {
        return mRewardEndTime;
    }
}
