/*
 * Sends a single srMobile value under protocol 130; getRequestInfo wraps the mobile passed to the
 * constructor in a one-key JSON object.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 导购帮，废除离职导购信息接口
 * 
 */
public class WinProtocol130 extends WinProtocolBase {
	private static final String SRMOBILE = "srMobile";
	private String mSrMobile;

	public WinProtocol130(Context context, String mobile) {
		super(context);
		PID = 130;
		mSrMobile = mobile;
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
			// If the mobile is null the put removes the key, so the result is just "{}".
			json.put(SRMOBILE, mSrMobile);
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return json.toString();
	}
}
