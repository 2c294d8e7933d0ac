/*
 * Distributor name, mobile and address read by Gson and made Parcelable for passing between
 * components. writeToParcel writes the three strings in the same order the parcel constructor
 * reads them (name, mobile, address), and CREATOR connects the two.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinPojoDistributorInfo implements Parcelable {
    @Expose
    @SerializedName("name")
    private String mName;
    @Expose
    @SerializedName("mobile")
    private String mMobile;
    @Expose
    @SerializedName("address")
    private String mAddress;

    /**
     * The only constructor shown takes a Parcel. Each readString must match the position of the
     * matching writeString below; adding a field means adding it at the same position in both.
     */
    public WinPojoDistributorInfo(Parcel parcel) {
        mName = parcel.readString();
        mMobile = parcel.readString();
        mAddress = parcel.readString();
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

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        this.mAddress = address;
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mMobile);
        dest.writeString(mAddress);
    }

    /**
     * Static CREATOR field the platform looks up to unparcel this type; it calls the Parcel
     * constructor.
     */
    public static final Creator<WinPojoDistributorInfo> CREATOR = new Creator<WinPojoDistributorInfo>() {
        @Override
        public WinPojoDistributorInfo createFromParcel(Parcel in) {
            return new WinPojoDistributorInfo(in);
        }

        @Override
        public WinPojoDistributorInfo[] newArray(int size) {
            return new WinPojoDistributorInfo[size];
        }
    };
}
