/*
 * One entry read from a JSON object with srMobile, srName and brandName. It also carries a
 * selection flag that does not come from the JSON, starts false and is changed only through
 * setSelected.
 */
package zct.hsgd.component.protocol.p7xx.model;

import org.json.JSONObject;

public class BusinessInfoList {
	private String mSrMobile;
	private String mSrName;
	private String mBrandName;
	private boolean mIsSelected = false;

	/**
	 * optString with a "" fallback makes each missing key an empty string, so the getters never
	 * return null for a freshly parsed entry.
	 */
	public BusinessInfoList(JSONObject object) {
		mSrMobile = object.optString("srMobile", "");
		mSrName = object.optString("srName", "");
		mBrandName = object.optString("brandName", "");
	}

	public String getSrMobile() {
		return mSrMobile;
	}

	public void setSrMobile(String srMobile) {
		mSrMobile = srMobile;
	}

	public String getSrName() {
		return mSrName;
	}

	public void setSrName(String srName) {
		mSrName = srName;
	}

	public String getBrandName() {
		return mBrandName;
	}

	public void setBrandName(String brandName) {
		mBrandName = brandName;
	}

	public boolean isSelected() {
		return mIsSelected;
	}

	public void setSelected(boolean selected) {
		mIsSelected = selected;
	}
}
