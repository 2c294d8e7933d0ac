/*
 * Serializes protocol 1006's request: the stored M1006Request is read on each getRequestInfo call
 * and turned by requestToJson into {"poiCode":...,"billingType":...,"auditId":...}, reported as a
 * GET request.
 */
package zct.hsgd.component.protocol.p10xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p10xx.model.M1006Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol1006 extends WinProtocolBase {
	private final static String POICODE = "poiCode";
	private final static String BILLINGTYPE = "billingType";
	private final static String AUDITID = "auditId";

	private M1006Request mRequest;
	
	public WinProtocol1006(Context context,M1006Request request) {
		super(context);
		PID = 1006;
		mRequest = request;
	}
	
	/**
	 * Each null value removes its key, so a request with only a point code yields
	 * {"poiCode":"P01"}; exceptions are logged and the partly filled object is returned.
	 */
	private JSONObject requestToJson(M1006Request request){
		JSONObject requestObj = new JSONObject();
        try {
			requestObj.put(POICODE, request.getPoiCode());
			requestObj.put(BILLINGTYPE, request.getBillingType());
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
