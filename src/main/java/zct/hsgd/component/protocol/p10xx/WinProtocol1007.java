/*
 * Builds protocol 1007's GET request: the apply code passed to the constructor is stored and
 * serialized by getRequestInfo as the lone field of {"applyCode":...}.
 */
package zct.hsgd.component.protocol.p10xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol1007 extends WinProtocolBase {
	private final static String APPLYCODE = "applyCode";

	private String mApplyCode;

	public WinProtocol1007(Context context,String applyCode) {
		super(context);
		PID = 1007;
		mApplyCode = applyCode;
	}

	@Override
	public String getRequestInfo() {
		JSONObject requestObj = new JSONObject();
        try {
			// If the apply code is null org.json drops the key and the body is "{}"; failures are
			// logged only, never rethrown.
			requestObj.put(APPLYCODE, mApplyCode);
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return requestObj.toString();
	}
	
	@Override
	public int getProtocalType() {
		return GET;
	}
	
	@Override
	public void onResult(int pid, Response response, String msg) {
	}
}
