/*
 * One hot-selling product entry that Gson fills from JSON and that can travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the same four fields
 * in the same order, and CREATOR is the hook the platform uses to rebuild instances.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetailSrMyStoreHotGoodsInfo implements Parcelable {

    public static final String EXTRA_NAME = "winretailsr.model.RetailSrMyStoreHotGoodsInfo";

    @Expose
    @SerializedName("prodName")
    private String mProdName;

    @Expose
    @SerializedName("prodImgUrl")
    private String mProdImgUrl;

    @Expose
    @SerializedName("srBaseProductId")
    private int mSrBaseProductId;

    @Expose
    @SerializedName("prodStoreTotal")
    private int mProdStoreTotal;

    /**
     * Reads back in exactly the order writeToParcel wrote: name, image URL, base product id, store
     * total. Swapping two reads of the same type, such as the two strings, would not fail; it
     * would silently put the image URL into the name.
     */
    protected RetailSrMyStoreHotGoodsInfo(Parcel in) {
        mProdName = in.readString();
        mProdImgUrl = in.readString();
        mSrBaseProductId = in.readInt();
        mProdStoreTotal = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mProdName);
        dest.writeString(mProdImgUrl);
        dest.writeInt(mSrBaseProductId);
        dest.writeInt(mProdStoreTotal);
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getProdName() {
        return mProdName;
    }

    public String getProdImgUrl() {
        return mProdImgUrl;
    }

    public int getSrBaseProductId() {
        return mSrBaseProductId;
    }

    public int getProdStoreTotal() {
        return mProdStoreTotal;
    }

    /**
     * Android looks up this public static field by name when unparceling; newArray lets the
     * platform build a typed array when a whole array of these objects is parcelled.
     */
    public static final Parcelable.Creator<RetailSrMyStoreHotGoodsInfo> CREATOR = new Parcelable.Creator<RetailSrMyStoreHotGoodsInfo>() {
        @Override
        public RetailSrMyStoreHotGoodsInfo createFromParcel(Parcel in) {
            return new RetailSrMyStoreHotGoodsInfo(in);
        }

        @Override
        public RetailSrMyStoreHotGoodsInfo[] newArray(int size) {
            return new RetailSrMyStoreHotGoodsInfo[size];
        }
    };
}
