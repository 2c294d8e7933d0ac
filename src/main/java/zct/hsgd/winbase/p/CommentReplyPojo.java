/*
 * Holds one reply under a comment (the id of the comment replied to, its text and who replied),
 * filled from JSON by key. It is Parcelable, so that CommentPojo can carry a list of replies
 * across a Parcel through CREATOR.
 */
package zct.hsgd.winbase.p;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * @description pojo:显示的回复评论内容
 */
public class CommentReplyPojo implements Parcelable {
    @Expose
    @SerializedName("commentId")
    private String mCommentId;
    @Expose
    @SerializedName("replyComment")
    private String mReplyComment;
    @Expose
    @SerializedName("replyPeople")
    private String mReplyPeople;


    public CommentReplyPojo() {
    }

    /**
     * Reads commentId, replyComment and then replyPeople; this order must stay the same as in
     * writeToParcel.
     */
    private CommentReplyPojo(Parcel in) {
        mCommentId = in.readString();
        mReplyComment = in.readString();
        mReplyPeople = in.readString();
    }

    /**
     * CommentPojo passes this CREATOR to createTypedArrayList to rebuild its reply list.
     */
    public static final Creator<CommentReplyPojo> CREATOR = new Creator<CommentReplyPojo>() {
        @Override
        public CommentReplyPojo createFromParcel(Parcel in) {
            return new CommentReplyPojo(in);
        }

        @Override
        public CommentReplyPojo[] newArray(int size) {
            return new CommentReplyPojo[size];
        }
    };

    public String getCommentId() {
        return mCommentId;
    }

    public void setCommentId(String commentId) {
        mCommentId = commentId;
    }

    public String getReplyComment() {
        return mReplyComment;
    }

    public void setReplyComment(String replyComment) {
        mReplyComment = replyComment;
    }

    public String getReplyPeople() {
        return mReplyPeople;
    }

    public void setReplyPeople(String replyPeople) {
        mReplyPeople = replyPeople;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCommentId);
        dest.writeString(mReplyComment);
        dest.writeString(mReplyPeople);
    }
}
