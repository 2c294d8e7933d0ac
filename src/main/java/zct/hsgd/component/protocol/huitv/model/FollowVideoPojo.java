/*
 * Carries one followed video, built by Gson from JSON, by the no-argument constructor plus
 * setters, or from a Parcel. Every one of its thirty fields is a String, including counts, bonuses
 * and times, so callers must parse them before doing arithmetic or comparing them as numbers. The
 * accessors marked @Override come from ITvListAdapterIml, so code written against that interface
 * can read these values without the concrete class. The protected Parcel constructor and
 * writeToParcel move the same thirty strings in the same order, and CREATOR links the two for the
 * Android framework.
 */
package zct.hsgd.component.protocol.huitv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.component.protocol.huitv.interfaces.ITvListAdapterIml;

/**
 * 关注视频数据封装类
 */
public class FollowVideoPojo implements ITvListAdapterIml, Parcelable {
    /**
     * The video's id; both getId and the interface method getVideoId return this value.
     */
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
     * The bonus bounds and the reward window pair up as min/max and start/end strings, stored
     * exactly as received.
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
     * Collection and like counts are held as text; Gson's String handling turns a JSON number here
     * into its text as written, so parse before adding or sorting.
     */
    @Expose
    @SerializedName("videoCollectionNum")
    private String mVideoCollectionNum;
    @Expose
    @SerializedName("videoLikeNum")
    private String mVideoLikeNum;
    @Expose
    @SerializedName("userCode")
    private String mUserCode;
    @Expose
    @SerializedName("userAccount")
    private String mUserAccount;
    @Expose
    @SerializedName("userNickName")
    private String mUserNickName;
    @Expose
    @SerializedName("headImg")
    private String mAuthorHeadImg;
    @Expose
    @SerializedName("secondKillActivityId")
    private String mSecondKillActivityId;
    @Expose
    @SerializedName("playCount")
    private String mPlayCount;

    /**
     * Lets callers build an instance and fill it through setters. Gson also uses it when present,
     * which leaves fields for absent keys at null.
     */
    public FollowVideoPojo() {
    }

    /**
     * Reads the thirty strings in the exact sequence writeToParcel writes them. Inserting,
     * removing or reordering a field on only one side shifts every later value into the wrong
     * field, so both methods must change together. readString returns null where null was written,
     * so unset fields come back as null.
     */
    protected FollowVideoPojo(Parcel in) {
        mId = in.readString();
        mVideoName = in.readString();
        mVideoImg = in.readString();
        mAuthorCode = in.readString();
        mVideoDuration = in.readString();
        mVideoDesc = in.readString();
        mVideoStatus = in.readString();
        mDemandId = in.readString();
        mBannerRecommend = in.readString();
        mBannerStartTime = in.readString();
        mBannerEndTime = in.readString();
        mListRecommend = in.readString();
        mDisplaySaleRegion = in.readString();
        mSortTime = in.readString();
        mCreated = in.readString();
        mCreatedBy = in.readString();
        mUpdated = in.readString();
        mUpdatedBy = in.readString();
        mMinBonus = in.readString();
        mMaxBonus = in.readString();
        mRewardStartTime = in.readString();
        mRewardEndTime = in.readString();
        mVideoCollectionNum = in.readString();
        mVideoLikeNum = in.readString();
        mUserCode = in.readString();
        mUserAccount = in.readString();
        mUserNickName = in.readString();
        mAuthorHeadImg = in.readString();
        mSecondKillActivityId = in.readString();
        mPlayCount = in.readString();
    }

