/*
 * Parcelable entry for one dealer: dealer id, name, minimum order quantity and minimum order ratio
 * come from JSON or from a Parcel. The checked flag and the user, product and product-code ids are
 * set only through setters. Only the four JSON-backed fields travel through a Parcel. After a
 * round trip the checked flag is false and the other three ids are null, so callers must set them
 * again.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class M1314Response implements Parcelable{
	/**
	 * Reads the four strings in the order writeToParcel writes them; the two methods must change
	 * together.
	 */
	protected M1314Response(Parcel in) {
		mDealerId = in.readString();
        mName = in.readString();
        mMinOrderQuantity = in.readString();
        mMinOrderRatio = in.readString();
	}

    /**
     * optString without a fallback gives an empty string for a missing key, so these four fields
     * are not null after JSON construction.
     */
    public M1314Response(JSONObject object) {
		mDealerId = object.optString("dealerId");
		mName = object.optString("name");
		mMinOrderQuantity = object.optString("minOrderQuantity");
		mMinOrderRatio = object.optString("minOrderRatio");
	}
	
	/**
	 * Local state only: it is neither read from JSON nor written to the Parcel, and it defaults to
	 * false.
	 */
	private boolean mIsChecked;
	private String mUserId;
	private String mProdId;
	private String mProdCode;
	private String mDealerId;
	private String mName;
	private String mMinOrderQuantity;
	//最小起卖数量百分比
	private String mMinOrderRatio;
	
	
	public boolean isChecked() {
		return mIsChecked;
	}
	public void setChecked(boolean isChecked) {
		mIsChecked = isChecked;
	}
	public String getUserId() {
		return mUserId;
	}
	public void setUserId(String userId) {
		this.mUserId = userId;
	}
	public String getProdId() {
		return mProdId;
	}
	public void setProdId(String prodId) {
		this.mProdId = prodId;
	}
	public String getProdCode() {
		return mProdCode;
	}
	public void setProdCode(String prodCode) {
		this.mProdCode = prodCode;
	}
	public String getDealerId() {
		return mDealerId;
	}
	public void setDealerId(String dealerId) {
		this.mDealerId = dealerId;
	}
	public String getName() {
		return mName;
	}
	public void setName(String name) {
		this.mName = name;
	}
	public String getMinOrderQuantity() {
		return mMinOrderQuantity;
	}
	public void setMinOrderQuantity(String minOrderQuantity) {
		this.mMinOrderQuantity = minOrderQuantity;
	}
	public String getMinOrderRatio() {
		return mMinOrderRatio;
	}
	public void setMinOrderRatio(String minOrderRatio) {
		this.mMinOrderRatio = minOrderRatio;
	}
    /**
     * Writes only dealer id, name, quantity and ratio, in that order; isChecked, userId, prodId
     * and prodCode are lost across a parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDealerId);
        dest.writeString(mName);
        dest.writeString(mMinOrderQuantity);
        dest.writeString(mMinOrderRatio);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Static factory Android uses to rebuild entries from a Parcel through the protected
     * constructor.
     */
    public static final Creator<M1314Response> CREATOR = new Creator<M1314Response>() {
        @Override
        public M1314Response createFromParcel(Parcel in) {
            return new M1314Response(in);
        }

        @Override
        public M1314Response[] newArray(int size) {
            return new M1314Response[size];
        }
    };
}
