/*
 * Carries the inputs for a 1401 photo upload. Seven string getters return "" instead of null: user
 * id, file name, order id, photo time, latitude, longitude and photo position. Because of this,
 * WinProtocol1401 always writes those keys into its JSON. The other getters return whatever was
 * stored.
 */
package zct.hsgd.component.protocol.p14xx.model;

import android.text.TextUtils;

import java.util.List;

public class M1401Request {

	private  String mUserId;
    /**
     * Raw upload content. The constructor of WinProtocol1401 reads it once, so it must be set
     * before that protocol is created.
     */
    private  byte[] mFileByte;
    private  String mFilename;
    //业务id
    private  String mOrderId;
    private  String mPhotoTime;
    private  String mLatitude;
    private  String mLongitude;
    //1 申请单,0现场
    private  String mPhotoPositon;
    
    /**
     * Belongs, belongs id, business type and description are not read by WinProtocol1401's request
     * body.
     */
    private  String mBelongsid;
    private  String mBelongs;
    private  String mBsType;
    
    private  String mDscr;
    
    private  List<M1401PhotoModel> mPhotoList;
    
    
	public String getBelongs() {
		return mBelongs;
	}
	public void setBelongs(String mBelongs) {
		this.mBelongs = mBelongs;
	}
	public String getBelongsid() {
		return mBelongsid;
	}
	public void setBelongsid(String mBelongsid) {
		this.mBelongsid = mBelongsid;
	}
	public String getDscr() {
		return mDscr;
	}
	public void setDscr(String mDscr) {
		this.mDscr = mDscr;
	}
	public String getBsType() {
		return mBsType;
	}
	public void setBsType(String mBsType) {
		this.mBsType = mBsType;
	}
	/**
	 * For example, a null or "" user id yields "", so the userId key is sent with an empty value
	 * rather than dropped.
	 */
	public String getUserId() {
		if (TextUtils.isEmpty(mUserId)) {
			return "";
		}
		return mUserId;
	}
	public void setUserId(String mUserId) {
		this.mUserId = mUserId;
	}
	/**
	 * Returns the stored array itself without copying it, so changes to its contents show up in
	 * the upload.
	 */
	public byte[] getFileByte() {
		return mFileByte;
	}
	public void setFileByte(byte[] mFileByte) {
		this.mFileByte = mFileByte;
	}
	public String getFilename() {
		if (TextUtils.isEmpty(mFilename)) {
			return "";
		}
		return mFilename;
	}
	public void setFilename(String mFilename) {
		this.mFilename = mFilename;
	}
	public String getOrderId() {
		if (TextUtils.isEmpty(mOrderId)) {
			return "";
		}
		return mOrderId;
	}
	public void setOrderId(String mOrderId) {
		this.mOrderId = mOrderId;
	}
	public String getPhotoTime() {
		if (TextUtils.isEmpty(mPhotoTime)) {
			return "";
		}
		return mPhotoTime;
	}
	public void setPhotoTime(String mPhotoTime) {
		this.mPhotoTime = mPhotoTime;
	}
	public String getLatitude() {
		if (TextUtils.isEmpty(mLatitude)) {
			return "";
		}
		return mLatitude;
	}
	public void setLatitude(String mLatitude) {
		this.mLatitude = mLatitude;
	}
	public String getLongitude() {
		if (TextUtils.isEmpty(mLongitude)) {
			return "";
		}
		return mLongitude;
	}
	public void setLongitude(String mLongitude) {
		this.mLongitude = mLongitude;
	}
	public String getPhotoPositon() {
		if (TextUtils.isEmpty(mPhotoPositon)) {
			return "";
		}
		return mPhotoPositon;
	}
	public void setPhotoPositon(String mPhotoPositon) {
		this.mPhotoPositon = mPhotoPositon;
	}
	/**
	 * Returned as stored and may be null. WinProtocol1401 iterates it without a null check.
	 */
	public List<M1401PhotoModel> getPhotoList() {
		return mPhotoList;
	}
	public void setPhotoList(List<M1401PhotoModel> mPhotoList) {
		this.mPhotoList = mPhotoList;
	}
	
	
}
