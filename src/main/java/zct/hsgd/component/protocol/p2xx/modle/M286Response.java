/*
 * Builds one video entry from a JSON object and carries it between Android components as a
 * Parcelable. The JSON constructor multiplies "videoPlayTime" and "expires" by 1000 and parses
 * "times" as an int; every other value is stored as a string. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR connects them for the
 * framework. Unlike the other keys, "pointTimes" is required, and its absence makes the
 * constructor throw.
 */
package zct.hsgd.component.protocol.p2xx.modle;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class M286Response implements Parcelable{
    private String mVideoId;
    /**
     * Filled from the "qfileId" key.
     */
    private  String mVideoUrl;
    private String mVideoName;
    /**
     * Holds 1000 times the "videoPlayTime" value, or 0 when that key is missing or empty.
     */
    private long mVideoPlayTime;
    /**
     * Filled from the "uiURL" key.
     */
    private String mVideoCoverUrl;
    /**
     * Holds 1000 times the "expires" value, or 0 when it is absent; setVideoCountDownTime can
     * overwrite it later.
     */
    private long mVideoCountDownTime;
    /**
     * Parsed from the "times" key; 0 when that key is missing or empty.
     */
    private int mVideoPlayCount;
    private String mTotal;
    private String mLabelId;
    private String mShareContent;
    private String mShareFriendTitle;
    private String mShareGroupTitle;
    private String mShareUrl;
    private String mShareImageUrl;

    private String mPointTimes;//视频可加积分总截点次数

    public M286Response(JSONObject response) throws JSONException {
        mVideoId = response.optString("videoId");
        mVideoName = response.optString("videoName");
        String playTime = response.optString("videoPlayTime");
        if (!TextUtils.isEmpty(playTime)) {
            // parseLong throws NumberFormatException on text such as "12.5" or "abc". For example,
            // "90" becomes 90 and is then stored as 90000.
            long time = Long.parseLong(playTime);
            mVideoPlayTime = time * 1000;
        }

        mVideoCoverUrl = response.optString("uiURL");

        // Uses the same scaling as the play time: "30" gives 30000, and an empty or missing value
        // keeps 0.
        String expriesTime = response.optString("expires");
        if (!TextUtils.isEmpty(expriesTime)) {
            long time = Long.parseLong(expriesTime);
            mVideoCountDownTime = time * 1000;
        }

        mVideoUrl = response.optString("qfileId");

        String videoCount = response.optString("times");
        if (!TextUtils.isEmpty(videoCount)) {
            // parseInt throws NumberFormatException for non-integer text and for values outside
            // the int range.
            mVideoPlayCount = Integer.parseInt(videoCount);
        }

        mLabelId = response.optString("labelId");

        mShareFriendTitle = response.optString("shareFriendTitle");
        mShareContent = response.optString("shareContent");
        mShareGroupTitle = response.optString("shareGroupTitle");
        mTotal = response.optString("total");

        mShareUrl = response.optString("shareURL");
        mShareImageUrl = response.optString("shareImageURL");

        // getString, unlike optString, throws JSONException when "pointTimes" is missing, so the
        // whole object fails to build.
        mPointTimes = response.getString("pointTimes");
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        out.writeString(this.mVideoId);
        out.writeString(this.mVideoName);
        out.writeLong(this.mVideoPlayTime);
        out.writeString(this.mVideoCoverUrl);
        out.writeLong(this.mVideoCountDownTime);
        out.writeString(this.mVideoUrl);
        out.writeInt(this.mVideoPlayCount);
        out.writeString(this.mTotal);
        out.writeString(this.mLabelId);
        out.writeString(this.mShareContent);
        out.writeString(this.mShareFriendTitle);
        out.writeString(this.mShareGroupTitle);
        out.writeString(this.mShareUrl);
        out.writeString(this.mShareImageUrl);
        out.writeString(this.mPointTimes);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Two longs and one int sit
     * among the strings, so any mismatch shifts every later value.
     */
    public M286Response(Parcel in) {
        this.mVideoId = in.readString();
        this.mVideoName = in.readString();
        this.mVideoPlayTime = in.readLong();
        this.mVideoCoverUrl = in.readString();
        this.mVideoCountDownTime = in.readLong();
        this.mVideoUrl = in.readString();
        this.mVideoPlayCount = in.readInt();
        this.mTotal = in.readString();
        this.mLabelId = in.readString();
        mShareContent = in.readString();
        mShareFriendTitle = in.readString();
        mShareGroupTitle = in.readString();
        mShareUrl = in.readString();
        mShareImageUrl = in.readString();
        mPointTimes = in.readString();
    }

    /**
     * Lets the Android framework rebuild instances from a Parcel through the Parcel constructor
     * and allocate arrays of them.
     */
    public static final Parcelable.Creator<M286Response> CREATOR = new Creator<M286Response>() {

        @Override
        public M286Response[] newArray(int size) {
            return new M286Response[size];
        }

        @Override
        public M286Response createFromParcel(Parcel in) {
            return new M286Response(in);
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public String getVideoName() {
        return mVideoName;
    }

    public long getVideoPlayTime() {
        return mVideoPlayTime;
    }

    public String getVideoCoverUrl() {
        return mVideoCoverUrl;
    }

    public long getVideoCountDownTime() {
        return mVideoCountDownTime;
    }

    public int getVideoPlayCount() {
        return mVideoPlayCount;
    }

    public void setVideoCountDownTime(long mVideoCountDownTime) {
        this.mVideoCountDownTime = mVideoCountDownTime;
    }

    public void setVideoPlayCount(int mVideoPlayCount) {
        this.mVideoPlayCount = mVideoPlayCount;
    }

    public void setVideoId(String mVideoId) {
        this.mVideoId = mVideoId;
    }

    public void setVideoName(String mVideoName) {
        this.mVideoName = mVideoName;
    }

    public void setVideoPlayTime(long mVideoPlayTime) {
        this.mVideoPlayTime = mVideoPlayTime;
    }

    public void setVideoCoverUrl(String mVideoCoverUrl) {
        this.mVideoCoverUrl = mVideoCoverUrl;
    }

    /**
     * Replaces the value the JSON constructor took from "qfileId".
     */
    public void setmVideoUrl(String mVideoUrl) {
        this.mVideoUrl = mVideoUrl;
    }

    public String getmTotal() {
        return mTotal;
    }

    public void setmTotal(String mTotal) {
        this.mTotal = mTotal;
    }

    public String getmShareGroupTitle() {
        return mShareGroupTitle;
    }

    public void setmShareGroupTitle(String mShareGroupTitle) {
        this.mShareGroupTitle = mShareGroupTitle;
    }

    public String getmShareContent() {
        return mShareContent;
    }

    public void setmShareContent(String mShareContent) {
        this.mShareContent = mShareContent;
    }

    public String getmShareFriendTitle() {
        return mShareFriendTitle;
    }

    public void setmShareFriendTitle(String mShareFriendTitle) {
        this.mShareFriendTitle = mShareFriendTitle;
    }

    public String getmLabelId() {
        return mLabelId;
    }

    public void setmLabelId(String mLabelId) {
        this.mLabelId = mLabelId;
    }

    public String getmShareUrl() {
        return mShareUrl;
    }

    public void setmShareUrl(String mShareUrl) {
        this.mShareUrl = mShareUrl;
    }

    public String getmShareImageUrl() {
        return mShareImageUrl;
    }

    public void setmShareImageUrl(String mShareImageUrl) {
        this.mShareImageUrl = mShareImageUrl;
    }

    /**
     * mPointTimes has no setter; only the two constructors set it.
     */
    public String getPointTimes() {
        return mPointTimes;
    }
}
