/*
 * Builds protocol 1001's request: the constructor stores the point code and sets PID, and
 * getRequestInfo serializes it as {"poiCode":"P01"}, marked GET by getProtocalType.
 */
package zct.hsgd.component.protocol.p10xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol1001 extends WinProtocolBase {
	private final static String POICODE = "poiCode";
	
	private String mPoiCode;
	
	public WinProtocol1001(Context context,String poiCode) {
		super(context);
		PID = 1001;
		mPoiCode = poiCode;
	}

	@Override
	public String getRequestInfo() {
		JSONObject requestObj = new JSONObject();
        try {
			// With a null point code org.json removes the key instead of storing null, so the body
			// is just "{}".
			requestObj.put(POICODE, mPoiCode);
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
