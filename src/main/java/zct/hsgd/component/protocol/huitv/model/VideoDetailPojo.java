/*
 * Holds one video's detail record as Gson decodes it from JSON: the video itself, its author, the
 * viewer's like, collect, reward and follow flags, a timer window, an attached product, coupons,
 * recommended products, a topic and music. Each field is bound to a JSON key by @SerializedName,
 * and the getters and setters only read or replace fields, with no checks and no copying. To pass
 * between Android components, writeToParcel emits the fields in one fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that sequence. Nested product,
 * coupon, topic and music objects are parceled by their own Parcelable code.
 */
package zct.hsgd.component.protocol.huitv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.winbase.p.CouponsDetailPojo;

public class VideoDetailPojo implements Parcelable {

    public List<VideoProductPojo> getRecommendList() {
        return mRecommendList;
    }

    public void setRecommendList(List<VideoProductPojo> mRecommendList) {
        this.mRecommendList = mRecommendList;
    }

    public String getGifTime() {
        return mGifTime;
    }

    public void setGifTime(String mGifTime) {
        this.mGifTime = mGifTime;
    }

    public int getProdStatus() {
        return mProdStatus;
    }

    public void setProdStatus(int mProdStatus) {
        this.mProdStatus = mProdStatus;
    }

    /**
     * Bound to the JSON key "mayCancel", while the field, getter and setter use the MyCancel
     * spelling. The Java names can change freely, but the key string must match the JSON exactly.
     */
    @Expose
    @SerializedName("mayCancel")
    private String mMyCancel;

    public String getMyCancel() {
        return mMyCancel;
    }

    public void setMyCancel(String mayCancel) {
        this.mMyCancel = mayCancel;
    }


    /**
     * Gson fills fields after construction, and the no-argument constructor sets nothing. So, like
     * every field here, a String stays null and an int stays 0 when its key is missing.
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
    /**
     * Counts such as playCount and videoLikeNum are kept as text. Gson's String handling also
     * accepts a JSON number, so 12 arrives as "12" and must be parsed before any arithmetic.
     */
    @Expose
    @SerializedName("playCount")
    private String mPlayCount;
    @Expose
    @SerializedName("videoLikeNum")
    private String mVideoLikeNum;
    /**
     * The viewer-state flags for like, collection, reward and follow stay as the strings received;
     * nothing in this class turns them into booleans.
     */
    @Expose
    @SerializedName("videoIsLike")
    private String mVideoIsLike;
    @Expose
    @SerializedName("videoIsCollection")
    private String mVideoIsCollection;
    @Expose
    @SerializedName("videoIsReward")
    private String mVideoIsReward;
    @Expose
    @SerializedName("authorIsFollow")
    private String mAuthorIsFollow;
    @Expose
    @SerializedName("authorNickName")
    private String mAuthorNickName;
    @Expose
    @SerializedName("authorHeadImg")
    private String mAuthorHeadImg;
    @Expose
    @SerializedName("videoCollectionNum")
    private String mVideoCollectionNum;
    @Expose
    @SerializedName("shareURL")
    private String mShareUrl;
    @Expose
    @SerializedName("videoUrl")
    private String mVideoPlayUrl;
    /**
     * The timer start and end are stored unparsed, in whatever format the JSON carries.
     */
    @Expose
    @SerializedName("timerStartTime")
    private String mTimerStart;
    @Expose
    @SerializedName("timerEndTime")
    private String mTimerEnd;
    /**
     * Decoded with VideoProductPojo's own key mapping, so the alternate key names declared there
     * apply to this nested object as well.
     */
    @Expose
    @SerializedName("secKillProductVo")
    private VideoProductPojo mVideoProduct;
    @Expose
    @SerializedName("prodStatus")
    private int mProdStatus;
    /**
     * Null when "coupons" is absent, and an empty list for an empty array. The parcel round trip
     * keeps that difference, because writeTypedList marks a null list and createTypedArrayList
     * returns null for it.
     */
    @Expose
    @SerializedName("coupons")
    private List<CouponsDetailPojo> mCouponsDetailPojo;

    public List<CouponsDetailPojo> getCouponsDetailPojo() {
        return mCouponsDetailPojo;
    }

    public void setCouponsDetailPojo(List<CouponsDetailPojo> mCouponsDetailPojo) {
        this.mCouponsDetailPojo = mCouponsDetailPojo;
    }

    public String getGifUrl() {
        return mGifUrl;
    }

    public void setGifUrl(String mGifUrl) {
        this.mGifUrl = mGifUrl;
    }

    public int getSecondKillStatus() {
        return mSecondKillStatus;
    }

