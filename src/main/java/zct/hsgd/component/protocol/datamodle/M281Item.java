/*
 * Holds a dealer's id, name and phone, filled either through the setters after the no-argument
 * constructor or by the JSON-string constructor.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M281Item implements Serializable {
	/**
	 * 经销商id
	 */
	private String dealerid;

	/**
	 * 经销商昵称；
	 */
	private String dealername;

	/**
	 * 经销商电话
	 */
	private String phone;

	public M281Item() {

	}

	public String getDealerid() {
		return dealerid;
	}

	public void setDealerid(String dealerid) {
		this.dealerid = dealerid;
	}

	public String getDealername() {
		return dealername;
	}

	public void setDealername(String dealername) {
		this.dealername = dealername;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Each field is set only when its key is present, so an absent key leaves null. A string that
	 * does not parse as a JSON object is logged and leaves all three fields null.
	 */
	public M281Item(String data) {
		try {
			JSONObject js = new JSONObject(data);
			if (js.has("dealerid")) {
				this.setDealerid(js.getString("dealerid"));
			}
			if (js.has("dealername")) {
				this.setDealername(js.getString("dealername"));
			}
			if (js.has("phone")) {
				this.setPhone(js.getString("phone"));
			}

		} catch (JSONException e) {
			WinLog.e(e);
		}
	}
}
