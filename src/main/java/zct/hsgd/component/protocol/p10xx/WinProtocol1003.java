/*
 * Builds protocol 1003's GET request: the point code given to the constructor is kept in mPoicode
 * and written by getRequestInfo as {"poiCode":...}.
 */
package zct.hsgd.component.protocol.p10xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol1003 extends WinProtocolBase {
	private final static String POICODE = "poiCode";
	
	private String mPoicode;
	
	public WinProtocol1003(Context context,String poicode) {
		super(context);
		PID = 1003;
		mPoicode = poicode;
	}

	@Override
	public String getRequestInfo() {
		JSONObject requestObj = new JSONObject();
        try {
			// A null code leaves the body as "{}", since org.json treats put with null as a
			// removal; any JSONException is logged, not rethrown.
			requestObj.put(POICODE, mPoicode);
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
