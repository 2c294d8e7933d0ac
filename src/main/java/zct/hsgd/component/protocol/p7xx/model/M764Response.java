/*
 * Holds one product entry parsed from a JSON object, optionally joined with a caller-supplied
 * dealer product code, selection flag and platform discount, and passes it between Android
 * components as a Parcelable. The three JSON constructors read the same six keys through
 * optString, so a missing key gives an empty string, not null. They differ only in which extra
 * values they set. Instances rebuilt from a Parcel keep only the fields that writeToParcel writes.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class M764Response implements Parcelable {
    private String mId;
    private String mPrice;
    private String mIsCommonChannelFlag;//是否在选择体系内 1-在 0-不在
    private String mStockStatus;
    private String mStockRemark;
    private String mName;
    //求购专用
    private String mMaxPrice;
    private String mMinPrice;
    //平台折扣
    private Float mPricePercent;
    //经销商产品
    private String mDealerProdCode;
    //是否选中
    private String mIsSelected;
    //价格可能为空
    private boolean mPriceEmpty;

    /**
     * This variant does not read maxPrice or minPrice, so both stay null. The other two
     * constructors set them from the JSON, as an empty string when the key is absent.
     */
    public M764Response(JSONObject object, String dealerProdCode, String isSelected, Float pricePercent) {
        mId = object.optString("id");
        mIsCommonChannelFlag = object.optString("isCommonChannelFlag");
        mName = object.optString("name");
        mPrice = object.optString("price");
        mStockStatus = object.optString("stockStatus");
        mStockRemark = object.optString("stockRemark");
        mDealerProdCode = dealerProdCode;
        mIsSelected = isSelected;
        mPricePercent = pricePercent;
    }

    /**
     * mPricePercent stays null here, so getPricePercent returns null until setPricePercent is
     * called.
     */
    public M764Response(JSONObject object, String dealerProdCode, String isSelected) {
        mId = object.optString("id");
        mIsCommonChannelFlag = object.optString("isCommonChannelFlag");
        mName = object.optString("name");
        mPrice = object.optString("price");
        mStockStatus = object.optString("stockStatus");
        mStockRemark = object.optString("stockRemark");
        mMaxPrice = object.optString("maxPrice");
        mMinPrice = object.optString("minPrice");
        mDealerProdCode = dealerProdCode;
        mIsSelected = isSelected;
    }

    /**
     * With no dealer code or selection arguments, mDealerProdCode and mIsSelected stay null.
     */
    public M764Response(JSONObject object) {
        mId = object.optString("id");
        mIsCommonChannelFlag = object.optString("isCommonChannelFlag");
        mName = object.optString("name");
        mPrice = object.optString("price");
        mStockStatus = object.optString("stockStatus");
        mStockRemark = object.optString("stockRemark");
        mMaxPrice = object.optString("maxPrice");
        mMinPrice = object.optString("minPrice");
    }

    /**
     * createFromParcel delegates to the private Parcel constructor, and newArray only allocates an
     * array whose slots are all null.
     */
    public static final Creator<M764Response> CREATOR = new Creator<M764Response>() {
        @Override
        public M764Response createFromParcel(Parcel in) {
            return new M764Response(in);
        }

        @Override
        public M764Response[] newArray(int size) {
            return new M764Response[size];
        }
    };

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getIsCommonChannelFlag() {
        return mIsCommonChannelFlag;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public String getDealerProdCode() {
        return mDealerProdCode;
    }

    public void setDealerProdCode(String dealerProdCode) {
        mDealerProdCode = dealerProdCode;
    }

    public String getIsSelected() {
        return mIsSelected;
    }

    public void setIsSelected(String isSelected) {
        mIsSelected = isSelected;
    }

    public void setStockstatus(String stockStatus) {
        this.mStockStatus = stockStatus;
    }

    public String getStockstatus() {
        return mStockStatus;
    }

    public String getMinPrice() {
        return mMinPrice;
    }

    public String getMaxPrice() {
        return mMaxPrice;
    }

    public Float getPricePercent() {
        return mPricePercent;
    }

    public void setPricePercent(Float pricePercent) {
        this.mPricePercent = pricePercent;
    }

    /**
     * Reads in exactly the order writeToParcel writes, with name before id, and a mismatch would
     * shift every value into the wrong field. mDealerProdCode and mIsSelected are not part of the
     * parcel, so they come back null after a round trip.
     */
    private M764Response(Parcel in) {
        mName = in.readString();
        mId = in.readString();
        mIsCommonChannelFlag = in.readString();
        mPrice = in.readString();
        mStockStatus = in.readString();
        mStockRemark = in.readString();
        mMaxPrice = in.readString();
        mMinPrice = in.readString();
        // readValue returns null when a null was written, so a missing discount survives the round
        // trip as null instead of becoming 0.
        mPricePercent = (Float) in.readValue(Float.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and a boxed Float are written and there are no file
        // descriptors.
        return 0;
    }

    /**
     * The write order must stay identical to the Parcel constructor. mPricePercent is written
     * through writeValue, which keeps a null Float.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mId);
        dest.writeString(mIsCommonChannelFlag);
        dest.writeString(mPrice);
        dest.writeString(mStockStatus);
        dest.writeString(mStockRemark);
        dest.writeString(mMaxPrice);
        dest.writeString(mMinPrice);
        dest.writeValue(mPricePercent);
    }
}
