/*
 * Holds one sub-brand entry read from JSON: a code, a name and an optional item count.
 */
package zct.hsgd.component.protocol.p7xx.model;

import org.json.JSONObject;

/**
 * 
 * @Description 品牌
 *
 */
public class SubBrand {
	/**
	 * 品牌编号
	 */
	private String mSubBrandCode;
	/**
	 * 品牌名称
	 */
	private String mSubBrand;
	/**
	 * 品牌商品数量
	 */
	private String mNumber;

	public SubBrand(JSONObject json) {
		mSubBrandCode = json.optString("subBrandCode");
		mSubBrand = json.optString("subBrand");
		// A missing "number" leaves the count null, while a missing code or name becomes an empty
		// string through optString.
		if (json.has("number"))
			mNumber = json.optString("number");
	}

	public String getSubBrandCode() {
		return mSubBrandCode;
	}

	public void setSubBrandCode(String subBrandCode) {
		this.mSubBrandCode = subBrandCode;
	}

	public String getSubBrand() {
		return mSubBrand;
	}

	public void setSubBrand(String subBrand) {
		this.mSubBrand = subBrand;
	}

	public String getNumber() {
		return mNumber;
	}

	public void setNumber(String number) {
		this.mNumber = number;
	}

}