    public void setSecondKillStatus(int mSecondKillStatus) {
        this.mSecondKillStatus = mSecondKillStatus;
    }

    /**
     * Where a field is declared has no effect on its JSON mapping or on the parcel order;
     * writeToParcel alone fixes that order.
     */
    @Expose
    @SerializedName("gifUrl")
    private String mGifUrl;
    @Expose
    @SerializedName("secondKillStatus")
    private int mSecondKillStatus;
    @Expose
    @SerializedName("recommendProdStatus")
    private int mRecommendProdStatus;
    /**
     * Items share the VideoProductPojo type of the single product above and are parceled and
     * rebuilt through its CREATOR.
     */
    @Expose
    @SerializedName("recommendProdList")
    private List<VideoProductPojo> mRecommendList;
    @Expose
    @SerializedName("gifTime")
    private String mGifTime;
    @Expose
    @SerializedName("musicId")
    private String mMusicId;
    /**
     * Topic and music are nested objects written with writeParcelable, so a null value stays null
     * across a parcel round trip.
     */
    @Expose
    @SerializedName("htvNewTopicVO")
    private TopicPojo mTopicpojo;
    @Expose
    @SerializedName("simpleHtvNewMusicVo")
    private MusicPojo mMusicPojo;

    public String getMusicId() {
        return mMusicId;
    }

    public void setMusicId(String mMusicId) {
        this.mMusicId = mMusicId;
    }

    public TopicPojo getTopicpojo() {
        return mTopicpojo;
    }

    public void setTopicpojo(TopicPojo mTopicpojo) {
        this.mTopicpojo = mTopicpojo;
    }

    public MusicPojo getMusicPojo() {
        return mMusicPojo;
    }

    public void setMusicPojo(MusicPojo mMusicPojo) {
        this.mMusicPojo = mMusicPojo;
    }

    public int getRecommendProdStatus() {
        return mRecommendProdStatus;
    }

    public void setRecommendProdStatus(int mRecommendProdStatus) {
        this.mRecommendProdStatus = mRecommendProdStatus;
    }

    public String getVideoPlayUrl() {
        return mVideoPlayUrl;
    }

    public void setVideoPlayUrl(String mVideoPlayUrl) {
        this.mVideoPlayUrl = mVideoPlayUrl;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String mShareUrl) {
        this.mShareUrl = mShareUrl;
    }

    public String getVideoCollectionNum() {
        return mVideoCollectionNum;
    }

