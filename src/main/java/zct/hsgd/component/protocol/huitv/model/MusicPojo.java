/*
 * Represents one music track that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. The String getters and setters turn null into an empty string, but
 * Gson writes fields directly and can still leave nulls inside, so the getters are what keep null
 * from reaching callers. writeToParcel and the private Parcel constructor move the same nine
 * values in the same order, and CREATOR links the two.
 */
package zct.hsgd.component.protocol.huitv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MusicPojo implements Parcelable {
    /**
     * Held as a long, so a missing "musicId" key leaves 0 rather than null.
     */
    @SerializedName("musicId")
    @Expose
    private long mId;
    @SerializedName("musicName")
    @Expose
    private String mMusicName;
    @SerializedName("musicImg")
    @Expose
    private String mMusicImg;
    @SerializedName("musicDesc")
    @Expose
    private String mMusicDesc;
    @SerializedName("musicUrl")
    @Expose
    private String mMusicUrl;
    @SerializedName("musicAuthor")
    @Expose
    private String mMusicAuthor;
    @SerializedName("musicDemandId")
    @Expose
    private String mMusicDemandId;
    /**
     * An int, so a missing key gives 0.
     */
    @SerializedName("musicRecommend")
    @Expose
    private int mMusicRecommend;

    private boolean mIsMusicPlaying;

    public long getId() {
        return mId;
    }

    public void setId(long mId) {
        this.mId = mId;
    }

    /**
     * Returns "" instead of null, which covers values that Gson left null by going around the
     * setters.
     */
    public String getMusicName() {
        return mMusicName == null ? "" : mMusicName;
    }

    public void setMusicName(String musicName) {
        this.mMusicName = musicName == null ? "" : musicName;
    }

    public String getMusicImg() {
        return mMusicImg == null ? "" : mMusicImg;
    }

    public void setMusicImg(String musicImg) {
        this.mMusicImg = musicImg == null ? "" : musicImg;
    }

    public String getMusicDesc() {
        return mMusicDesc == null ? "" : mMusicDesc;
    }

    public void setMusicDesc(String musicDesc) {
        this.mMusicDesc = musicDesc == null ? "" : musicDesc;
    }

    public String getMusicUrl() {
        return mMusicUrl == null ? "" : mMusicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.mMusicUrl = musicUrl == null ? "" : musicUrl;
    }

    public String getMusicAuthor() {
        return mMusicAuthor == null ? "" : mMusicAuthor;
    }

    public void setMusicAuthor(String musicAuthor) {
        this.mMusicAuthor = musicAuthor == null ? "" : musicAuthor;
    }

    public String getMusicDemandId() {
        return mMusicDemandId == null ? "" : mMusicDemandId;
    }

    public void setMusicDemandId(String musicDemandId) {
        this.mMusicDemandId = musicDemandId == null ? "" : musicDemandId;
    }

    public int getMusicRecommend() {
        return mMusicRecommend;
    }

    public void setMusicRecommend(int musicRecommend) {
        this.mMusicRecommend = musicRecommend;
    }

    public boolean isMusicPlaying() {
        return mIsMusicPlaying;
    }

    public void setMusicPlaying(boolean musicPlaying) {
        mIsMusicPlaying = musicPlaying;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the private constructor field by
        // field. Swapping two writeString calls would silently swap those two values on restore.
        dest.writeLong(this.mId);
        dest.writeString(this.mMusicName);
        dest.writeString(this.mMusicImg);
        dest.writeString(this.mMusicDesc);
        dest.writeString(this.mMusicUrl);
        dest.writeString(this.mMusicAuthor);
        dest.writeString(this.mMusicDemandId);
        dest.writeInt(this.mMusicRecommend);
        // The flag travels as one byte, 1 for true and 0 for false, and the constructor reads any
        // non-zero byte as true.
        dest.writeByte(this.mIsMusicPlaying ? (byte) 1 : (byte) 0);
    }

    private MusicPojo(Parcel in) {
        this.mId = in.readLong();
        // readString returns null where null was written, so these fields can be null after a
        // restore, and the getters still map that to "".
        this.mMusicName = in.readString();
        this.mMusicImg = in.readString();
        this.mMusicDesc = in.readString();
        this.mMusicUrl = in.readString();
        this.mMusicAuthor = in.readString();
        this.mMusicDemandId = in.readString();
        this.mMusicRecommend = in.readInt();
        this.mIsMusicPlaying = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MusicPojo> CREATOR = new Parcelable.Creator<MusicPojo>() {
        @Override
        public MusicPojo createFromParcel(Parcel source) {
            return new MusicPojo(source);
        }

        @Override
        public MusicPojo[] newArray(int size) {
            return new MusicPojo[size];
        }
    };
}
