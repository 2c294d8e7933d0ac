/*
 * Holds one promoter record that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. The empty constructor leaves every field null for callers that fill it through
 * the setters, while CREATOR calls the Parcel constructor, which reads the seven strings in the
 * order writeToParcel wrote them. Latitude and longitude stay strings and are neither parsed nor
 * range-checked.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 促销员
 */
public class WinPojoSaler implements Parcelable{

    @Expose
    @SerializedName("salerId")
    private String mSalerId;

    @Expose
    @SerializedName("name")
    private String mName;

    @Expose
    @SerializedName("mobile")
    private String mMobile;

    @Expose
    @SerializedName("storeTitle")
    private String mStoreTitle;

    @Expose
    @SerializedName("address")
    private String mAddress;

    /**
     * Coordinates are kept as text exactly as received; a caller that needs numbers must parse
     * them and handle null or malformed values itself.
     */
    @Expose
    @SerializedName("latitude")
    private String mLatitude;

    @Expose
    @SerializedName("longitude")
    private String mLongitude;

    public WinPojoSaler(){}
    public String getSalerId() {
        return mSalerId;
    }

    public void setSalerId(String mSalerId) {
        this.mSalerId = mSalerId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mMobile) {
        this.mMobile = mMobile;
    }

    public String getStoreTitle() {
        return mStoreTitle;
    }

    public void setStoreTitle(String mStoreTitle) {
        this.mStoreTitle = mStoreTitle;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the parcel layout: a new field must be written and read at the same
        // position on both sides.
        dest.writeString(mSalerId);
        dest.writeString(mName);
        dest.writeString(mMobile);
        dest.writeString(mStoreTitle);
        dest.writeString(mAddress);
        dest.writeString(mLatitude);
        dest.writeString(mLongitude);
    }

    public static final Parcelable.Creator<WinPojoSaler> CREATOR = new Parcelable.Creator<WinPojoSaler>()
    {
        public WinPojoSaler createFromParcel(Parcel in)
        {
            return new WinPojoSaler(in);
        }
        public WinPojoSaler[] newArray(int size)
        {
            return new WinPojoSaler[size];
        }
    };
    /**
     * readString gives back null wherever null was written, so a saler with unset fields returns
     * with the same nulls.
     */
    public WinPojoSaler(Parcel in){
        mSalerId = in.readString();
        mName = in.readString();
        mMobile = in.readString();
        mStoreTitle = in.readString();
        mAddress = in.readString();
        mLatitude = in.readString();
        mLongitude = in.readString();
    }
}
