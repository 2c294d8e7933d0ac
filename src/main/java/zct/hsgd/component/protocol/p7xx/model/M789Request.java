/*
 * Holds the parameters for activating or deregistering a device against a scanned code. It carries
 * the device id, phone, code, customer id, the app's package name, the group string and the
 * status. Package name and group are fixed by the constructor from WinBase, and they have no
 * setters. Every string except the device id defaults to "", and the status defaults to 0, meaning
 * activate.
 */
package zct.hsgd.component.protocol.p7xx.model;

import zct.hsgd.winbase.WinBase;

public class M789Request {
	/**
	 * smd设备id
	 */
	private String mSmdid;
	/**
	 * 手机号码
	 */
	private String mPhone = "";
	/**
	 * 二维码码
	 */
	private String mCode = "";
	/**
	 * 所有者包名
	 */
	private String mPkg = "";
	/**
	 * 业务员id
	 */
	private String mCustomerId = "";
	/**
	 * 品牌
	 */
	private String mGrp = "";
	/**
	 * 0激活1注销
	 */
	private int mStatus = 0;

	/**
	 * WinBase must already hold an application context, because the constructor reads the package
	 * name from it.
	 */
	public M789Request() {
		mPkg = WinBase.getApplicationContext().getPackageName();
		mGrp = WinBase.getGroupString();
	}

	public String getmSmdid() {
		return mSmdid;
	}

	public void setmSmdid(String mSmdid) {
		this.mSmdid = mSmdid;
	}

	public String getmPhone() {
		return mPhone;
	}

	public void setmPhone(String mPhone) {
		this.mPhone = mPhone;
	}

	public String getmCode() {
		return mCode;
	}

	public void setmCode(String mCode) {
		this.mCode = mCode;
	}

	/**
	 * There is no setter, so this always returns the package name read at construction.
	 */
	public String getmPkg() {
		return mPkg;
	}

	public String getmCustomerId() {
		return mCustomerId;
	}

	public void setmCustomerId(String mCustomerId) {
		this.mCustomerId = mCustomerId;
	}

	public String getmGrp() {
		return mGrp;
	}

	/**
	 * 0 means activate and 1 means deregister. The default of 0 applies until setmStatus is
	 * called.
	 */
	public int getmStatus() {
		return mStatus;
	}

	public void setmStatus(int mStatus) {
		this.mStatus = mStatus;
	}
}
