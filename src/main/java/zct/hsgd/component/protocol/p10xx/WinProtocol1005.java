/*
 * Builds protocol 1005's GET request from an M1005Request: getRequestInfo calls requestToJson,
 * which copies the apply code and audit id into a two-key JSON object such as
 * {"applyCode":"A1","auditId":"7"}.
 */
package zct.hsgd.component.protocol.p10xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p10xx.model.M1005Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol1005 extends WinProtocolBase {
	private final static String APPLYCODE = "applyCode";
	private final static String AUDITID = "auditId";

	private M1005Request mRequest;
	
	public WinProtocol1005(Context context,M1005Request request) {
		super(context);
		PID = 1005;
		mRequest = request;
	}
	
	/**
	 * Null getter results leave their key out of the object; a JSONException is only logged, so
	 * the caller still receives whatever keys were set before it.
	 */
	private JSONObject requestToJson(M1005Request request){
		JSONObject requestObj = new JSONObject();
        try {
			requestObj.put(APPLYCODE, request.getApplyCode());
			requestObj.put(AUDITID, request.getAuditId());
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return requestObj;
	}

	@Override
	public String getRequestInfo() {
		return requestToJson(mRequest).toString();
	}
	
	@Override
	public int getProtocalType() {
		return GET;
	}
	
	@Override
	public void onResult(int pid, Response response, String msg) {
	}
}
