/*
 * Holds four strings for a request, two mobile values and a coordinate pair, through accessors
 * that store and return them unchanged.
 */
package zct.hsgd.component.protocol.p1xx.model.g133;

public class M138Request {
	private String mSrMobile;
	private String mPreUserMobile;
	/**
	 * Coordinates are kept as text, so no range or number-format check happens here, and each
	 * getter returns the caller's string as given.
	 */
	private String mLatitude; // 纬度
	private String mLongitude;// 经度

	public String getSrMobile() {
		return mSrMobile;
	}

	public void setSrMobile(String srMobile) {
		this.mSrMobile = srMobile;
	}

	public String getPreUserMobile() {
		return mPreUserMobile;
	}

	public void setPreUserMobile(String preUserMobile) {
		this.mPreUserMobile = preUserMobile;
	}

	public String getLatitude() {
		return mLatitude;
	}

	public void setLatitude(String latitude) {
		this.mLatitude = latitude;
	}

	public String getLongitude() {
		return mLongitude;
	}

	public void setLongitude(String longitude) {
		this.mLongitude = longitude;
	}

}
