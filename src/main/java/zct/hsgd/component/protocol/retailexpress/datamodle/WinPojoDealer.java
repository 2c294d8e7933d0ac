/*
 * Dealer id and name read by Gson and made Parcelable so they can travel in an Intent or Bundle.
 * The parcel constructor and writeToParcel must handle the strings in the same order.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinPojoDealer implements  Parcelable{

    @Expose
    @SerializedName("dealerId")
    private String mDealerId;
    @Expose
    @SerializedName("name")
    private String mDealerName;

    public String getDealerId() {
        return mDealerId;
    }

    public void setDealerId(String mDealerId) {
        this.mDealerId = mDealerId;
    }

    public String getDealerName() {
        return mDealerName;
    }

    public void setDealerName(String mDealerName) {
        this.mDealerName = mDealerName;
    }

    /**
     * Reads the id and then the name, the order writeToParcel wrote them in; swapping either side
     * would swap the two values.
     */
    public WinPojoDealer(Parcel in) {
        mDealerId = in.readString();
        mDealerName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDealerId);
        dest.writeString(mDealerName);
    }

    /**
     * Required by Parcelable for the platform to rebuild instances; newArray only allocates an
     * empty array of the given size.
     */
    public static final Creator<WinPojoDealer> CREATOR = new Creator<WinPojoDealer>() {
        @Override
        public WinPojoDealer createFromParcel(Parcel in) {
            return new WinPojoDealer(in);
        }

        @Override
        public WinPojoDealer[] newArray(int size) {
            return new WinPojoDealer[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
