/*
 * Holds one shipping option and fills itself from a JSON string through instance(), which copies
 * default, shipDesc, shipName and sysNo when each key is present; missing keys keep earlier
 * values, and a malformed string is logged and leaves every field unchanged.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class ShipInfo {
	private boolean idefault;
	private String shipDesc;
	private String shipName;
	private String sysNo;
	private static final String TAG = "ShipInfo";

	public boolean isIdefault() {
		return idefault;
	}

	public void setIdefault(boolean idefault) {
		this.idefault = idefault;
	}

	public String getShipDesc() {
		return shipDesc;
	}

	public void setShipDesc(String shipDesc) {
		this.shipDesc = shipDesc;
	}

	public String getShipName() {
		return shipName;
	}

	public void setShipName(String shipName) {
		this.shipName = shipName;
	}

	public String getSysNo() {
		return sysNo;
	}

	public void setSysNo(String sysNo) {
		this.sysNo = sysNo;
	}

	public void instance(String jsonString) {
		try {
			JSONObject object = new JSONObject(jsonString);
			// Read as text and passed to Boolean.parseBoolean, so a JSON true or the string "true"
			// in any case yields true and anything else yields false.
			if (object.has("default")) {
				idefault = Boolean.parseBoolean(object.getString("default"));
			}

			if (object.has("shipDesc")) {
				shipDesc = object.getString("shipDesc");
			}

			if (object.has("shipName")) {
				shipName = object.getString("shipName");
			}

			if (object.has("sysNo")) {
				sysNo = object.getString("sysNo");
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}
}
