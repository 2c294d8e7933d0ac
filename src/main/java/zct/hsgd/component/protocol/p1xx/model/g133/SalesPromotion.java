/*
 * Parses a JSON object string into three text fields, read under isRedBag, discountType and
 * averageDiscount, setting each only when its key exists. Failures are logged and swallowed, so
 * the object is always returned, with null for anything not read.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class SalesPromotion {
	private static final String TAG = "SalesPromotion";
	private static final String IS_RED_BAG = "isRedBag";
	private static final String DISCOUNT_TYPE = "discountType";
	private static final String AVERAGEDIS_COUNT = "averageDiscount";

	private String isRedBag;
	private String discountType;
	private String averageDisount;

	public SalesPromotion(String value) {
		try {
			JSONObject mJsonObject = new JSONObject(value);
			if (mJsonObject.has(IS_RED_BAG)) {
				setIsRedBag(mJsonObject.getString(IS_RED_BAG));
			}
			if (mJsonObject.has(DISCOUNT_TYPE)) {
				setDiscountType(mJsonObject.getString(DISCOUNT_TYPE));
			}
			// The averageDiscount key is stored through setAverageDisount into averageDisount, so
			// code reading it must use getAverageDisount.
			if (mJsonObject.has(AVERAGEDIS_COUNT)) {
				setAverageDisount(mJsonObject.getString(AVERAGEDIS_COUNT));
			}

		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public String getIsRedBag() {
		return isRedBag;
	}

	public void setIsRedBag(String isRedBag) {
		this.isRedBag = isRedBag;
	}

	public String getDiscountType() {
		return discountType;
	}

	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}

	public String getAverageDisount() {
		return averageDisount;
	}

	public void setAverageDisount(String averageDisount) {
		this.averageDisount = averageDisount;
	}
}
