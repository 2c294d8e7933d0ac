/*
 * Builds protocol 656's GET request, a JSON object whose only key is "customerid"; onResult is
 * empty, so no response data is kept.
 */
package zct.hsgd.component.protocol.p6xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol656 extends WinProtocolBase {
	private String mCustomerId;

	public WinProtocol656(Context context, String customerId) {
		super(context);
		PID = 656;
		this.mCustomerId = customerId;
	}

	@Override
	public String getRequestInfo() {
		JSONObject json = new JSONObject();
		try {		
			// org.json drops a key whose value is null, so a null customer id makes this request
			// "{}".
			json.put("customerid", mCustomerId);
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return json.toString();
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	@Override
	public void onResult(int pid, Response response, String errorInfo) {
	}
}
