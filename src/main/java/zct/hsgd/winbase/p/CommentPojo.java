/*
 * Holds one comment on a video, including its replies, filled from JSON through Gson's
 * @SerializedName keys. It can be passed between Android components as a Parcelable. writeToParcel
 * and the private Parcel constructor must handle the fields in exactly the same order, because a
 * Parcel carries values only by position.
 */
package zct.hsgd.winbase.p;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentPojo implements Parcelable {
    @Expose
    @SerializedName("id")
    private String mId;
    @Expose
    @SerializedName("videoId")
    private String mVideoId;
    @Expose
    @SerializedName("videoName")
    private String mVideoName;
    @Expose
    @SerializedName("status")
    private String mStatus;
    @Expose
    @SerializedName("content")
    private String mContent;
    @Expose
    @SerializedName("userCode")
    private String mUserCode;
    @Expose
    @SerializedName("commentTime")
    private String mCommentTime;
    @Expose
    @SerializedName("displayTime")
    private String mDisplayTime;
    /**
     * The JSON key is spelled userNikeName, and the field must keep that key to receive its value.
     */
    @Expose
    @SerializedName("userNikeName")
    private String mUserNickName;
    /**
     * This field is never written to or read from the Parcel, so a copy rebuilt by CREATOR has it
     * as null.
     */
    @Expose
    @SerializedName("commentUser")
    private CommentUserPojo mCommentUser;
    @Expose
    @SerializedName("videoCommentCount")
    private String mVideoCommentCount;
    /**
     * Replies arrive under the key htvNewReplyCommentVo as a list of CommentReplyPojo.
     */
    @Expose
    @SerializedName("htvNewReplyCommentVo")
    private List<CommentReplyPojo> mReplyCommentList;


    public List<CommentReplyPojo> getReplyCommentList() {
        return mReplyCommentList;
    }

    public void setReplyCommentList(List<CommentReplyPojo> replyCommentList) {
        mReplyCommentList = replyCommentList;
    }

    public CommentUserPojo getCommentUser() {
        return mCommentUser;
    }

    public void setmCommentUser(CommentUserPojo mCommentUser) {
        this.mCommentUser = mCommentUser;
    }


    public CommentPojo() {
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

    public void setVideoName(String videoName) {
        mVideoName = videoName;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public String getUserCode() {
        return mUserCode;
    }

    public void setUserCode(String userCode) {
        this.mUserCode = userCode;
    }

    public String getCommentTime() {
        return mCommentTime;
    }

    public void setCommentTime(String commentTime) {
        this.mCommentTime = commentTime;
    }

    public String getDisplayTime() {
        return mDisplayTime;
    }

    public void setDisplayTime(String displayTime) {
        mDisplayTime = displayTime;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public void setVideoId(String videoId) {
        mVideoId = videoId;
    }

    public String getUserNickName() {
        return mUserNickName;
    }

    public void setUserNickName(String userNickName) {
        mUserNickName = userNickName;
    }

    public String getVideoCommentCount() {
        return mVideoCommentCount;
    }

    public void setVideoCommentCount(String videoCommentCount) {
        mVideoCommentCount = videoCommentCount;
    }

    /**
     * The read order must match writeToParcel: id, videoId, videoName, status, content, userCode,
     * commentTime, displayTime, userNickName, the reply list and then videoCommentCount. Adding a
     * field means inserting it at the same position in both methods.
     */
    private CommentPojo(Parcel in) {
        mId = in.readString();
        mVideoId = in.readString();
        mVideoName = in.readString();
        mStatus = in.readString();
        mContent = in.readString();
        mUserCode = in.readString();
        mCommentTime = in.readString();
        mDisplayTime = in.readString();
        mUserNickName = in.readString();
        // A null reply list is written as a length of -1, and createTypedArrayList turns that back
        // into null rather than an empty list.
        mReplyCommentList = in.createTypedArrayList(CommentReplyPojo.CREATOR);
        mVideoCommentCount = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays of them from a Parcel.
     */
    public static final Creator<CommentPojo> CREATOR = new Creator<CommentPojo>() {
        @Override
        public CommentPojo createFromParcel(Parcel in) {
            return new CommentPojo(in);
        }

        @Override
        public CommentPojo[] newArray(int size) {
            return new CommentPojo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them back. Each reply is written
     * through its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mVideoId);
        dest.writeString(mVideoName);
        dest.writeString(mStatus);
        dest.writeString(mContent);
        dest.writeString(mUserCode);
        dest.writeString(mCommentTime);
        dest.writeString(mDisplayTime);
        dest.writeString(mUserNickName);
        dest.writeTypedList(mReplyCommentList);
        dest.writeString(mVideoCommentCount);
    }
}
