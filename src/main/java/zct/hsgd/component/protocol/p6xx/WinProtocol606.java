/*
 * Builds the JSON request for protocol 606 by nesting the parsed order text under "order" beside
 * "PaymentCode". It is sent as GET, and onResult is empty, so nothing from the response is kept.
 */
package zct.hsgd.component.protocol.p6xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol606 extends WinProtocolBase {
	private String mOrder;
	private String mPayPsd;

	public WinProtocol606(Context context, String order, String payPsd) {
		super(context);
		PID = 606;
		this.mOrder = order;
		this.mPayPsd = payPsd;
	}

	@Override
	public String getRequestInfo() {
		JSONObject json = new JSONObject();
		try {		
			// mOrder must hold JSON object text; if parsing throws, the catch logs it and
			// "PaymentCode" is never added, so "{}" is returned.
			json.put("order", new JSONObject(mOrder));
			json.put("PaymentCode", mPayPsd);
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
