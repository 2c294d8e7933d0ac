/*
 * Holds a purchase's time and items as strings, filled by setters or by parsing a JSON response;
 * equality and hashing use only the time, ignoring case.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class PurchaseRecord {

	private static final String TAG = "PurchaseRecord";

	private static final String TIME = "time";
	public String time;

	private static final String ITEMS = "items";
	public String items;

	public PurchaseRecord() {
	}

	public PurchaseRecord(String response) {

		try {
			JSONObject jsonObject = new JSONObject(response);
			// A missing or null key leaves the field null instead of throwing.
			if (!jsonObject.isNull(TIME)) {
				setTime(jsonObject.getString(TIME));
			}
			if (!jsonObject.isNull(ITEMS)) {
				setItems(jsonObject.getString(ITEMS));
			}


		} catch (JSONException e) {
			// Malformed JSON is only logged, so the fields stay null or keep whatever was set
			// before the failure.
			WinLog.e(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		// Items are ignored, so records with times "Noon" and "noon" are equal.
		if (o == null || !(o instanceof PurchaseRecord)) {
			return false;
		}

		if (time == null) {
			return ((PurchaseRecord)o).getTime() == null;
		}
		return time.equalsIgnoreCase(((PurchaseRecord)o).getTime());
	}

	/**
	 * Hashes the time ignoring case, so records that differ only in case hash alike.
	 */
	@Override
	public int hashCode() {
		if (time == null)
		{
			// Two null times are equal, so they share this fixed hash.
			return 24;
		}
		int h = 0;
		for (int i = 0; i < time.length(); i++) {
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(time.charAt(i)));
		}
		return h;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getItems() {
		return items;
	}

	public void setItems(String items) {
		this.items = items;
	}
}
