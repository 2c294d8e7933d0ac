/*
 * Carries one item record with order, distributor, dealer and product fields, filled by Gson from
 * JSON and passed between Android components as a Parcelable. writeToParcel writes all 26 fields
 * as a flat run of ints and strings. The Parcel constructor, reached through CREATOR, reads them
 * back in the same order. Both lists must stay in step, because a Parcel carries no field names.
 * Getters expose only a few of the fields.
 */
package zct.hsgd.component.protocol.hph.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReturnedSupplementBean implements Parcelable {

    @Expose
    @SerializedName("itemId")
    private int mItemId;
    @Expose
    @SerializedName("orderNo")
    private String mOrderNo;
    @Expose
    @SerializedName("orderDate")
    private String mOrderDate;
    @Expose
    @SerializedName("dispatchingOrderNo")
    private String mDispatchingOrderNo;
    @Expose
    @SerializedName("status")
    private int mStatus;
    @Expose
    @SerializedName("distributorId")
    private int mDistributorId;
    @Expose
    @SerializedName("distributorName")
    private String mDistributorName;
    @Expose
    @SerializedName("distributorType")
    private int mDistributorType;
    @Expose
    @SerializedName("distributorAddress")
    private String mDistributorAddress;
    @Expose
    @SerializedName("distributorPhone")
    private String mDistributorPhone;
    @Expose
    @SerializedName("dealerCode")
    private int mDealerCode;
    @Expose
    @SerializedName("dealerName")
    private String mDealerName;
    @Expose
    @SerializedName("skuNum")
    private int mSkuNum;
    @Expose
    @SerializedName("orderSkuNum")
    private int mOrderSkuNum;
    @Expose
    @SerializedName("brandCode")
    private String mBrandCode;
    @Expose
    @SerializedName("brandName")
    private String mBrandName;
    @Expose
    @SerializedName("skuType")
    private int mSkuType;
    @Expose
    @SerializedName("prodId")
    private String mProdId;
    @Expose
    @SerializedName("prodName")
    private String mProdName;
    @Expose
    @SerializedName("prodSku")
    private String mProdSku;
    @Expose
    @SerializedName("prodPrice")
    private String mProdPrice;
    @Expose
    @SerializedName("endDateAnticipated")
    private String mEndDateAnticipated;
    @Expose
    @SerializedName("timeBucket")
    private String mTimeBucket;
    @Expose
    @SerializedName("prodImgSmallUrl")
    private String mProdImgSmallUrl;
    @Expose
    @SerializedName("updatedBy")
    private String mUpdatedBy;
    @Expose
    @SerializedName("updated")
    private String mUpdated;

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them.
     * Swapping any two reads, or putting a readString where an int was written, makes that field
     * and every later field take wrong values.
     */
    protected ReturnedSupplementBean(Parcel in) {
        mItemId = in.readInt();
        mOrderNo = in.readString();
        mOrderDate = in.readString();
        mDispatchingOrderNo = in.readString();
        mStatus = in.readInt();
        mDistributorId = in.readInt();
        mDistributorName = in.readString();
        mDistributorType = in.readInt();
        mDistributorAddress = in.readString();
        mDistributorPhone = in.readString();
        mDealerCode = in.readInt();
        mDealerName = in.readString();
        mSkuNum = in.readInt();
        mOrderSkuNum = in.readInt();
        mBrandCode = in.readString();
        mBrandName = in.readString();
        mSkuType = in.readInt();
        mProdId = in.readString();
        mProdName = in.readString();
        mProdSku = in.readString();
        mProdPrice = in.readString();
        mEndDateAnticipated = in.readString();
        mTimeBucket = in.readString();
        mProdImgSmallUrl = in.readString();
        mUpdatedBy = in.readString();
        mUpdated = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to unparcel this type. createFromParcel hands
     * the Parcel to the protected constructor, and newArray only allocates an array of nulls of
     * the requested size.
     */
    public static final Creator<ReturnedSupplementBean> CREATOR = new Creator<ReturnedSupplementBean>() {
        @Override
        public ReturnedSupplementBean createFromParcel(Parcel in) {
            return new ReturnedSupplementBean(in);
        }

        @Override
        public ReturnedSupplementBean[] newArray(int size) {
            return new ReturnedSupplementBean[size];
        }
    };

    public String getOrderNo() {
        return mOrderNo;
    }

    public String getDealerName() {
        return mDistributorName;
    }

    public int getmSkuNum() {
        return mOrderSkuNum;
    }

    public String getProdImgSmallUrl() {
        return mProdImgSmallUrl;
    }

    public String getEndDateAnticipated() {
        return mEndDateAnticipated;
    }

    public String getTimeBucket() {
        return mTimeBucket;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so no special contents flag is
        // needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 26 fields in the order the Parcel constructor reads them, so a new field must
        // go in at the same position in both methods. Null strings are carried through, since
        // writeString accepts null and readString returns it.
        dest.writeInt(mItemId);
        dest.writeString(mOrderNo);
        dest.writeString(mOrderDate);
        dest.writeString(mDispatchingOrderNo);
        dest.writeInt(mStatus);
        dest.writeInt(mDistributorId);
        dest.writeString(mDistributorName);
        dest.writeInt(mDistributorType);
        dest.writeString(mDistributorAddress);
        dest.writeString(mDistributorPhone);
        dest.writeInt(mDealerCode);
        dest.writeString(mDealerName);
        dest.writeInt(mSkuNum);
        dest.writeInt(mOrderSkuNum);
        dest.writeString(mBrandCode);
        dest.writeString(mBrandName);
        dest.writeInt(mSkuType);
        dest.writeString(mProdId);
        dest.writeString(mProdName);
        dest.writeString(mProdSku);
        dest.writeString(mProdPrice);
        dest.writeString(mEndDateAnticipated);
        dest.writeString(mTimeBucket);
        dest.writeString(mProdImgSmallUrl);
        dest.writeString(mUpdatedBy);
        dest.writeString(mUpdated);
    }
}
