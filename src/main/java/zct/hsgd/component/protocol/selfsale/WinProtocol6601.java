/*
 * Protocol 6601 is issued as a GET whose request info is a JSON object holding an optional
 * splitTime, taken from the constructor argument.
 */
package zct.hsgd.component.protocol.selfsale;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol6601 extends WinProtocolBase {

	private String mCurrentTime;

	public WinProtocol6601(Context context, String lastupdatetime) {
		super(context);
		PID = 6601;
		this.mCurrentTime = lastupdatetime;
	}

	@Override
	public String getRequestInfo() {
		JSONObject json = new JSONObject();
		try {
			// A null or empty time gives "{}", so no splitTime is sent. A JSONException is only
			// logged, and the object built so far is still returned.
			if (!TextUtils.isEmpty(mCurrentTime)) {
				json.put("splitTime", mCurrentTime);
			}
		} catch (JSONException e) {
			WinLog.t(e);
		}
		return json.toString();
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	@Override
	public void onResult(int pid, Response response, String login_accesstoken_tag) {

	}
}
