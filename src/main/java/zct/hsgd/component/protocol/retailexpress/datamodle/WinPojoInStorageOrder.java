/*
 * Holds one outbound-order record decoded by Gson from JSON, with nested dealer, delivery and
 * distributor objects and a product list, and lets it pass between Android components as a
 * Parcelable. Gson fills the fields through the annotated JSON names and the no-argument
 * constructor. writeToParcel and the Parcel constructor then copy the same eleven fields in one
 * fixed sequence, and CREATOR ties that constructor to the framework.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 订单领取（出库单）POJO
 */
public class WinPojoInStorageOrder implements Parcelable {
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

	/**
	 * Filled from the JSON key endDate rather than deliverEndDate, so the server's name and the
	 * Java name differ here.
	 */
	@Expose
	@SerializedName("endDate")
	private String mDeliverEndDate;

	@Expose
	@SerializedName("dealer")
	private WinPojoDealer mDealer;

	@Expose
	@SerializedName("delivery")
	private WinPojoDelivery mDelivery;

	@Expose
	@SerializedName("distributor")
	private WinPojoDistributorInfo mDistributor;

	@Expose
	@SerializedName("products")
	private List<WinPojoProduct> mProducts;

	/**
	 * Stored as received and never recomputed from mProducts, so it can differ from the list's
	 * size.
	 */
	@Expose
	@SerializedName("productsCount")
	private int mProductsCount; // 出库商品总数

	@Expose
	@SerializedName("status")
	private int mStatus;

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

	public String getDeliverEndDate() {
		return mDeliverEndDate;
	}

	public WinPojoDelivery getDelivery() {
		return mDelivery;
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

	public void setDeliverEndDate(String mDeliverEndDate) {
		this.mDeliverEndDate = mDeliverEndDate;
	}

	public void setDelivery(WinPojoDelivery mDelivery) {
		this.mDelivery = mDelivery;
	}

	public WinPojoDistributorInfo getDistributor() {
		return mDistributor;
	}

	public void setDistributor(WinPojoDistributorInfo mDistributor) {
		this.mDistributor = mDistributor;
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

	public WinPojoDealer getDealer() {
		return mDealer;
	}

	public void setDealer(WinPojoDealer mDealer) {
		this.mDealer = mDealer;
	}

	// 序列化
	@Override
	public int describeContents() {
		// Zero declares that the parcel carries no special contents such as file descriptors.
		return 0;
	}

	/**
	 * Writes five strings, three nested Parcelables, the product list, then two ints, in exactly
	 * the sequence the Parcel constructor reads them; adding, removing or reordering a field on
	 * one side only shifts every later read onto the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mOrderNo);
		dest.writeString(mDeliverOrderNo);
		dest.writeString(mOrderDate);
		dest.writeString(mExpectDate);
		dest.writeString(mDeliverEndDate);
		dest.writeParcelable(mDealer, 0);
		dest.writeParcelable(mDelivery, 0);
		dest.writeParcelable(mDistributor, 0);
		// Parcel.writeList writes each element with writeValue, so every WinPojoProduct must be a
		// type Parcel can write; the reader gets back an ArrayList.
		dest.writeList(mProducts);
		dest.writeInt(mProductsCount);
		dest.writeInt(mStatus);
	}

	public WinPojoInStorageOrder(Parcel in) {
		this.mOrderNo = in.readString();
		this.mDeliverOrderNo = in.readString();
		this.mOrderDate = in.readString();
		this.mExpectDate = in.readString();
		this.mDeliverEndDate = in.readString();
		// Each nested object is read with its own class's loader so that the framework can find
		// that class when rebuilding it.
		this.mDealer = in.readParcelable(WinPojoDealer.class.getClassLoader());
		this.mDelivery = in.readParcelable(WinPojoDelivery.class
				.getClassLoader());
		this.mDistributor = in.readParcelable(WinPojoDistributorInfo.class.getClassLoader());
		this.mProducts = in.readArrayList(WinPojoProduct.class.getClassLoader());
		this.mProductsCount = in.readInt();
		this.mStatus = in.readInt();
	}

	/**
	 * The Android framework looks up this static field by name when unparcelling, for example from
	 * an Intent extra or from a parent's readParcelable.
	 */
	public static final Creator<WinPojoInStorageOrder> CREATOR = new Creator<WinPojoInStorageOrder>() {
		public WinPojoInStorageOrder createFromParcel(Parcel in) {
			return new WinPojoInStorageOrder(in);
		}

		public WinPojoInStorageOrder[] newArray(int size) {
			return new WinPojoInStorageOrder[size];
		}
	};

	/**
	 * Declaring the Parcel constructor removes Java's implicit default one, so this empty
	 * constructor is what Gson and plain callers use; all fields start as null or 0.
	 */
	public WinPojoInStorageOrder() {
	}
}
