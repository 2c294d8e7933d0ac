/*
 * Turns a JSON object string into five text fields, read under storeID, comeTimes,
 * purchaseFrequency, purchaseTimes and lastPurchaseTime, through the same setters a caller can use
 * afterwards. Parsing happens once, in the constructor, and the getters then only return what was
 * stored. A missing key leaves its field null. A JSON error is logged instead of thrown, so
 * construction always yields an object.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class ConsumHabit {
	private static final String TAG = "ConsumHabit";
	private static final String STORE_ID = "storeID";
	private static final String COME_TIMES = "comeTimes";
	private static final String PURCHASE_FREQUENCY = "purchaseFrequency";
	private static final String PURCHASE_TIMES = "purchaseTimes";
	private static final String LAST_PURCHASE_TIME = "lastPurchaseTime";
	private String storeId;
	private String comeTimes;
	private String purchaseFrequency;
	private String purchaseTimes;
	private String lastPurchaseTime;
	
	public ConsumHabit(String value){
		// If the string itself cannot be parsed, no setter has run and every field stays null; if
		// a read fails partway, fields set before it keep their values and the rest stay null.
		try {
			JSONObject mJsonObject = new JSONObject(value);
			if (mJsonObject.has(STORE_ID)) {
				setStoreId(mJsonObject.getString(STORE_ID));
			}
			if (mJsonObject.has(COME_TIMES)) {
				setComeTimes(mJsonObject.getString(COME_TIMES));
			}
			if (mJsonObject.has(PURCHASE_FREQUENCY)) {
				setPurchaseFrequency(mJsonObject.getString(PURCHASE_FREQUENCY));
			}
			if (mJsonObject.has(PURCHASE_TIMES)) {
				setPurchaseTimes(mJsonObject.getString(PURCHASE_TIMES));
			}
			if (mJsonObject.has(LAST_PURCHASE_TIME)) {
				setLastPurchaseTime(mJsonObject.getString(LAST_PURCHASE_TIME));
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getComeTimes() {
		return comeTimes;
	}

	public void setComeTimes(String comeTimes) {
		this.comeTimes = comeTimes;
	}

	public String getPurchaseFrequency() {
		return purchaseFrequency;
	}

	public void setPurchaseFrequency(String purchaseFrequency) {
		this.purchaseFrequency = purchaseFrequency;
	}

	public String getPurchaseTimes() {
		return purchaseTimes;
	}

	public void setPurchaseTimes(String purchaseTimes) {
		this.purchaseTimes = purchaseTimes;
	}

	public String getLastPurchaseTime() {
		return lastPurchaseTime;
	}

	public void setLastPurchaseTime(String lastPurchaseTime) {
		this.lastPurchaseTime = lastPurchaseTime;
	}
	
}
