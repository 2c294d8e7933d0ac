/*
 * Builds request 1201. The constructor stores the request model and sets the inherited PID.
 * getRequestInfo then reads the user id and mobile from that model into a JSON string, and
 * getProtocalType marks the call as GET.
 */
package zct.hsgd.component.protocol.p12xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p12xx.model.M1201Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol1201 extends WinProtocolBase {
	/**
	 * Public, so other code can use the same mobile key name; USERID stays private.
	 */
	public static final String MOBILE = "mobile";
	private static final String USERID = "userId";
	private M1201Request mRequest;

	public WinProtocol1201(Context context, M1201Request request) {
		super(context);
		mRequest = request;
		// PID is inherited, and the constructor is where each request here sets its own number.
		PID = 1201;
	}

	@Override
	public String getRequestInfo() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(WinProtocol1201.USERID, mRequest.getUserId());
			jsonObject.put(WinProtocol1201.MOBILE, mRequest.getMobile());
		} catch (JSONException e) {
			// The error is only logged. The string built from the keys put before the failure is
			// still returned.
			WinLog.e(e);
		}
		return jsonObject.toString();
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	@Override
	public void onResult(int pid, Response response, String rawResponse) {

	}

}
