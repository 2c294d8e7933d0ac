/*
 * Builds protocol request 691, which sends a store id as a GET. The constructor sets PID and
 * stores the request, and getRequestInfo serialises it to JSON text.
 */
package zct.hsgd.component.protocol.p6xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p6xx.model.M691Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol691 extends WinProtocolBase
{
	private M691Request mRequest;

	public WinProtocol691(Context ctx, M691Request request)
	{
		super(ctx);
		PID = 691;
		mRequest = request;
	}

	@Override
	public String getRequestInfo()
	{
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("storeId", mRequest.getStoreId());
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return jsonObject.toString();
	}

	@Override
	public int getProtocalType()
	{
		return GET;
	}

	@Override
	public void onResult(int pid, Response response, String string) {

	}
}
