/*
 * Sends a user id and a first flag as JSON request data for protocol 766 over GET, and the empty
 * onResult ignores the response.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class Winprotocol766 extends WinProtocolBase {

	private String mUserId;
	private boolean mFirst;

	public Winprotocol766(Context context, String userId, boolean first) {
		super(context);
		PID = 766;
		mUserId = userId;
		mFirst = first;
	}

	@Override
	public void onResult(int pid, Response responseValue,
			String responseText) {
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	@Override
	public String getRequestInfo() {
		JSONObject ret = new JSONObject();
		try {
			// A null userId makes put drop the key, so the body then carries only "first".
			ret.put("userid", mUserId);
			// Appending to an empty string sends the flag as the text "true" or "false", not as a
			// JSON boolean.
			ret.put("first", mFirst + "");
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return ret.toString();
	}
}
