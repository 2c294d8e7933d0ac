/*
 * Holds request inputs as plain fields: mobile, proxied store, driver, task, warehouse, offline
 * order type, SfaParams, and a mortgage code with its amount, all as strings, plus two JSONObject
 * payloads. Every field starts null and is set and read only through its own setter and getter.
 * Nothing here validates, copies or derives a value, so callers must fill each field the request
 * needs.
 */
package zct.hsgd.component.protocol.p7xx.model;

import org.json.JSONObject;

public class M7091Request {

	private String mSrMobile;
	private String mProxiedStoreCustomerId;
	/**
	 * The setter stores the caller's JSONObject itself, so later edits to that object show through
	 * getData; the same holds for mData709.
	 */
	private JSONObject mData;
	private JSONObject mData709;

	private String mDriverCustomerId;
	private String mDriverOrder;
	private String mWareHouseName;
    private String mOfflineOrderType;
	private String mTaskId;
	private String mWarehouseId;
	/**
	 * Kept as an unparsed string; any structure inside it is left to whoever reads it.
	 */
	private String mSfaParams;

	private String mMortgageNo;   // 抵押抵用码
	private String mMortgageAmount;  // 使用金额
	public String getProxiedStoreCustomerId() {
		return mProxiedStoreCustomerId;
	}

	public void setProxiedStoreCustomerId(String mProxiedStoreCustomerId) {
		this.mProxiedStoreCustomerId = mProxiedStoreCustomerId;
	}
	public String getSrMobile() {
		return mSrMobile;
	}

	public void setSrMobile(String mSrMobile) {
		this.mSrMobile = mSrMobile;
	}
	public JSONObject getData() {
		return mData;
	}

	public void setData(JSONObject mData) {
		this.mData = mData;
	}

	public JSONObject getData709() {
		return mData709;
	}

	public void setData709(JSONObject mData709) {
		this.mData709 = mData709;
	}

	public String getOfflineOrderType() {
		return mOfflineOrderType;
	}

	public void setOfflineOrderType(String mOfflineOrderType) {
		this.mOfflineOrderType = mOfflineOrderType;
	}

	public String getDriverCustomerId() {
		return mDriverCustomerId;
	}

	public void setDriverCustomerId(String mDriverCustomerId) {
		this.mDriverCustomerId = mDriverCustomerId;
	}

	public String getTaskId() {
		return mTaskId;
	}

	public void setTaskId(String mTaskId) {
		this.mTaskId = mTaskId;
	}

	public String getWarehouseId() {
		return mWarehouseId;
	}

	public void setWarehouseId(String mWarehouseId) {
		this.mWarehouseId = mWarehouseId;
	}

	public String getDriverOrder() {
		return mDriverOrder;
	}

	public void setDriverOrder(String mDriverOrder) {
		this.mDriverOrder = mDriverOrder;
	}

	public String getWareHouseName() {
		return mWareHouseName;
	}

	public void setWareHouseName(String mWareHouseName) {
		this.mWareHouseName = mWareHouseName;
	}

	public String getSfaParams() {
		return mSfaParams;
	}

	public void setSfaParams(String sfaParams) {
		this.mSfaParams = sfaParams;
	}

	public String getMortgageNo() {
		return mMortgageNo;
	}

	/**
	 * The code is stored independently of mMortgageAmount; nothing here requires both to be set
	 * together.
	 */
	public void setMortgageNo(String mortgageNo) {
		this.mMortgageNo = mortgageNo;
	}

	public String getMortgageAmount() {
		return mMortgageAmount;
	}

	public void setMortgageAmount(String mortgageAmount) {
		this.mMortgageAmount = mortgageAmount;
	}
}
