/*
 * Gson data model for one order's payment state: the order number, pay type, online-payment flags
 * and status, coupon and recommendation markers, and a list of payment options. Each field carries
 * @Expose and @SerializedName, so Gson maps JSON keys onto the m-prefixed fields.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WinPojoOrderStatus {
	@Expose
	@SerializedName("orderNo")
	private String mOrderNo;

	/**
	 * Maps JSON key "payType", although the field and its accessors say OrderPayType.
	 */
	@Expose
	@SerializedName("payType")
	private String mOrderPayType;

	/**
	 * Flags are kept as raw strings, so callers compare the server's text rather than booleans.
	 */
	@Expose
	@SerializedName("isOnlineSupported")
	private String mIsOnlineSupported;

	@Expose
	@SerializedName("onlinePayStatus")
	private String mOnlinePayStatus;

	@Expose
	@SerializedName("isUsedOnlinePayCoupon")
	private String mIsUsedOnlinePayCoupon;

	@Expose
	@SerializedName("onlinePayment")
	private String mOnlinePayment;
	/**
	 * 推荐使用标志
	 */
	@Expose
	@SerializedName("recommendedUse")
	private String mRecommendedUse;

	public String getOnlinePayStatus() {
		return mOnlinePayStatus;
	}

	public void setOnlinePayStatus(String mOnlinePayStatus) {
		this.mOnlinePayStatus = mOnlinePayStatus;
	}

	/**
	 * JSON key "payTypes"; the empty default stays when the key is absent.
	 */
	@Expose
	@SerializedName("payTypes")
	private List<WinPojoPayModel> mPageTypes = new ArrayList<WinPojoPayModel>();

	public String getOrderNo() {
		return mOrderNo;
	}

	public void setOrderNo(String mOrderNo) {
		this.mOrderNo = mOrderNo;
	}

	public String getOrderPayType() {
		return mOrderPayType;
	}

	public void setOrderPayType(String mOrderPayType) {
		this.mOrderPayType = mOrderPayType;
	}

	public String getIsOnlineSupported() {
		return mIsOnlineSupported;
	}

	public void setIsOnlineSupported(String mIsOnlineSupported) {
		this.mIsOnlineSupported = mIsOnlineSupported;
	}

	public String getIsUsedOnlinePayCoupon() {
		return mIsUsedOnlinePayCoupon;
	}

	public void setIsUsedOnlinePayCoupon(String mIsUsedOnlinePayCoupon) {
		this.mIsUsedOnlinePayCoupon = mIsUsedOnlinePayCoupon;
	}

	public String getOnlinePayment() {
		return mOnlinePayment;
	}

	public void setOnlinePayment(String mOnlinePayment) {
		this.mOnlinePayment = mOnlinePayment;
	}

	public String getRecommendedUse() {
		return mRecommendedUse;
	}

	public void setRecommendedUse(String mRecommendedUse) {
		this.mRecommendedUse = mRecommendedUse;
	}

	/**
	 * Returns the stored list itself, so caller edits change this object.
	 */
	public List<WinPojoPayModel> getPageTypes() {
		return mPageTypes;
	}

	/**
	 * Keeps the given reference; passing null drops the empty default.
	 */
	public void setPageTypes(List<WinPojoPayModel> mPageTypes) {
		this.mPageTypes = mPageTypes;
	}

}