    public void setVideoCollectionNum(String mVideoCollectionNum) {
        this.mVideoCollectionNum = mVideoCollectionNum;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getVideoName() {
        return mVideoName;
    }

    public void setVideoName(String mVideoName) {
        this.mVideoName = mVideoName;
    }

    public String getVideoImg() {
        return mVideoImg;
    }

    public void setVideoImg(String mVideoImg) {
        this.mVideoImg = mVideoImg;
    }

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

    public String getPlayCount() {
        return mPlayCount;
    }

    public void setPlayCount(String mPlayCount) {
        this.mPlayCount = mPlayCount;
    }

    public String getVideoLikeNum() {
        return mVideoLikeNum;
    }

    public void setVideoLikeNum(String mVideoLikeNum) {
        this.mVideoLikeNum = mVideoLikeNum;
    }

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

    public String getAuthorNickName() {
        return mAuthorNickName;
    }

    public void setAuthorNickName(String mAuthorNickName) {
        this.mAuthorNickName = mAuthorNickName;
    }

    public String getAuthorHeadImg() {
        return mAuthorHeadImg;
    }

    public void setAuthorHeadImg(String mAuthorHeadImg) {
        this.mAuthorHeadImg = mAuthorHeadImg;
    }

    public String getTimerStart() {
        return mTimerStart;
    }

    public void setTimerStart(String mTimerStart) {
        this.mTimerStart = mTimerStart;
    }

    public String getTimerEnd() {
        return mTimerEnd;
    }

    public void setTimerEnd(String mTimerEnd) {
        this.mTimerEnd = mTimerEnd;
    }

    public VideoProductPojo getVideoProduct() {
        return mVideoProduct;
    }

    public void setVideoProduct(VideoProductPojo mVideoProduct) {
        this.mVideoProduct = mVideoProduct;
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel. newArray only allocates,
     * so a size of 3 gives three null slots.
     */
    public static final Creator<VideoDetailPojo> CREATOR = new Creator<VideoDetailPojo>() {
        @Override
        public VideoDetailPojo createFromParcel(Parcel in) {
            return new VideoDetailPojo(in);
        }

        @Override
        public VideoDetailPojo[] newArray(int size) {
            return new VideoDetailPojo[size];
        }
    };

    /**
     * Gson calls this no-argument constructor before filling fields; it leaves every field at its
     * Java default.
     */
    public VideoDetailPojo() {

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 33 values in a fixed order: 22 strings from mId through mTimerEnd, then the product,
     * prodStatus, coupons, gifUrl, two ints, the recommended list, gifTime, musicId, topic and
     * music. Adding, removing or moving a value here requires the same change at the same point in
     * the Parcel constructor, or every later read takes the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mVideoName);
        dest.writeString(this.mVideoImg);
        dest.writeString(this.mAuthorCode);
        dest.writeString(this.mVideoDuration);
        dest.writeString(this.mVideoDesc);
        dest.writeString(this.mVideoStatus);
        dest.writeString(this.mDemandId);
        dest.writeString(this.mPlayCount);
        dest.writeString(this.mVideoLikeNum);
        dest.writeString(this.mVideoIsLike);
        dest.writeString(this.mVideoIsCollection);
        dest.writeString(this.mVideoIsReward);
        dest.writeString(this.mAuthorIsFollow);
        dest.writeString(this.mAuthorNickName);
        dest.writeString(this.mAuthorHeadImg);
        dest.writeString(this.mVideoCollectionNum);
        dest.writeString(this.mShareUrl);
        dest.writeString(this.mVideoPlayUrl);
        // mMyCancel sits at this slot in the stream, after the play URL rather than where it is
        // declared, and the reader must take it at the same slot.
        dest.writeString(this.mMyCancel);
        dest.writeString(this.mTimerStart);
        dest.writeString(this.mTimerEnd);
        // writeParcelable records the concrete class name before the data so that readParcelable
        // can rebuild it with the class loader it is given.
        dest.writeParcelable(this.mVideoProduct, flags);
        dest.writeInt(this.mProdStatus);
        dest.writeTypedList(mCouponsDetailPojo);
        dest.writeString(this.mGifUrl);
        dest.writeInt(this.mSecondKillStatus);
        dest.writeInt(this.mRecommendProdStatus);
        // Typed lists carry no element class names, so the reader must name
        // VideoProductPojo.CREATOR explicitly.
        dest.writeTypedList(this.mRecommendList);
        dest.writeString(this.mGifTime);
        dest.writeString(this.mMusicId);
        dest.writeParcelable(this.mTopicpojo, flags);
        dest.writeParcelable(this.mMusicPojo, flags);
    }

    /**
     * Reads values in the same sequence writeToParcel produced. After the 22 leading strings, the
     * 23rd read must be the product parcelable; reading an int there would misalign every value
     * that follows.
     */
    protected VideoDetailPojo(Parcel in) {
        this.mId = in.readString();
        this.mVideoName = in.readString();
        this.mVideoImg = in.readString();
        this.mAuthorCode = in.readString();
        this.mVideoDuration = in.readString();
        this.mVideoDesc = in.readString();
        this.mVideoStatus = in.readString();
        this.mDemandId = in.readString();
        this.mPlayCount = in.readString();
        this.mVideoLikeNum = in.readString();
        this.mVideoIsLike = in.readString();
        this.mVideoIsCollection = in.readString();
        this.mVideoIsReward = in.readString();
        this.mAuthorIsFollow = in.readString();
        this.mAuthorNickName = in.readString();
        this.mAuthorHeadImg = in.readString();
        this.mVideoCollectionNum = in.readString();
        this.mShareUrl = in.readString();
        this.mVideoPlayUrl = in.readString();
        this.mMyCancel = in.readString();
        this.mTimerStart = in.readString();
        this.mTimerEnd = in.readString();
        this.mVideoProduct = in.readParcelable(VideoProductPojo.class.getClassLoader());
        this.mProdStatus = in.readInt();
        // Returns null if a null list was written; otherwise returns a new ArrayList filled by
        // CouponsDetailPojo.CREATOR.
        this.mCouponsDetailPojo = in.createTypedArrayList(CouponsDetailPojo.CREATOR);
        this.mGifUrl = in.readString();
        this.mSecondKillStatus = in.readInt();
        this.mRecommendProdStatus = in.readInt();
        this.mRecommendList = in.createTypedArrayList(VideoProductPojo.CREATOR);
        this.mGifTime = in.readString();
        this.mMusicId = in.readString();
        // Each nested parcelable is read with its own class's loader so the type named in the
        // stream can be found.
        this.mTopicpojo = in.readParcelable(TopicPojo.class.getClassLoader());
        this.mMusicPojo = in.readParcelable(MusicPojo.class.getClassLoader());
    }
}
