/*
 * Describes an error event together with device state: OS and app version, location, GPS, Wi-Fi
 * and network flags, memory and storage sizes, account fields, log path and detail text. The
 * two-argument constructor captures connectivity and both versions through initErrorEvent. The
 * context-only one gathers nothing. The cursor one restores every err_ column of a stored row.
 * Callers fill the remaining fields through setters.
 */
package zct.hsgd.winstat.event;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import zct.hsgd.winbase.utils.UtilsNetwork;

public class WinStatErrorEvent extends WinStatBaseEvent {

	/**
	 * Only a cursor row sets mLogPath; otherwise it stays empty. getCrashLogPath returns it.
	 */
	private String mLogPath = "";
	/**
	 * 操作系统版本
	 */
	private String mOsVer = "";
	/**
	 * app 版本信息
	 */
	private String mAppVer = "";

	/**
	 * A coordinate reads -1.0f until setCurrentLon, setCurrentLat or a cursor row supplies a real
	 * one.
	 */
	private float mCurrentlon = -1.0f;

	private float mCurrentlat = -1.0f;

	/**
	 * 是否开启GPS
	 */
	private int mGpsenabled = 0;

	/**
	 * The int flag fields start at 0 and the size fields at -1. A value not yet gathered therefore
	 * reads as 0 or -1.
	 */
	private int mCellID = 0;

	/**
	 * 用户account
	 */
	private String mUseraccount = "";

	/**
	 * 用户account password
	 */
	private String mPassword = "";

	/**
	 * 当前网络类型
	 */
	private String mCurrentnetworktype = "";

	/**
	 * 真实联网
	 */
	private int mInternetconnected = 0;

	/**
	 * 是否打开wifi
	 */
	private int mWifienabled = 0;

	/**
	 * 系统剩余内存
	 */
	private long mSystemfreememory = -1;

	/**
	 * 系统剩余存储空间
	 */
	private long mSystemfreespace = -1;

	/**
	 * 外部存储是否存在
	 */
	private int mExternalstoragestate = 0;

	/**
	 * sd卡总的存储空间
	 */
	private long mSdcardtotalspace = -1;

	/**
	 * sd卡剩余空间
	 */
	private long mSdcardfreespace = -1;

	/**
	 * 详细描述
	 */
	private String mDetailInfo;

	/**
	 * Builds an event for the given object id and immediately captures connectivity, OS release
	 * and app version.
	 */
	public WinStatErrorEvent(Context context, String objId) {
		super(objId, EVENT_TYPE_ERROR);
		initErrorEvent(context);
	}

	/**
	 * Leaves every field at its default and the object id empty. The context is not read, so
	 * initErrorEvent has to be called separately if those values are wanted.
	 */
	public WinStatErrorEvent(Context context) {
		super("", EVENT_TYPE_ERROR);
	}

	public WinStatErrorEvent(Cursor cursor) {
		super(cursor);

		// super(cursor) has already read the id and start time. A null cursor stops here with all
		// defaults in place.
		if (cursor == null)
			return;
		// The base cursor constructor reads no type, so EVENT_TYPE_ERROR is set explicitly.
		setEventType(EVENT_TYPE_ERROR);
		mOsVer = cursor.getString(cursor
				.getColumnIndex("err_os_ver"));
		mAppVer = cursor.getString(cursor
				.getColumnIndex("err_app_ver"));
		// Coordinates are read as floats and the flags as ints, matching the types of the fields
		// they fill.
		mCurrentlon = cursor.getFloat(cursor
				.getColumnIndex("err_clon"));
		mCurrentlat = cursor.getFloat(cursor
				.getColumnIndex("err_clat"));
		mGpsenabled = cursor.getInt(cursor
				.getColumnIndex("err_gps_enabled"));
		mCellID = cursor.getInt(cursor
				.getColumnIndex("err_cell_id"));
		mUseraccount = cursor.getString(cursor
				.getColumnIndex("err_user_account"));
		mPassword = cursor.getString(cursor
				.getColumnIndex("err_user_pwd"));
		mCurrentnetworktype = cursor
				.getString(cursor
						.getColumnIndex("err_network_type"));
		mInternetconnected = cursor
				.getInt(cursor
						.getColumnIndex("err_inet_connected"));
		mWifienabled = cursor.getInt(cursor
				.getColumnIndex("err_wifi_enabled"));
		mSystemfreememory = cursor
				.getLong(cursor
						.getColumnIndex("err_sys_free_mem"));
		mSystemfreespace = cursor
				.getLong(cursor
						.getColumnIndex("err_sys_free_sps"));
		mExternalstoragestate = cursor
				.getInt(cursor
						.getColumnIndex("err_sd_enabled"));
		mSdcardtotalspace = cursor
				.getLong(cursor
						.getColumnIndex("err_sd_total_sps"));
		mSdcardfreespace = cursor
				.getLong(cursor
						.getColumnIndex("err_sd_free_sps"));
		mLogPath = cursor
				.getString(cursor
						.getColumnIndex("err_log_path"));
		mDetailInfo = cursor
				.getString(cursor
						.getColumnIndex("err_detail_info"));
	}

