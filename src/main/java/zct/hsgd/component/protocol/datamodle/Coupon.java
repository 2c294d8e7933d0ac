/*
 * Models a coupon as twelve instance string fields that can be built from a JSON string, carried
 * through an Android Parcel, or filled by setters. The JSON constructor reads each field with a
 * default, so missing keys give empty strings, or "0" for price and addPrice. Parceling writes and
 * reads the fields in one fixed order, and the two price getters turn null or empty values into
 * "0" so callers never get null or empty back.
 */
package zct.hsgd.component.protocol.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class Coupon extends MallBaseModel implements Parcelable {
	private static final String TAG = Coupon.class.getSimpleName();
	private String couponApply;
	private String couponCode;
	private String createTime;
	private String endTime;
	private String name;
	private String price;
	private String sysNo;
	private String couponId;
	private String couponImgUrl;
	private String dealerId;
	private String dealerName;
	private String addPrice;

	public Coupon(){
		super();
	}

	/**
	 * Runs the implicit super() first, then fills fields from the JSON text; if the text does not
	 * parse, the exception is only logged and every field stays null.
	 */
	public Coupon(String jsonStr){
		instance(jsonStr);
	}

	public String getCouponCode() {
		return couponCode;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		// Example: a coupon parsed without a price key already holds "0", while one made with the
		// no-arg constructor and no setPrice call holds null, and both read back as "0".
		if(price == null || "".equals(price)){
			return "0";
		}
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSysNo() {
		return sysNo;
	}

	public void setSysNo(String sysNo) {
		this.sysNo = sysNo;
	}

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getCouponImgUrl() {
		return couponImgUrl;
	}

	public void setCouponImgUrl(String couponImgUrl) {
		this.couponImgUrl = couponImgUrl;
	}

	public String getDealerId() {
		return dealerId;
	}

	public void setDealerId(String dealerId) {
		this.dealerId = dealerId;
	}

	public String getDealerName() {
		return dealerName;
	}

	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}

	public String getCouponApply() {
		return couponApply;
	}

	public void setCouponApply(String couponApply) {
		this.couponApply = couponApply;
	}

	public String getAddPrice() {
		if(addPrice == null || "".equals(addPrice)){
			return "0";
		}
		return addPrice;
	}

	public void setAddPrice(String addPrice) {
		this.addPrice = addPrice;
	}

	private void instance(String jsonStr) {
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// optString returns the given default only when the key is absent, so present values,
			// including empty strings, are kept as they are.
			couponApply = jsonObject.optString("couponApply", "");
			couponCode = jsonObject.optString("couponCode","");
			createTime = jsonObject.optString("createTime","");
			endTime = jsonObject.optString("endTime","");
			name = jsonObject.optString("name","");
			price = jsonObject.optString("price","0");
			sysNo =  jsonObject.optString("sysNo","");
			couponId =  jsonObject.optString("couponId","");
			couponImgUrl =  jsonObject.optString("couponImgUrl","");
			dealerId = jsonObject.optString("dealerId","");
			dealerName = jsonObject.optString("dearlerName","");
			addPrice = jsonObject.optString("addPrice","0");

		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
		@Override
		public Coupon createFromParcel(Parcel parcel) {
			return new Coupon(parcel);
		}

		@Override
		public Coupon[] newArray(int size) {
			return new Coupon[size];
		}
	};

	/**
	 * Field order must match writeToParcel exactly, because Parcel strings are read back by
	 * position; a new field has to go at the same place in both methods.
	 */
	public Coupon(Parcel parcel){
		couponApply = parcel.readString();
		couponCode = parcel.readString();
		createTime = parcel.readString();
		endTime = parcel.readString();
		name = parcel.readString();
		price = parcel.readString();
		sysNo = parcel.readString();
		couponId = parcel.readString();
		couponImgUrl = parcel.readString();
		dealerId = parcel.readString();
		dealerName = parcel.readString();
		addPrice = parcel.readString();
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(couponApply);
		parcel.writeString(couponCode);
		parcel.writeString(createTime);
		parcel.writeString(endTime);
		parcel.writeString(name);
		parcel.writeString(price);
		parcel.writeString(sysNo);
		parcel.writeString(couponId);
		parcel.writeString(couponImgUrl);
		parcel.writeString(dealerId);
		parcel.writeString(dealerName);
		parcel.writeString(addPrice);
	}
}
