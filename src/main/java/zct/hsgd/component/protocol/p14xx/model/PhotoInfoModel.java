/*
 * Plain holder for one photo record from a 1407 reply. M1407Response.instance fills every field,
 * writing "" for keys the reply lacks. parseToM1401PhotoModel copies only the position, URL and
 * time from it. An instance built any other way returns null for every field that was never set.
 */
package zct.hsgd.component.protocol.p14xx.model;

public class PhotoInfoModel {
	private String mPicId;
	private String mOrderNo;
	private String mPhotoPosition;
	private String mPhotoUrl;
	private String mPhotoTime;
	private String mLongitude;
	private String mLatitude;
	public String getPicId() {
		return mPicId;
	}
	public void setPicId(String mPicId) {
		this.mPicId = mPicId;
	}
	public String getOrderNo() {
		return mOrderNo;
	}
	public void setOrderNo(String mOrderNo) {
		this.mOrderNo = mOrderNo;
	}
	public String getPhotoPosition() {
		return mPhotoPosition;
	}
	public void setPhotoPosition(String mPhotoPosition) {
		this.mPhotoPosition = mPhotoPosition;
	}
	public String getPhotoUrl() {
		return mPhotoUrl;
	}
	public void setPhotoUrl(String mPhotoUrl) {
		this.mPhotoUrl = mPhotoUrl;
	}
	public String getPhotoTime() {
		return mPhotoTime;
	}
	public void setPhotoTime(String mPhotoTime) {
		this.mPhotoTime = mPhotoTime;
	}
	public String getLongitude() {
		return mLongitude;
	}
	public void setLongitude(String mLongitude) {
		this.mLongitude = mLongitude;
	}
	public String getLatitude() {
		return mLatitude;
	}
	public void setLatitude(String mLatitude) {
		this.mLatitude = mLatitude;
	}
	
	
}
