/*
 * Gson model for one video entry: it pairs each JSON key with a String field and feeds those
 * values to list code through the ITvListAdapterIml getters. Every value is kept as raw text,
 * including counts, bonuses and times, so any parsing into numbers or dates is up to the caller.
 * With Gson's usual reflection, a key missing from the JSON leaves its field null, and callers
 * must expect that.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.component.protocol.huitv.interfaces.ITvListAdapterIml;

public class SearchVideoPojo implements ITvListAdapterIml{
	@Expose
	@SerializedName("id")
	private String mId;
	@Expose
	@SerializedName("videoName")
	private String mVideoName;
	@Expose
	@SerializedName("userNickName")
	private String mUserNickName;
	/**
	 * Held as text: the getter returns exactly what the JSON gave, and nothing here loads or
	 * checks it.
	 */
	@Expose
	@SerializedName("videoImg")
	private String mVideoImg;
	@Expose
	@SerializedName("authorCode")
	private String mAuthorCode;
	/**
	 * Kept as text rather than a number, so its unit and format are whatever the JSON sends.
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
	@Expose
	@SerializedName("listRecommend")
	private String mListRecommend;
	@Expose
	@SerializedName("displaySaleRegion")
	private String mDisplaySaleRegion;
	@Expose
	@SerializedName("bannerStartTime")
	private String mBannerStartTime;
	@Expose
	@SerializedName("bannerEndTime")
	private String mBannerEndTime;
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
	/**
	 * The bonus bounds arrive as separate strings, and nothing here checks that the minimum is not
	 * above the maximum.
	 */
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
	 * A count sent as a JSON number still fills this String field, because Gson's String adapter
	 * accepts a number and keeps its text form.
	 */
	@Expose
	@SerializedName("playCount")
	private String mPlayCount;

	@Expose
	@SerializedName("videoIsLike")
	private String mVideoIsLike;

	@Expose
	@SerializedName("videoIsCollection")
	private String mVideoIsCollection;

	@Expose
	@SerializedName("videoIsReward")
	private String mVideoIsReward;

	/**
	 * Read only through getAuthorHeadImg, which the list interface calls under the author-image
	 * name.
	 */
	@Expose
	@SerializedName("headImg")
	private String mHeadImg;

	@Expose
	@SerializedName("authorIsFollow")
	private String mAuthorIsFollow;
	
	/**
	 * The collection and like totals are strings too, so display code must parse them before any
	 * arithmetic.
	 */
	@Expose
	@SerializedName("videoCollectionNum")
	private String mVideoCollectionNum;
	
	@Expose
	@SerializedName("videoLikeNum")
	private String mVideoLikeNum;

	@Expose
	@SerializedName("secondKillActivityId")
	private String mSecondKillActivityId;

	
	/**
	 * getId and getVideoId both read mId, so setId changes what the list interface sees as the
	 * video id.
	 */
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

	/**
	 * Has no matching setter in this class, so its value comes from the JSON mapping.
	 */
	@Override
	public String getUserNickName() {
		return mUserNickName;
	}

	public void setVideoName(String videoName) {
		this.mVideoName = videoName;
	}

	/**
	 * Adapter view of the same mId that getId returns; no separate video-id key exists in the JSON
	 * mapping.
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
	 * Fills the interface's author-image slot from the "headImg" key.
	 */
	@Override
	public String getAuthorHeadImg() {
		return mHeadImg;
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
	 * Passes the raw status string on to the interface; no set of allowed values is enforced here.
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

	public String getBannerEndTime() {
		return mBannerEndTime;
	}

	public void setBannerEndTime(String bannerEndTime) {
		this.mBannerEndTime = bannerEndTime;
	}

	/**
	 * Only the list-recommend flag is exposed through the interface; the banner flag and its start
	 * and end times have plain getters only.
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
	 * Returned as stored text; a null or non-numeric value reaches the caller unchanged.
	 */
	@Override
	public String getPlayCount() {
		return mPlayCount;
	}

	public void setPlayCount(String playCount) {
		this.mPlayCount = playCount;
	}

	@Override
	public String getVideoLikeNum() {
		return mVideoLikeNum;
	}

	public void setVideoLikeNum(String videoLikeNum) {
		this.mVideoLikeNum = videoLikeNum;
	}

	/**
	 * The like, collection and reward markers and the follow marker have no interface getter, so
	 * they are reached only by casting to this class.
	 */
	public String getVideoIsLike() {
		return mVideoIsLike;
	}

	public void setVideoIsLike(String videoIsLike) {
		this.mVideoIsLike = videoIsLike;
	}

	public String getVideoIsCollection() {
		return mVideoIsCollection;
	}

	public void setVideoIsCollection(String videoIsCollection) {
		this.mVideoIsCollection = videoIsCollection;
	}

	public String getVideoIsReward() {
		return mVideoIsReward;
	}

	public void setVideoIsReward(String videoIsReward) {
		this.mVideoIsReward = videoIsReward;
	}

	public String getAuthorIsFollow() {
		return mAuthorIsFollow;
	}

	public void setAuthorIsFollow(String authorIsFollow) {
		this.mAuthorIsFollow = authorIsFollow;
	}

	/**
	 * The interface gets the collection total as text, the same as the like total above.
	 */
	@Override
	public String getVideoCollectionNum() {
		return mVideoCollectionNum;
	}

	public void setVideoCollectionNum(String videoCollectionNum) {
		this.mVideoCollectionNum = videoCollectionNum;
	}

	/**
	 * Passed to the interface as given; a video with no such key gives null here.
	 */
	@Override
	public String getSecondKillActivityId() {
		return mSecondKillActivityId;
	}

	public void setSecondKillActivityId(String secondKillActivityId) {
		this.mSecondKillActivityId = secondKillActivityId;
	}
}
