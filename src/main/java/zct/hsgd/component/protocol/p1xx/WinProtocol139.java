/*
 * Builds the protocol-139 request from longitude, latitude and a preUserInfo object. It records
 * the coordinates in UtilsLocHistory under "139" each time getRequestInfo runs.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 
 * 导购通的接口直接外派
 * 
 * 
 */
public class WinProtocol139 extends WinProtocolBase {
	public static final String LATITUDE = "latitude";
	public static final String LONGITUDE = "longitude";
	public static final String PREUSERINFO = "preUserInfo";
	private String mLongitude;
	private String mLatitude;
	private JSONObject mPreUserInfo;

	/**
	 * 
	 * @param ctx
	 * @param latitude
	 *            纬度
	 * @param longitude
	 *            经度
	 * @param preUserInfo
	 */
	public WinProtocol139(Context ctx, String latitude, String longitude, JSONObject preUserInfo) {
		super(ctx);
		PID = 139;
		mLongitude = longitude;
		mLatitude = latitude;
		mPreUserInfo = preUserInfo;
	}

	public WinProtocol139(Context ctx, String longitude, String latitude, String flag) {
		// Takes longitude before latitude, the reverse of the other constructor, and leaves
		// preUserInfo null, so the request carries only the two coordinates.
		super(ctx);
		mLongitude = longitude;
		mLatitude = latitude;
		PID = 139;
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
			json.put(LONGITUDE, mLongitude);
			json.put(LATITUDE, mLatitude);
			json.put(PREUSERINFO, mPreUserInfo);
			// Runs after the puts, so the save happens only if none of them threw.
			UtilsLocHistory.save(this.PID + "", mLatitude, mLongitude);
		} catch (Exception e) {
			WinLog.e(e);
		}
		return json.toString();
	}
}
