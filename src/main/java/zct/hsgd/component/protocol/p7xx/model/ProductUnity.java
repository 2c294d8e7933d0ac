/*
 * Holds one packaging unit of a product, read from a JSON object into public string fields plus a
 * private first-price value.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 商品包装单位
 */
public class ProductUnity implements Serializable {

	public String unitName;

	public String unitPrice;

	public String isMaster;

	public String unitRate;

	public String barCode;
	public String minPrice;

	public String maxPrice;
	public String prodUnit;

	public String unitSize;
	/**
	 * Neither prudId nor prudName is read from JSON, so they stay null unless assigned directly.
	 */
	public String prudId;

	public String prudName;

	public String unitDiscountPrice;
	private double mProdFirstPrice;

	public double getProdFirstPrice() {
		return mProdFirstPrice;
	}

	public ProductUnity(JSONObject json) {
		unitName = json.optString("unitName");
		unitPrice = json.optString("unitPrice", "0.0");
		// Falls back to unitPrice, which itself falls back to "0.0", so with neither key both end
		// up "0.0".
		unitDiscountPrice = json.optString("unitDiscountPrice", unitPrice);
		isMaster = json.optString("isMaster");
		unitRate = json.optString("unitRate");
		barCode = json.optString("barCode");
		minPrice = json.optString("minPrice");
		maxPrice = json.optString("maxPrice");
		// optDouble without a fallback returns NaN when the key is missing or not numeric.
		mProdFirstPrice = json.optDouble("prodFirstPrice");
		prodUnit = json.optString("prodUnit");
		unitSize = json.optString("unitSize");
	}

	/**
	 * Leaves every field null and the first price at 0.0.
	 */
	public ProductUnity() {
		super();
	}

}
