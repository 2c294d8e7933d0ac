/*
 * A delivery person that Gson can fill from JSON through the annotated fields and that can be
 * passed in a Parcel. writeToParcel and the Parcel constructor must read and write the same three
 * strings in the same order.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 配送员(分销商下的用户)
 */
public class WinPojoDelivery implements Parcelable {

    @Expose
    @SerializedName("id")
    private String mId;

    @Expose
    @SerializedName("name")
    private String mName;

    @Expose
    @SerializedName("mobile")
    private String mMobile;

    public WinPojoDelivery() {
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        this.mMobile = mobile;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Field order here is the wire format for WinPojoDelivery(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
        dest.writeString(mMobile);
    }

    public static final Parcelable.Creator<WinPojoDelivery> CREATOR = new Parcelable.Creator<WinPojoDelivery>() {
        public WinPojoDelivery createFromParcel(Parcel in) {
            return new WinPojoDelivery(in);
        }

        // Used by Android to size arrays of this type; the new array's slots are null.
        public WinPojoDelivery[] newArray(int size) {
            return new WinPojoDelivery[size];
        }
    };

    /**
     * Reads id, name and mobile in the order writeToParcel wrote them. A field added to one method
     * must be added to the other at the same position, or every later value shifts.
     */
    public WinPojoDelivery(Parcel in) {
        mId = in.readString();
        mName = in.readString();
        mMobile = in.readString();
    }
}
