/*
 * Holds a licence record decoded by Gson: an int status, the path of a business-licence image, a
 * QR image path and the QR text.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinPojoLicence {
	@Expose
	@SerializedName("status")
	private int mStatus;

	@Expose
	@SerializedName("businessLicensePath")
	private String mLicencePath;

	@Expose
	@SerializedName("qrCode")
	private String mQrPath;

	@Expose
	@SerializedName("qrContent")
	private String mQrContent;

	/**
	 * Accessor names keep the m prefix of the fields, so bean-style tools see properties such as
	 * mStatus rather than status.
	 */
	public int getmStatus() {
		return mStatus;
	}

	public void setmStatus(int status) {
		this.mStatus = status;
	}

	public String getmLicencePath() {
		return mLicencePath;
	}

	public void setmLicencePath(String mLicencePath) {
		this.mLicencePath = mLicencePath;
	}

	public String getmQrPath() {
		return mQrPath;
	}

	public void setmQrPath(String mQrPath) {
		this.mQrPath = mQrPath;
	}

	public String getmQrContent() {
		return mQrContent;
	}

	public void setmQrContent(String mQrContent) {
		this.mQrContent = mQrContent;
	}
}
