/*
 * Builds the protocol-133 request in one of two shapes chosen by mIsPre. One shape carries
 * pre-registered user info with coordinates; the other is a mobile, password and brand login
 * stamped with the current time. Each constructor fills only the fields of its own shape, and the
 * getters expose the login values.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * @ClassName WinProtocol133
 * @Description 导购帮，确认录入信息+导购登录接口
 */
public class WinProtocol133 extends WinProtocolBase {

	public final static String MOBILE = "mobile";
	public final static String PASSWORD = "password";
	public final static String BRANDCODE = "brandCode";
	public final static String TIME = "time";
	public final static String PREUSERINFO = "preUserInfo";

	private String mMobile;
	private String mPwd;

	private String mBrandcode;

	private JSONObject mPreUserInfo;
	/**
	 * Selects the payload shape; passing false to the first constructor produces the login shape
	 * with only time and the coordinates present.
	 */
	private boolean mIsPre;
	private String mLatitude;
	private String mLongitude;

	public WinProtocol133(Context ctx, JSONObject preUserInfo, boolean isPre, String latitude,
			String longitude) {
		super(ctx);
		PID = 133;
		mPreUserInfo = preUserInfo;
		mIsPre = isPre;
		mLatitude = latitude;
		mLongitude = longitude;
	}

	public WinProtocol133(Context ctx, String mobile, String pwd, String brandcode) {
		super(ctx);
		PID = 133;
		mMobile = mobile;
		mPwd = pwd;
		mBrandcode = brandcode;
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	@Override
	public void onResult(int pid, Response rsp, String json) {

	}

	@Override
	public String getRequestInfo() {

		JSONObject json = new JSONObject();
		try {
			if (mIsPre) {
				json.put(PREUSERINFO, mPreUserInfo);
				json.put("latitude", mLatitude);
				json.put("longitude", mLongitude);
			} else {
				json.put(MOBILE, mMobile);
				json.put(PASSWORD, mPwd);
				json.put(BRANDCODE, mBrandcode);
				// Milliseconds since the epoch as a string, read on each call, so two calls give
				// different time values.
				json.put(TIME, String.valueOf(System.currentTimeMillis()));
				// The login constructor never sets the coordinates, so these keys are absent in
				// that case.
				json.put("latitude", mLatitude);
				json.put("longitude", mLongitude);
			}
		} catch (Exception e) {
			WinLog.e(e);
		}
		return json.toString();
	}

	public String getMobile() {
		return mMobile;
	}

	public String getPwd() {
		return mPwd;
	}

	public String getBrandcode() {
		return mBrandcode;
	}
}
