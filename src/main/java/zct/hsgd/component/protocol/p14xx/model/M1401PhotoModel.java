/*
 * Holds one photo entry: its URL, position and time as strings, plus an editable flag.
 * WinProtocol1401 sends the three strings, and M1407Response builds these entries from server
 * data.
 */
package zct.hsgd.component.protocol.p14xx.model;

public class M1401PhotoModel {
	private String mPhotoUrl;
	private String mPhotoPosition;
	private String mPhotoTime;
	/**
	 * Defaults to true and is never written to the request body, so it only affects local
	 * handling.
	 */
	private boolean mEditable = true;
	public String getPhotoUrl() {
		return mPhotoUrl;
	}
	public void setPhotoUrl(String mPhotoUrl) {
		this.mPhotoUrl = mPhotoUrl;
	}
	public String getPhotoPosition() {
		return mPhotoPosition;
	}
	public void setPhotoPosition(String mPhotoPosition) {
		this.mPhotoPosition = mPhotoPosition;
	}
	public String getPhotoTime() {
		return mPhotoTime;
	}
	public void setPhotoTime(String mPhotoTime) {
		this.mPhotoTime = mPhotoTime;
	}
	
	public boolean isEditable() {
		return mEditable;
	}
	public void setEditable(boolean mEditable) {
		this.mEditable = mEditable;
	}
	
}
