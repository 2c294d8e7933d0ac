/*
 * Sends the product list from the constructor as a JSON array under "records" in a POST body for
 * protocol 765.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M765Prod;
import zct.hsgd.winbase.json.Json;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class Winprotocol765 extends WinProtocolBase {
	
	private List<M765Prod> mReq;

	public Winprotocol765(Context context,List<M765Prod> req) {
		super(context);
		PID = 765;
		mReq = req;
	}

	@Override
	public void onResult(int pid, Response responseValue,
			String responseText) {
	}

	@Override
	public int getProtocalType() {
		return POST;
	}

	@Override
	public String getRequestInfo() {
		JSONObject ret = new JSONObject();
		JSONArray cusArr = null;
		try {
			// If this conversion throws, the error is logged and cusArr stays null, so putting a
			// null value leaves "records" out and the body becomes "{}".
			cusArr = Json.to(mReq);
		} catch (Exception e) {
			WinLog.e(e);
		}
		try {
			ret.put("records", cusArr);
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return ret.toString();
	}
}
