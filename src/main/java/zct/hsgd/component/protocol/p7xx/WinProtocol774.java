/*
 * Sends a single customerId for protocol 774 as a GET request and does nothing with the reply.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol774
	extends WinProtocolBase
{
	private String mCustomerId;

	public WinProtocol774(Context context, String customerId){
		super(context);
		PID = 774;
		mCustomerId = customerId;
	}

	@Override
	public String getRequestInfo()
	{
		JSONObject json = new JSONObject();
		try
		{
			// With an id of "42" the body is {"customerId":"42"}. A null id leaves the key out,
			// and the body becomes {}.
			json.put("customerId", mCustomerId);
		}
		catch (JSONException e)
		{
			WinLog.e(e);
		}

		return json.toString();
	}
	@Override
	public int getProtocalType(){
		return GET;
	}
	@Override
	public void onResult(int pid, Response response, String errorMsg){

	}

}
