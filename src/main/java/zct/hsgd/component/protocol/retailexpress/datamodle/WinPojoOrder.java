/*
 * Holds one order exchanged with the server through Gson and passed between Android components as
 * a Parcelable. It carries dates, a delivery object and a saler object, the product list, money
 * amounts and status codes. Gson fills the fields through the annotated JSON names and the
 * no-argument constructor. writeToParcel and the Parcel constructor move twenty-one fields in one
 * shared sequence, and CREATOR connects that constructor to the framework. The constants name
 * values for the int status and the string sorting-center flag.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WinPojoOrder implements Parcelable {
	/**
	 * Named int codes for the status field. The values skip numbers, and 23 is declared after 24,
	 * so comparisons should go through these names rather than by position or numeric range.
	 */
	public static final int STATUS_UNCONFIRM = 1;
	public static final int STATUS_RECYCLE = 2;
	public static final int STATUS_RECYCLE_ALREADY = 3;
	public static final int STATUS_UNPAY = 5;
	public static final int STATUS_CONFIRMED = 6;
	public static final int STATUS_COMPLETED = 7;
	public static final int STATUS_UNCONFIRM_CDC = 19;
	public static final int STATUS_EXCEPTION = 24;
	public static final int STATUS_UNRECEVER = 23;

	/**
	 * A String matched against the String field mIsSortingCenter; the comparison needs equals,
	 * because == would test the identity of two separate string objects.
	 */
	public static final String ISSORTINGCENTER = "1";

	@Expose
	@SerializedName("orderId")
	private String mOrderId;

	@Expose
	@SerializedName("orderNo")
	private String mOrderNo;

	@Expose
	@SerializedName("deliverOrderNo")
	private String mDeliverOrderNo;

	@Expose
	@SerializedName("orderDate")
	private String mOrderDate;

	@Expose
	@SerializedName("expectDate")
	private String mExpectDate;

	@Expose
	@SerializedName("arriveDate")
	private String mArriveDate;

	@Expose
	@SerializedName("payDate")
	private String mPayDate;

	@Expose
	@SerializedName("endDate")
	private String mEndDate;

	@Expose
	@SerializedName("delivery")
	private WinPojoDelivery mDelivery;

	@Expose
	@SerializedName("saler")
	private WinPojoSaler mSaler;

	@Expose
	@SerializedName("products")
	private List<WinPojoProduct> mProducts;

	@Expose
	@SerializedName("productsCount")
	private int mProductsCount;

	@Expose
	@SerializedName("status")
	private int mStatus;

	/**
	 * Money amounts stay as strings exactly as the JSON carried them; nothing in this class
	 * parses, rounds or checks them, so any arithmetic needs parsing by the caller.
	 */
	@Expose
	@SerializedName("orderTotal")
	private String mOrderTotal;

	@Expose
	@SerializedName("couponDiscount")
	private String mCouponDiscount;

	@Expose
	@SerializedName("payDiscount")
	private String mPayDiscount;

	@Expose
	@SerializedName("receivable")
	private String mReceivable;

	@Expose
	@SerializedName("receipts")
	private String mReceipts;

	@Expose
	@SerializedName("payType")
	private String mPayType;

	@Expose
	@SerializedName("isSortingCenter")
	private String mIsSortingCenter;

	/**
	 * Unlike mStatus, this field has no named constants here, and it is the last value in the
	 * parcel sequence.
	 */
	@Expose
	@SerializedName("recoveryStatus")
	private int mRecoveryStatus;

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors.
		return 0;
	}

	/**
	 * Must mirror the Parcel constructor field for field: eight strings, two nested Parcelables,
	 * the product list, two ints, seven strings, then mRecoveryStatus as a final int. A new field
	 * has to be added at the same point in both places.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mOrderId);
		dest.writeString(mOrderNo);
		dest.writeString(mDeliverOrderNo);
		dest.writeString(mOrderDate);
		dest.writeString(mExpectDate);
		dest.writeString(mArriveDate);
		dest.writeString(mPayDate);
		dest.writeString(mEndDate);
		dest.writeParcelable(mDelivery, 0);
		dest.writeParcelable(mSaler, 0);
		// Written with writeList, so each element passes through Parcel.writeValue; the reader
		// rebuilds it as an ArrayList.
		dest.writeList(mProducts);
		dest.writeInt(mProductsCount);
		dest.writeInt(mStatus);
		dest.writeString(mOrderTotal);
		dest.writeString(mCouponDiscount);
		dest.writeString(mPayDiscount);
		dest.writeString(mReceivable);
		dest.writeString(mReceipts);
		dest.writeString(mPayType);
		dest.writeString(mIsSortingCenter);

		// Kept last; the constructor's final readInt depends on this being the last value written.
		dest.writeInt(mRecoveryStatus);
	}

	/**
	 * Reads in the order writeToParcel wrote. A Parcel stores no field names, so a mismatch in
	 * order assigns values to the wrong fields.
	 */
	public WinPojoOrder(Parcel in) {
		this.mOrderId = in.readString();
		this.mOrderNo = in.readString();
		this.mDeliverOrderNo = in.readString();
		this.mOrderDate = in.readString();
		this.mExpectDate = in.readString();
		this.mArriveDate = in.readString();
		this.mPayDate = in.readString();
		this.mEndDate = in.readString();
		this.mDelivery = in.readParcelable(WinPojoSaler.class.getClassLoader());
		this.mSaler = in.readParcelable(WinPojoDealer.class.getClassLoader());
		this.mProducts = in.readArrayList(WinPojoProduct.class.getClassLoader());
		this.mProductsCount = in.readInt();
		this.mStatus = in.readInt();
		this.mOrderTotal = in.readString();
		this.mCouponDiscount = in.readString();
		this.mPayDiscount = in.readString();
		this.mReceivable = in.readString();
		this.mReceipts = in.readString();
		this.mPayType = in.readString();
		this.mIsSortingCenter = in.readString();

		this.mRecoveryStatus = in.readInt();
	}

	/**
	 * The Android framework looks up this field by name when rebuilding an order from a Parcel,
	 * such as an Intent extra.
	 */
	public static final Creator<WinPojoOrder> CREATOR = new Creator<WinPojoOrder>() {
		public WinPojoOrder createFromParcel(Parcel in) {
			return new WinPojoOrder(in);
		}

		public WinPojoOrder[] newArray(int size) {
			return new WinPojoOrder[size];
		}
	};

	/**
	 * Needed because the Parcel constructor hides the implicit default one; Gson and callers build
	 * empty orders with it, leaving strings and objects null and ints 0.
	 */
	public WinPojoOrder() {
	}

	public String getOrderId() {
		return mOrderId;
	}

	public String getOrderNo() {
		return mOrderNo;
	}

	public String getDeliverOrderNo() {
		return mDeliverOrderNo;
	}

	public String getOrderDate() {
		return mOrderDate;
	}

	public String getExpectDate() {
		return mExpectDate;
	}

	public String getArriveDate() {
		return mArriveDate;
	}

	public String getPayDate() {
		return mPayDate;
	}

	public WinPojoDelivery getDelivery() {
		return mDelivery;
	}

	public WinPojoSaler getSaler() {
		return mSaler;
	}

	public List<WinPojoProduct> getProducts() {
		return mProducts;
	}

	public int getProductsCount() {
		return mProductsCount;
	}

	public int getStatus() {
		return mStatus;
	}

	public String getOrderTotal() {
		return mOrderTotal;
	}

	public String getCouponDiscount() {
		return mCouponDiscount;
	}

	public String getPayDiscount() {
		return mPayDiscount;
	}

	public String getReceivable() {
		return mReceivable;
	}

	public String getReceipts() {
		return mReceipts;
	}

	public String getPayType() {
		return mPayType;
	}

	public String getIsSortingCenter() {
		return mIsSortingCenter;
	}

	public void setOrderId(String mOrderId) {
		this.mOrderId = mOrderId;
	}

	public void setOrderNo(String mOrderNo) {
		this.mOrderNo = mOrderNo;
	}

	public void setDeliverOrderNo(String mDeliverOrderNo) {
		this.mDeliverOrderNo = mDeliverOrderNo;
	}

	public void setOrderDate(String mOrderDate) {
		this.mOrderDate = mOrderDate;
	}

	public void setExpectDate(String mExpectDate) {
		this.mExpectDate = mExpectDate;
	}

	public void setArriveDate(String mArriveDate) {
		this.mArriveDate = mArriveDate;
	}

	public void setPayDate(String mPayDate) {
		this.mPayDate = mPayDate;
	}

	public void setDelivery(WinPojoDelivery mDelivery) {
		this.mDelivery = mDelivery;
	}

	public void setSaler(WinPojoSaler mSaler) {
		this.mSaler = mSaler;
	}

	public void setProducts(List<WinPojoProduct> mProducts) {
		this.mProducts = mProducts;
	}

	public void setProductsCount(int mProductsCount) {
		this.mProductsCount = mProductsCount;
	}

	public void setStatus(int mStatus) {
		this.mStatus = mStatus;
	}

	public void setOrderTotal(String mOrderTotal) {
		this.mOrderTotal = mOrderTotal;
	}

	public void setCouponDiscount(String mCouponDiscount) {
		this.mCouponDiscount = mCouponDiscount;
	}

	public void setPayDiscount(String mPayDiscount) {
		this.mPayDiscount = mPayDiscount;
	}

	public void setReceivable(String mReceivable) {
		this.mReceivable = mReceivable;
	}

	public void setReceipts(String mReceipts) {
		this.mReceipts = mReceipts;
	}

	public void setPayType(String mPayType) {
		this.mPayType = mPayType;
	}

	public void setIsSortingCenter(String mIsSortingCenter) {
		this.mIsSortingCenter = mIsSortingCenter;
	}

	public String getEndDate() {
		return mEndDate;
	}

	public void setEndDate(String mEndDate) {
		this.mEndDate = mEndDate;
	}

	public int getRecoveryStatus() {
		return mRecoveryStatus;
	}

	public void setRecoveryStatus(int mRecoveryStatus) {
		this.mRecoveryStatus = mRecoveryStatus;
	}
}
