/*
 * Parses a JSON object string into four text fields, averageOrderPrice, purchaseTimes,
 * averagePurchaseCount and amountPurchasePrice, copying each only when its key is present. Values
 * stay strings as read, so any number handling falls to the caller. The constructor is the only
 * place that reads JSON; afterwards the setters and getters just overwrite and return fields.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class ConsumeBrand {
	private static final String TAG = "ConsumeBrand";
	private static final String PURCHASE_TIMES = "purchaseTimes";
	private static final String AVG_PRICE = "averageOrderPrice";
	private static final String AVG_PURCHASE_COUNT = "averagePurchaseCount";
	private static final String AMOUNT_PRICE = "amountPurchasePrice";

	private String averageOrderPrice;
	private String purchaseTimes;
	private String averagePurchaseCount;
	private String amountPurchasePrice;

	public ConsumeBrand(String value) {
		// A parse error is logged through WinLog and swallowed, so callers get an instance whose
		// unset fields are null rather than an exception; a null getter result can mean either a
		// missing key or a failed parse.
		try {
			JSONObject mJsonObject = new JSONObject(value);
			if (mJsonObject.has(AVG_PRICE)) {
				setAverageOrderPrice(mJsonObject.getString(AVG_PRICE));
			}
			if (mJsonObject.has(PURCHASE_TIMES)) {
				setPurchaseTimes(mJsonObject.getString(PURCHASE_TIMES));
			}
			if (mJsonObject.has(AVG_PURCHASE_COUNT)) {
				setAveragePurchaseCount(mJsonObject
						.getString(AVG_PURCHASE_COUNT));
			}
			if (mJsonObject.has(AMOUNT_PRICE)) {
				setAmountPurchasePrice(mJsonObject.getString(AMOUNT_PRICE));
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public String getAverageOrderPrice() {
		return averageOrderPrice;
	}

	public void setAverageOrderPrice(String averageOrderPrice) {
		this.averageOrderPrice = averageOrderPrice;
	}

	public String getPurchaseTimes() {
		return purchaseTimes;
	}

	public void setPurchaseTimes(String purchaseTimes) {
		this.purchaseTimes = purchaseTimes;
	}

	public String getAveragePurchaseCount() {
		return averagePurchaseCount;
	}

	public void setAveragePurchaseCount(String averagePurchaseCount) {
		this.averagePurchaseCount = averagePurchaseCount;
	}

	public String getAmountPurchasePrice() {
		return amountPurchasePrice;
	}

	public void setAmountPurchasePrice(String amountPurchasePrice) {
		this.amountPurchasePrice = amountPurchasePrice;
	}

}