    /**
     * The Android framework uses createFromParcel to rebuild an instance when a Parcel holding one
     * is read back, and newArray to size arrays of them.
     */
    public static final Creator<FollowVideoPojo> CREATOR = new Creator<FollowVideoPojo>() {
        @Override
        public FollowVideoPojo createFromParcel(Parcel in) {
            return new FollowVideoPojo(in);
        }

        @Override
        public FollowVideoPojo[] newArray(int size) {
            return new FollowVideoPojo[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order from mId to mPlayCount, which the Parcel constructor
     * mirrors read for read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mVideoName);
        dest.writeString(mVideoImg);
        dest.writeString(mAuthorCode);
        dest.writeString(mVideoDuration);
        dest.writeString(mVideoDesc);
        dest.writeString(mVideoStatus);
        dest.writeString(mDemandId);
        dest.writeString(mBannerRecommend);
        dest.writeString(mBannerStartTime);
        dest.writeString(mBannerEndTime);
        dest.writeString(mListRecommend);
        dest.writeString(mDisplaySaleRegion);
        dest.writeString(mSortTime);
        dest.writeString(mCreated);
        dest.writeString(mCreatedBy);
        dest.writeString(mUpdated);
        dest.writeString(mUpdatedBy);
        dest.writeString(mMinBonus);
        dest.writeString(mMaxBonus);
        dest.writeString(mRewardStartTime);
        dest.writeString(mRewardEndTime);
        dest.writeString(mVideoCollectionNum);
        dest.writeString(mVideoLikeNum);
        dest.writeString(mUserCode);
        dest.writeString(mUserAccount);
        dest.writeString(mUserNickName);
        dest.writeString(mAuthorHeadImg);
        dest.writeString(mSecondKillActivityId);
        dest.writeString(mPlayCount);
    }

    public void setId(String id) {
        this.mId = id;
    }

    /**
     * Returns the same field as getVideoId further down.
     */
    public String getId() {
        return mId;
    }

    public void setVideoName(String videoName) {
        this.mVideoName = videoName;
    }

    public void setVideoImg(String videoImg) {
        this.mVideoImg = videoImg;
    }

    public void setAuthorCode(String authorCode) {
        this.mAuthorCode = authorCode;
    }

    @Override
    public String getAuthorCode() {
        return mAuthorCode;
    }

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

    @Override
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

    public void setVideoCollectionNum(String videoCollectionNum) {
        this.mVideoCollectionNum = videoCollectionNum;
    }

    public void setVideoLikeNum(String videoLikeNum) {
        this.mVideoLikeNum = videoLikeNum;
    }

    public void setUserCode(String userCode) {
        this.mUserCode = userCode;
    }

    public String getUserCode() {
        return mUserCode;
    }

    public void setUserAccount(String userAccount) {
        this.mUserAccount = userAccount;
    }

    public String getUserAccount() {
        return mUserAccount;
    }

    public void setUserNickName(String userNickName) {
        this.mUserNickName = userNickName;
    }

    /**
     * Interface name for the id; it shares mId with getId, so setId changes what both return.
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
     * Returns the value parsed from the "headImg" key.
     */
    @Override
    public String getAuthorHeadImg() {
        return mAuthorHeadImg;
    }

    @Override
    public String getVideoName() {
        return mVideoName;
    }

    @Override
    public String getUserNickName() {
        return mUserNickName;
    }

    @Override
    public String getVideoLikeNum() {
        return mVideoLikeNum;
    }

    @Override
    public String getVideoCollectionNum() {
        return mVideoCollectionNum;
    }

    @Override
    public String getListRecommend() {
        return mListRecommend;
    }


    public void setAuthorHeadImg(String authorHeadImg) {
        this.mAuthorHeadImg = authorHeadImg;
    }


    /**
     * Null when the JSON lacks "secondKillActivityId", so readers going through the interface must
     * handle that case.
     */
    @Override
    public String getSecondKillActivityId() {
        return mSecondKillActivityId;
    }

    public void setSecondKillActivityId(String activityId) {
        this.mSecondKillActivityId = activityId;
    }


    /**
     * Play count is text as well, so compare it after parsing: in string order "9" sorts after
     * "10".
     */
    @Override
    public String getPlayCount() {
        return mPlayCount;
    }

    /**
     * The parameter shares the field's name, so the this qualifier is what makes the assignment
     * reach the field.
     */
    public void setPlayCount(String mPlayCount) {
        this.mPlayCount = mPlayCount;
    }
}
