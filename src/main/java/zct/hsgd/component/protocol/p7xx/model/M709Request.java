/*
 * Collects the inputs of an order submission as fields, each with one getter and setter. They
 * cover delivery, location and payment details, address and shipping numbers, coupon and note
 * text, order and pre-order ids, a driver id, and a mortgage code with its amount. Cart, dealer,
 * coupon and voucher entries are held as JSONArray objects rather than typed lists. Nothing is
 * computed, checked or defaulted, so every field is null until a setter runs, and callers decide
 * which ones the request needs.
 */
package zct.hsgd.component.protocol.p7xx.model;

import org.json.JSONArray;

public class M709Request
{
	private String mDeliverDate;
	private String mDeliverMan;
	private String mPayinfo;
	private String mLatitude;
	private String mLongitude;
	private String mLocationAccuracy;
	private String mCoordinateType;
	private String mOpType;
	private String mOrderNo;
	private String mUserid;
	private String mAddressId;
	private String mAreaSysNo;
	/**
	 * The area, ship, pay and invoice numbers are strings, so callers must convert any numeric
	 * values themselves.
	 */
	private String mShipSysNo;
	private String mPaySysNo;
	private String mInvoiceSysNo;
	/**
	 * mCouponCode holds a single code, while mCouponList holds an array; both can be set at once,
	 * since nothing here makes them exclusive.
	 */
	private String mCouponCode;
	private String mNote;
	private String mProdIds;
	private String mMobileType;
	private String mPoi;
	/**
	 * This field is reached through getSpbill_create_ip and setSpbill_create_ip, whose names
	 * differ from the field's, so a search by the field name misses the accessors.
	 */
	private String mSpbillCreateIp;
	private String mContent;
	private String mBackurl;
	private String mInviter;
	/**
	 * The four JSONArray fields keep the exact array passed to their setters, so entries the
	 * caller adds afterwards also appear in this request.
	 */
	private JSONArray mCartList;
	private JSONArray mDealerList;
	private JSONArray mCouponList;
	/**
	 * This is a free-form string; no allowed values are enforced here.
	 */
	private String mConfirmState;
	private String mPreOrderNo;
	private JSONArray mVoucherList;
	private String mBinding;
	private String mDriverCustomerId;
	private String mMortgageNo;
	private String mMortgageAmount;

	/**
	 * Returns the stored array itself, not a copy, so edits made through it change this request.
	 */
	public JSONArray getVoucherList() {
		return mVoucherList;
	}

	public void setVoucherList(JSONArray voucherList) {
		this.mVoucherList = voucherList;
	}

	public String getDeliverDate() {
		return mDeliverDate;
	}

	public void setDeliverDate(String deliverDate) {
		this.mDeliverDate = deliverDate;
	}

	public String getDeliverMan() {
		return mDeliverMan;
	}

	public void setDeliverMan(String deliverMan) {
		this.mDeliverMan = deliverMan;
	}

	public String getPayinfo() {
		return mPayinfo;
	}

	public void setPayinfo(String payinfo) {
		this.mPayinfo = payinfo;
	}

	public String getLatitude() {
		return mLatitude;
	}

	public void setLatitude(String latitude) {
		this.mLatitude = latitude;
	}

	public String getLongitude() {
		return mLongitude;
	}

	public void setLongitude(String longitude) {
		this.mLongitude = longitude;
	}

	public String getLocationAccuracy() {
		return mLocationAccuracy;
	}

	public void setLocationAccuracy(String locationAccuracy) {
		this.mLocationAccuracy = locationAccuracy;
	}

	public String getCoordinateType() {
		return mCoordinateType;
	}

	public void setCoordinateType(String coordinateType) {
		this.mCoordinateType = coordinateType;
	}

	public String getOpType() {
		return mOpType;
	}
	
	public void setOpType(String opType) {
		this.mOpType = opType;
	}
	
	public String getOrderNo() {
		return mOrderNo;
	}
	
	public void setOrderNo(String orderNo) {
		this.mOrderNo = orderNo;
	}

	public String getUserid() {
		return mUserid;
	}
	
	public void setUserid(String userid) {
		this.mUserid = userid;
	}
	
	public String getAddressId() {
		return mAddressId;
	}
	
