/*
 * Parses a JSON object string into three text fields, read under upClothesSize, downClothesSize
 * and shoesSize, setting each only when its key is present. PersonalPreference builds one from the
 * text it finds under oftenBuySize, so this parser runs nested inside that one. After construction
 * the fields change only through the setters.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class OftenBuySize {
	private static final String TAG = "OftenBuySize";
	private static final String UP_CLOTHES_SIZE = "upClothesSize";
	private static final String DOWN_CLOTHES_SIZE = "downClothesSize";
	private static final String SHOES_SIZE = "shoesSize";

	private String upClothesSize;
	private String downClothesSize;
	private String shoesSize;

	public OftenBuySize(String value) {
		// A JSON error is logged and swallowed here, so a bad nested value yields an object with
		// null fields instead of breaking the enclosing PersonalPreference parse.
		try {
			JSONObject mJsonObject = new JSONObject(value);

			if (mJsonObject.has(UP_CLOTHES_SIZE)) {
				setUpClothesSize(mJsonObject.getString(UP_CLOTHES_SIZE));
			}
			if (mJsonObject.has(DOWN_CLOTHES_SIZE)) {
				setDownClothesSize(mJsonObject.getString(DOWN_CLOTHES_SIZE));
			}
			if (mJsonObject.has(SHOES_SIZE)) {
				setShoesSize(mJsonObject.getString(SHOES_SIZE));
			}

		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public String getUpClothesSize() {
		return upClothesSize;
	}

	public void setUpClothesSize(String upClothesSize) {
		this.upClothesSize = upClothesSize;
	}

	public String getDownClothesSize() {
		return downClothesSize;
	}

	public void setDownClothesSize(String downClothesSize) {
		this.downClothesSize = downClothesSize;
	}

	public String getShoesSize() {
		return shoesSize;
	}

	public void setShoesSize(String shoesSize) {
		this.shoesSize = shoesSize;
	}
}
