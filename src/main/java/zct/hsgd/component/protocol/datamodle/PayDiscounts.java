/*
 * Parses a payment discount entry from a JSON string into string fields and a list of ReduceInfos.
 * Each key is copied only when present, and a JSONException is logged and returns, keeping the
 * fields already set. The fields are package-private, so classes in this package can read them
 * without the getters.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class PayDiscounts implements Serializable {
	String dealerid;
	String payDiscountType;
	String payDiscount;
	String payOccurrenceDiscount;
	String preOrderId;
	List<ReduceInfos> reduceInfos;
	String payType;

	public String getDealerid() {
		return dealerid;
	}

	public void setDealerid(String dealerid) {
		this.dealerid = dealerid;
	}

	public String getPayDiscountType() {
		return payDiscountType;
	}

	public void setPayDiscountType(String payDiscountType) {
		this.payDiscountType = payDiscountType;
	}

	public String getPayDiscount() {
		return payDiscount;
	}

	public void setPayDiscount(String payDiscount) {
		this.payDiscount = payDiscount;
	}

	public String getPayOccurrenceDiscount() {
		return payOccurrenceDiscount;
	}

	public void setPayOccurrenceDiscount(String payOccurrenceDiscount) {
		this.payOccurrenceDiscount = payOccurrenceDiscount;
	}

	public String getPreOrderId() {
		return preOrderId;
	}

	public void setPreOrderId(String preOrderId) {
		this.preOrderId = preOrderId;
	}

	public List<ReduceInfos> getReduceInfos() {
		return reduceInfos;
	}

	public void setReduceInfos(List<ReduceInfos> reduceInfos) {
		this.reduceInfos = reduceInfos;
	}
	
	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	/**
	 * This is the only constructor, so every instance is built from a JSON string.
	 */
	public PayDiscounts(String json) {
		try {
			JSONObject curJson = new JSONObject(json);
			if (curJson.has("dealerid")) {
				dealerid = curJson.getString("dealerid");
			}
			if (curJson.has("payDiscountType")) {
				payDiscountType = curJson.getString("payDiscountType");
			}
			if (curJson.has("payDiscount")) {
				payDiscount = curJson.getString("payDiscount");
			}
			if (curJson.has("payOccurrenceDiscount")) {
				payOccurrenceDiscount = curJson.getString("payOccurrenceDiscount");
			}
			if (curJson.has("preOrderId")) {
				preOrderId = curJson.getString("preOrderId");
			}
			if (curJson.has("payType")) {
				payType = curJson.optString("payType");
			}
			if (curJson.has("reduceInfos")) {
				// The list is created as soon as the key exists, so reduceInfos is an empty list
				// when the value is not an array and null only when the key is missing.
				reduceInfos = new ArrayList<ReduceInfos>();
				JSONArray reduceInfosArr = curJson.optJSONArray("reduceInfos");
				// the value may be null or not an array
				if (reduceInfosArr != null) {
					for (int j = 0; j < reduceInfosArr.length(); j++) {
						ReduceInfos zhanInfo = new ReduceInfos();
						// Each element is passed as text to a new ReduceInfos through its instance
						// method, then added in array order.
						zhanInfo.instance(reduceInfosArr.getString(j));
						reduceInfos.add(zhanInfo);
					}
				}
			}
		} catch (JSONException e) {
			WinLog.e(e);
			return;
		}
	}
}