	public void setAddressId(String addressId) {
		this.mAddressId = addressId;
	}
	
	public String getAreaSysNo() {
		return mAreaSysNo;
	}
	
	public void setAreaSysNo(String areaSysNo) {
		this.mAreaSysNo = areaSysNo;
	}
	
	public String getShipSysNo() {
		return mShipSysNo;
	}
	
	public void setShipSysNo(String shipSysNo) {
		this.mShipSysNo = shipSysNo;
	}
	
	public String getPaySysNo() {
		return mPaySysNo;
	}
	
	public void setPaySysNo(String paySysNo) {
		this.mPaySysNo = paySysNo;
	}
	
	public String getInvoiceSysNo() {
		return mInvoiceSysNo;
	}
	
	public void setInvoiceSysNo(String invoiceSysNo) {
		this.mInvoiceSysNo = invoiceSysNo;
	}
	
	public String getCouponCode() {
		return mCouponCode;
	}
	
	public void setCouponCode(String couponCode) {
		this.mCouponCode = couponCode;
	}
	
	public String getNote() {
		return mNote;
	}
	
	public void setNote(String note) {
		this.mNote = note;
	}
	
	public String getProdIds() {
		return mProdIds;
	}
	
	public void setProdIds(String prodIds) {
		this.mProdIds = prodIds;
	}
	
	public String getMobileType() {
		return mMobileType;
	}
	
	public void setMobileType(String mobileType) {
		this.mMobileType = mobileType;
	}
	
	public String getPoi() {
		return mPoi;
	}
	
	public void setPoi(String poi) {
		this.mPoi = poi;
	}
	
	/**
	 * Renaming these two accessors to match the field would break every caller that uses the
	 * current names.
	 */
	public String getSpbill_create_ip() {
		return mSpbillCreateIp;
	}
	
	public void setSpbill_create_ip(String spbillCreateIp) {
		this.mSpbillCreateIp = spbillCreateIp;
	}
	
	public String getContent() {
		return mContent;
	}
	
	public void setContent(String content) {
		this.mContent = content;
	}

	public String getBackurl() {
		return mBackurl;
	}

	public void setBackurl(String backurl) {
		this.mBackurl = backurl;
	}

	public String getInviter() {
		return mInviter;
	}

	public void setInviter(String inviter) {
		this.mInviter = inviter;
	}

	public JSONArray getCartList() {
		return mCartList;
	}
	
	public void setCartList(JSONArray cart) {
		this.mCartList = cart;
	}
	
	public JSONArray getDealerList() {
		return mDealerList;
	}

	public void setDealerList(JSONArray dealerList) {
		this.mDealerList = dealerList;
	}

	public JSONArray getCouponList() {
		return mCouponList;
	}

	public void setCouponList(JSONArray couponList) {
		this.mCouponList = couponList;
	}

	/**
	 * Returned as stored, so it is null when setConfirmState was never called.
	 */
	public String getConfirmState() {
		return mConfirmState;
	}

	public void setConfirmState(String confirmState) {
		this.mConfirmState = confirmState;
	}

	public String getPreOrderNo() {
		return mPreOrderNo;
	}

	public void setPreOrderNo(String preOrderNo) {
		this.mPreOrderNo = preOrderNo;
	}

	public String getBinding() {
		return mBinding;
	}

	public void setBinding(String binding) {
		this.mBinding = binding;
	}

	public String getDriverCustomerId() {
		return mDriverCustomerId;
	}

	public void setDriverCustomerId(String mDriverCustomerId) {
		this.mDriverCustomerId = mDriverCustomerId;
	}
	/*抵押货*/
	public String getMortgageNo() {
		return mMortgageNo;
	}

	/**
	 * Stores the code independently of the amount; neither setter checks or clears the other, so a
	 * code can be set with no amount.
	 */
	public void setMortgageNo(String mMortgNo) {
		this.mMortgageNo = mMortgNo;
	}

	public String getMortgageAmount() {
		return mMortgageAmount;
	}

	/**
	 * The amount is taken as text, so no numeric format or range is enforced here.
	 */
	public void setMortgageAmount(String mMortgAmount) {
		this.mMortgageAmount = mMortgAmount;
	}
}
