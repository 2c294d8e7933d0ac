/*
 * Holds one payment method's settings; it can be filled from JSON and passed between Android
 * components as a Parcelable. Callers build it with the empty constructor and then call instance,
 * which copies each key that is present. The JSON keys "typeDesc" and "typeName" land in payDesc
 * and payName. The Parcel constructor and writeToParcel must keep the same seven strings in the
 * same order, or values shift into the wrong fields.
 */
package zct.hsgd.component.protocol.datamodle;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class PayInfo implements Parcelable {

	private static final String TAG = "PayInfo";

	private boolean idefault;
	private String isOnline;
	private String payUrl;
	private String rate;
	private String sysNo;
	private String payDesc;
	private String payName;

	public boolean isIdefault() {
		return idefault;
	}

	public void setIdefault(boolean idefault) {
		this.idefault = idefault;
	}

	public String getIsOnline() {
		return isOnline;
	}

	public void setIsOnline(String isOnline) {
		this.isOnline = isOnline;
	}

	public String getPayUrl() {
		return payUrl;
	}

	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getSysNo() {
		return sysNo;
	}

	public void setSysNo(String sysNo) {
		this.sysNo = sysNo;
	}

	public String getPayDesc() {
		return payDesc;
	}

	public void setPayDesc(String payDesc) {
		this.payDesc = payDesc;
	}

	public String getPayName() {
		return payName;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	public void instance(String json) {

		try {
			JSONObject curJson = new JSONObject(json);

			if (curJson.has("default")) {
				// parseBoolean ignores case, so "true" and "TRUE" give true while any other text,
				// such as "1", gives false; a JSON boolean true arrives as "true" through
				// getString.
				this.idefault = Boolean.parseBoolean(curJson.getString("default"));
			}
			if (curJson.has("isOnline")) {
				this.isOnline = curJson.getString("isOnline");
			}
			if (curJson.has("payUrl")) {
				this.payUrl = curJson.getString("payUrl");
			}
			if (curJson.has("rate")) {
				this.rate = curJson.getString("rate");
			}
			if (curJson.has("sysNo")) {
				this.sysNo = curJson.getString("sysNo");
			}
			if (curJson.has("typeDesc")) {
				this.payDesc = curJson.getString("typeDesc");
			}
			if (curJson.has("typeName")) {
				this.payName = curJson.getString("typeName");
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	public PayInfo(Parcel src) {

		idefault = Boolean.parseBoolean(src.readString());
		isOnline = src.readString();
		payUrl = src.readString();
		rate = src.readString();
		sysNo = src.readString();
		payDesc = src.readString();
		payName = src.readString();
	}

	@Override
	public int describeContents() {
		// Returning 0 means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The boolean is written as the text "true" or "false" and read back with parseBoolean, so
		// the round trip keeps its value.
		dest.writeString(idefault + "");
		dest.writeString(isOnline);
		dest.writeString(payUrl);
		dest.writeString(rate);
		dest.writeString(sysNo);
		dest.writeString(payDesc);
		dest.writeString(payName);
	}

	public static final Parcelable.Creator<PayInfo> CREATOR = new Parcelable.Creator<PayInfo>() {

		@Override
		public PayInfo createFromParcel(Parcel source) {
			return new PayInfo(source);
		}

		@Override
		public PayInfo[] newArray(int size) {
			return new PayInfo[size];
		}
	};

	/**
	 * Leaves all fields at their defaults; call instance to fill them from JSON.
	 */
	public PayInfo() {

	}
}
