/*
 * Carries an id, nickname and bonus, filled by Gson from JSON and passed between Android
 * components as a Parcelable.
 */
package zct.hsgd.component.protocol.huitv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentBackPojo implements Parcelable{

    @Expose
    @SerializedName("id")
    private String mId;
    /**
     * The JSON key is userNikeName; changing that string changes which key Gson reads into
     * mNickName.
     */
    @Expose
    @SerializedName("userNikeName")
    private String mNickName;

    @Expose
    @SerializedName("bonus")
    private String mBonus;

    public String getBonus() {
        return mBonus;
    }

    public void setBonus(String mBonus) {
        this.mBonus = mBonus;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String userNick) {
        this.mNickName = userNick;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order id, nickname, bonus must match the read order in the Parcel constructor,
        // since Parcel values are read back by position.
        dest.writeString(this.mId);
        dest.writeString(this.mNickName);
        dest.writeString(this.mBonus);
    }

    public CommentBackPojo() {
    }

    protected CommentBackPojo(Parcel in) {
        this.mId = in.readString();
        this.mNickName = in.readString();
        this.mBonus = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<CommentBackPojo> CREATOR = new Parcelable.Creator<CommentBackPojo>() {
        @Override
        public CommentBackPojo createFromParcel(Parcel source) {
            return new CommentBackPojo(source);
        }

        @Override
        public CommentBackPojo[] newArray(int size) {
            return new CommentBackPojo[size];
        }
    };
}
