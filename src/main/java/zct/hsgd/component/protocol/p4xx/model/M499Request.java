/*
 * Mutable holder of fifteen string fields. They describe a customer, store, organisation and brand
 * context, plus a key/value pair, a video id and a remote IP. Callers fill only the fields their
 * request needs. None of the setters checks or converts its argument, so unset fields remain null.
 */
package zct.hsgd.component.protocol.p4xx.model;

public class M499Request {

	private String mCustomerId;
	private String mStoreId;
	private String mOrgId;
	private String mPriceType;
	private String mTarget;
	/**
	 * mKey and mValue are set independently, so either can be null while the other is filled.
	 */
	private String mKey;
	private String mValue;
	private String mVideoId;
	private String mRemoteIp;
	private String mBrandCode;
	private String mRetailCusustomerId;
	private String mBrandStoreCode;
	private String mPoiCode;
	private String mCheckType;
	private String mStoreTag;

	public String getCustomerId() {
		return mCustomerId;
	}

	public void setCustomerId(String customerId) {
		this.mCustomerId = customerId;
	}

	public String getStoreId() {
		return mStoreId;
	}

	/**
	 * The parameter has the same name as the field, so the this. prefix is what makes this line
	 * write the field; without it the parameter would be assigned to itself and mStoreId would
	 * stay unchanged.
	 */
	public void setStoreId(String mStoreId) {
		this.mStoreId = mStoreId;
	}

	public String getOrgId() {
		return mOrgId;
	}

	public void setOrgId(String orgId) {
		this.mOrgId = orgId;
	}

	public String getPriceType() {
		return mPriceType;
	}

	public void setPriceType(String priceType) {
		this.mPriceType = priceType;
	}

	public String getTarget() {
		return mTarget;
	}

	public void setTarget(String target) {
		this.mTarget = target;
	}

	public String getKey() {
		return mKey;
	}

	public void setKey(String key) {
		this.mKey = key;
	}

	public String getValue() {
		return mValue;
	}

	public void setValue(String value) {
		this.mValue = value;
	}

	public String getVideoId() {
		return mVideoId;
	}

	public void setVideoId(String videoId) {
		this.mVideoId = videoId;
	}

	public String getRemoteIp() {
		return mRemoteIp;
	}

	public void setRemoteIp(String remoteIp) {
		this.mRemoteIp = remoteIp;
	}

	public String getBrandCode() {
		return mBrandCode;
	}

	public void setBrandCode(String brandCode) {
		this.mBrandCode = brandCode;
	}

	public String getRetailCusustomerId() {
		return mRetailCusustomerId;
	}

	public void setRetailCusustomerId(String retailCusustomerId) {
		this.mRetailCusustomerId = retailCusustomerId;
	}

	public String getBrandStoreCode() {
		return mBrandStoreCode;
	}

	public void setBrandStoreCode(String brandStoreCode) {
		this.mBrandStoreCode = brandStoreCode;
	}

	public String getPoiCode() {
		return mPoiCode;
	}

	public void setPoiCode(String poiCode) {
		this.mPoiCode = poiCode;
	}

	public String getCheckType() {
		return mCheckType;
	}

	public void setCheckType(String checkType) {
		this.mCheckType = checkType;
	}

	public String getStoreTag() {
		return mStoreTag;
	}

	/**
	 * Unlike the other setters this one assigns without this., which works the same here because
	 * the parameter name differs from the field.
	 */
	public void setStoreTag(String storeTag) {
		mStoreTag = storeTag;
	}
}
