/*
 * Carries one product entry that Gson reads from JSON and that can also travel between Android
 * components as a Parcelable. writeToParcel writes the seven string fields in one fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order; both lists
 * must change together or values land in the wrong fields. Counts and prices are kept as strings
 * and are not parsed here.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Description: 以oop的方式来解析json，json中每个对象有唯一的pojo来完成json的序列化和反序列化
 */
public class WinPojoProduct implements Parcelable {

    @Expose
    @SerializedName("prodId")
    private String mProdId;

    @Expose
    @SerializedName("name")
    private String mName;

    @Expose
    @SerializedName("picUrl")
    private String mPicUrl;

    @Expose
    @SerializedName("count")
    private String mCount;

    // 新的库存数量
    @Expose
    @SerializedName("newCount")
    private String mNewCount;

    @Expose
    @SerializedName("originalPrice")
    private String mOriginalPrice;

    @Expose
    @SerializedName("currentPrice")
    private String mCurrentPrice;

    public String getProdId() {
        return mProdId;
    }

    public void setProdId(String mProdId) {
        this.mProdId = mProdId;
    }

    public String getNewCount() {
        return mNewCount;
    }

    public void setNewCount(String mNewCount) {
        this.mNewCount = mNewCount;
    }

    public String getName() {
        return mName;
    }

    public String getPicUrl() {
        return mPicUrl;
    }

    public String getCount() {
        return mCount;
    }

    public String getOriginalPrice() {
        return mOriginalPrice;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setPicUrl(String mPicUrl) {
        this.mPicUrl = mPicUrl;
    }

    public void setCount(String mCount) {
        this.mCount = mCount;
    }

    public void setOriginalPrice(String mOriginalPrice) {
        this.mOriginalPrice = mOriginalPrice;
    }

    public void setCurrentPrice(String mCurrentPrice) {
        this.mCurrentPrice = mCurrentPrice;
    }

    public String getCurrentPrice() {
        return mCurrentPrice;
    }

    @Override
    public int describeContents() {
        // 0 means no special content flags, which fits because only strings are written and no
        // file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so unset fields
        // survive the round trip as null.
        dest.writeString(mProdId);
        dest.writeString(mName);
        dest.writeString(mPicUrl);
        dest.writeString(mCount);
        dest.writeString(mNewCount);
        dest.writeString(mOriginalPrice);
        dest.writeString(mCurrentPrice);
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances; newArray
     * only allocates a typed array whose slots are null.
     */
    public static final Parcelable.Creator<WinPojoProduct> CREATOR = new Parcelable.Creator<WinPojoProduct>() {
        public WinPojoProduct createFromParcel(Parcel in) {
            return new WinPojoProduct(in);
        }

        public WinPojoProduct[] newArray(int size) {
            return new WinPojoProduct[size];
        }
    };

    /**
     * The only constructor the class declares; each read must stay at the same position as its
     * write in writeToParcel.
     */
    public WinPojoProduct(Parcel in) {
        mProdId = in.readString();
        mName = in.readString();
        mPicUrl = in.readString();
        mCount = in.readString();
        mNewCount = in.readString();
        mOriginalPrice = in.readString();
        mCurrentPrice = in.readString();
    }
}
