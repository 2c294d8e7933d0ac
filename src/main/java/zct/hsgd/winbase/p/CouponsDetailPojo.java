/*
 * Holds one coupon linked to a video, read from JSON by key and passed between components as a
 * Parcelable. Every value, including times, day counts and counts, is kept as a String exactly as
 * it arrives, with no parsing. The ten fields go into the Parcel and come back out in the same
 * fixed order.
 */
package zct.hsgd.winbase.p;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponsDetailPojo implements Parcelable {
    @Expose
    @SerializedName("couponId")
    private String mCouponId;
    @Expose
    @SerializedName("videoId")
    private String mVideoId;
    @Expose
    @SerializedName("couponTitle")
    private String mCouponTitle;
    @Expose
    @SerializedName("validStartTime")
    private String mValidStartTime;
    @Expose
    @SerializedName("validEndTime")
    private String mValidEndTime;
    @Expose
    @SerializedName("couponStartTime")
    private String mCouponStartTime;
    @SerializedName("couponEndTime")
    @Expose
    private String mCouponEndTime;
    @SerializedName("effectiveDay")
    @Expose
    private String mEffectiveDay;
    @SerializedName("count")
    @Expose
    private String mCount;
    @SerializedName("id")
    @Expose
    private String mId;

    public CouponsDetailPojo() {}

    /**
     * Reads couponId, videoId, couponTitle, validStart, validEnd, couponStart, couponEnd,
     * effectiveDay, count and then id. writeToParcel must keep this same order, or values land in
     * the wrong fields.
     */
    private CouponsDetailPojo(Parcel in) {
        mCouponId = in.readString();
        mVideoId = in.readString();
        mCouponTitle = in.readString();
        mValidStartTime = in.readString();
        mValidEndTime = in.readString();
        mCouponStartTime = in.readString();
        mCouponEndTime = in.readString();
        mEffectiveDay = in.readString();
        mCount = in.readString();
        mId = in.readString();
    }

    /**
     * Used by Android to rebuild instances and arrays of them from a Parcel.
     */
    public static final Creator<CouponsDetailPojo> CREATOR = new Creator<CouponsDetailPojo>() {
        @Override
        public CouponsDetailPojo createFromParcel(Parcel in) {
            return new CouponsDetailPojo(in);
        }

        @Override
        public CouponsDetailPojo[] newArray(int size) {
            return new CouponsDetailPojo[size];
        }
    };

    /**
     * Any field added here must also be read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCouponId);
        dest.writeString(mVideoId);
        dest.writeString(mCouponTitle);
        dest.writeString(mValidStartTime);
        dest.writeString(mValidEndTime);
        dest.writeString(mCouponStartTime);
        dest.writeString(mCouponEndTime);
        dest.writeString(mEffectiveDay);
        dest.writeString(mCount);
        dest.writeString(mId);
    }

    public String getCouponId() {
        return mCouponId;
    }

    public void setCouponId(String couponId) {
        mCouponId = couponId;
    }

    public String getVideoId() {
        return mVideoId;
    }

    public void setVideoId(String videoId) {
        mVideoId = videoId;
    }

    public String getCouponTitle() {
        return mCouponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        mCouponTitle = couponTitle;
    }

    public String getValidStartTime() {
        return mValidStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        mValidStartTime = validStartTime;
    }

    public String getValidEndTime() {
        return mValidEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        mValidEndTime = validEndTime;
    }

    public String getCouponStartTime() {
        return mCouponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        mCouponStartTime = couponStartTime;
    }

    /**
     * Callers read the coupon end time through this name; the matching setter is setCouponEndTime.
     */
    public String getmCouponEndTime() {
        return mCouponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        mCouponEndTime = couponEndTime;
    }

    public String getEffectiveDay() {
        return mEffectiveDay;
    }

    public void setEffectiveDay(String effectiveDay) {
        mEffectiveDay = effectiveDay;
    }

    /**
     * The count arrives as text, so callers parse it themselves and handle null or non-numeric
     * values.
     */
    public String getCount() {
        return mCount;
    }

    public void setCount(String count) {
        mCount = count;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