	public void initErrorEvent(Context context) {
		// Stores the boolean as an int: a connected device gives 1, otherwise 0, matching the int
		// column err_inet_connected.
		mInternetconnected = UtilsNetwork.isNetworkConnected(context) ? 1 : 0;
		mOsVer = Build.VERSION.RELEASE;
		// Can be null if the package lookup failed in the base class.
		mAppVer = getAppVersion(context);
	}

	public float getCurrentLon() {
		return mCurrentlon;
	}

	public void setCurrentLon(float currentlon) {
		this.mCurrentlon = currentlon;
	}

	public float getCurrentLat() {
		return mCurrentlat;
	}

	public void setCurrentLat(float currentlat) {
		this.mCurrentlat = currentlat;
	}

	public int getGPSEnabled() {
		return mGpsenabled;
	}

	public void setGPSEnabled(int gpsenabled) {
		this.mGpsenabled = gpsenabled;
	}

	public int getCellID() {
		return mCellID;
	}

	public void setCellID(int cellID) {
		this.mCellID = cellID;
	}

	public String getUserAccount() {
		return mUseraccount;
	}

	public void setUserAccount(String useraccount) {
		this.mUseraccount = useraccount;
	}

	public String getPassword() {
		return mPassword;
	}

	public void setPassword(String password) {
		this.mPassword = password;
	}

	public String getNetWorkType() {
		return mCurrentnetworktype;
	}

	public void setNetWorkType(String currentnetworktype) {
		this.mCurrentnetworktype = currentnetworktype;
	}

	public int getInternetConnected() {
		return mInternetconnected;
	}

	public void setInternetConnected(int internetconnected) {
		this.mInternetconnected = internetconnected;
	}

	public int getWifiEnabled() {
		return mWifienabled;
	}

	public void setWifiEnabled(int wifienabled) {
		this.mWifienabled = wifienabled;
	}

	public long getSystemFreeMemory() {
		return mSystemfreememory;
	}

	public void setSystemFreeMemory(long systemfreememory) {
		this.mSystemfreememory = systemfreememory;
	}

	public long getSystemFreeSpace() {
		return mSystemfreespace;
	}

	public void setSystemFreeSpace(long systemfreespace) {
		this.mSystemfreespace = systemfreespace;
	}

	public int getExternalStorageState() {
		return mExternalstoragestate;
	}

	public void setExternalStorageState(int externalstoragestate) {
		this.mExternalstoragestate = externalstoragestate;
	}

	public long getSdcardTotoalSpace() {
		return mSdcardtotalspace;
	}

	/**
	 * This one-argument overload writes mSdcardtotalspace. Apart from a cursor row, it is the only
	 * way to set that field.
	 */
	public void getSdcardTotoalSpace(long sdcardtotalspace) {
		this.mSdcardtotalspace = sdcardtotalspace;
	}

	public long getSdcardFreeSpace() {
		return mSdcardfreespace;
	}

	public void setSdcardFreeSpace(long sdcardfreespace) {
		this.mSdcardfreespace = sdcardfreespace;
	}

	/**
	 * Returns the cached value from initErrorEvent or a row. The protected getAppVersion(Context)
	 * instead queries the package manager on each call.
	 */
	public String getAppVersion() {
		return mAppVer;
	}

	public String getOSVersion() {
		return mOsVer;
	}

	/**
	 * Returns mLogPath, which only a cursor row sets.
	 */
	public String getCrashLogPath() {
		return mLogPath;
	}

	public String getDetailInfo() {
		return mDetailInfo;
	}

	public void setDetailInfo(String mDetailInfo) {
		this.mDetailInfo = mDetailInfo;
	}
}
