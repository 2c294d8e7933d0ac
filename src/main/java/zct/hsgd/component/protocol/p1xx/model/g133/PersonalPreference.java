/*
 * Parses a JSON object string into five text fields plus a nested OftenBuySize. The plain fields
 * are copied when their keys exist. The oftenBuySize value is read as text and handed to the
 * OftenBuySize constructor, which parses it a second time. Errors at either level are logged
 * through WinLog rather than thrown, so both constructors always return an object, possibly with
 * null fields.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class PersonalPreference {
	private static final String TAG = "PersonalPreference";
	private static final String OFTEN_BUY_COLOR = "oftenBuyColor";
	private static final String OFTEN_BUY_PRODUCT_TYPE = "oftenBuyProductType";
	private static final String ACCESSORY_TYPE_HABIT = "accessoryTypeHabit";
	private static final String LAST_SERVICE_CLIENT = "lastServiceClient";
	private static final String LAST_SERVICE_NAME = "lastServiceName";
	private static final String OFTEN_BUY_SIZE = "oftenBuySize";

	private String oftenBuyColor;
	private String oftenBuyProductType;
	private String accessoryTypeHabit;
	private String lastServiceClient;
	private String lastServiceName;
	private OftenBuySize oftenBuySize;

	public PersonalPreference(String value) {
		try {
			JSONObject mJsonObject = new JSONObject(value);

			if (mJsonObject.has(OFTEN_BUY_COLOR)) {
				setOftenBuyColor(mJsonObject.getString(OFTEN_BUY_COLOR));
			}
			if (mJsonObject.has(OFTEN_BUY_PRODUCT_TYPE)) {
				setOftenBuyProductType(mJsonObject
						.getString(OFTEN_BUY_PRODUCT_TYPE));
			}
			if (mJsonObject.has(ACCESSORY_TYPE_HABIT)) {
				setAccessoryTypeHabit(mJsonObject
						.getString(ACCESSORY_TYPE_HABIT));
			}
			if (mJsonObject.has(LAST_SERVICE_CLIENT)) {
				setLastServiceClient(mJsonObject.getString(LAST_SERVICE_CLIENT));
			}
			if (mJsonObject.has(LAST_SERVICE_NAME)) {
				setLastServiceName(mJsonObject.getString(LAST_SERVICE_NAME));
			}
			// This key is read last, so every plain field above is already set when this step
			// runs, and a failure here cannot undo them.
			if (mJsonObject.has(OFTEN_BUY_SIZE)) {
				String oftenBuySizeJason = mJsonObject
						.getString(OFTEN_BUY_SIZE);
				// TextUtils.isEmpty treats null and the zero-length string alike, so an empty
				// oftenBuySize value leaves the field null instead of constructing an OftenBuySize
				// at all. Any other text is parsed; if it is malformed, OftenBuySize logs that
				// failure itself and this constructor still keeps the object, whose three fields
				// are then null.
				if (!TextUtils.isEmpty(oftenBuySizeJason))
					setOftenBuySize(new OftenBuySize(oftenBuySizeJason));
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public String getOftenBuyColor() {
		return oftenBuyColor;
	}

	public void setOftenBuyColor(String oftenBuyColor) {
		this.oftenBuyColor = oftenBuyColor;
	}

	public String getOftenBuyProductType() {
		return oftenBuyProductType;
	}

	public void setOftenBuyProductType(String oftenBuyProductType) {
		this.oftenBuyProductType = oftenBuyProductType;
	}

	public String getAccessoryTypeHabit() {
		return accessoryTypeHabit;
	}

	public void setAccessoryTypeHabit(String accessoryTypeHabit) {
		this.accessoryTypeHabit = accessoryTypeHabit;
	}

	public String getLastServiceClient() {
		return lastServiceClient;
	}

	public void setLastServiceClient(String lastServiceClient) {
		this.lastServiceClient = lastServiceClient;
	}

	public String getLastServiceName() {
		return lastServiceName;
	}

	public void setLastServiceName(String lastServiceName) {
		this.lastServiceName = lastServiceName;
	}

	public OftenBuySize getOftenBuySize() {
		return oftenBuySize;
	}

	public void setOftenBuySize(OftenBuySize oftenBuySize) {
		this.oftenBuySize = oftenBuySize;
	}
}
