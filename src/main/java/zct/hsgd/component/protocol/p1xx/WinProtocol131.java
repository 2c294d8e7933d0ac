/*
 * Packages the preUserInfo object plus latitude and longitude strings as the protocol-131 request;
 * all three come from the constructor and are written unchanged by getRequestInfo.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 导购帮，登记预备导购信息接口
 * 
 */
public class WinProtocol131 extends WinProtocolBase {

	private static final String PREUSERINFO = "preUserInfo";

	private JSONObject mPreUserInfo;
	private String mLatitude;
	private String mLongitude;

	public WinProtocol131(Context ctx, JSONObject preUserInfo, String latitude, String longitude) {
		super(ctx);
		PID = 131;
		mPreUserInfo = preUserInfo;
		mLatitude = latitude;
		mLongitude = longitude;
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
			// Nested as a JSON object rather than a quoted string, giving e.g.
			// {"preUserInfo":{...},"latitude":...}; null coordinates are dropped from the output.
			json.put(PREUSERINFO, mPreUserInfo);
			json.put("latitude", mLatitude);
			json.put("longitude", mLongitude);
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return json.toString();
	}
}
