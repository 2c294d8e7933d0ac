/*
 * Builds protocol 665's GET request from an M665Request's customer id and pay methods. A null
 * request yields "{}", and onResult is empty.
 */
package zct.hsgd.component.protocol.p6xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p6xx.model.M665Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol665 extends WinProtocolBase {

	/**
	 * PAYMENT_OPEN "1" and PAYMENT_CLOSE "0" are public codes for callers; this class never reads
	 * them.
	 */
	public static final String PAYMENT_OPEN = "1";
	public static final String PAYMENT_CLOSE = "0";
	private M665Request mRequest;

	public WinProtocol665(Context context, M665Request request) {
		super(context);
		PID = 665;
		mRequest = request;
	}

	@Override
	public String getRequestInfo() {
		JSONObject json = new JSONObject();
		try {
			if (null != mRequest) {
				json.put("customerId", mRequest.getCustomerId());
				// A null value from either getter drops that key rather than writing JSON null.
				json.put("payMethods", mRequest.getPayMethods());
			}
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
