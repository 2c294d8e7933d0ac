/*
 * Wraps an M769Request into a three-key JSON body (from, to, msgtype) for protocol 769. It is sent
 * as a GET with no result handling in this class.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M769Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol769
	extends WinProtocolBase
{

	private M769Request mRequest;
	private static final String FROM = "from";
	private static final String TO = "to";
	private static final String MSGTYPE = "msgtype";

	public WinProtocol769(Context context, M769Request mRequest){
		super(context);
		PID = 769;
		this.mRequest = mRequest;
	}

	@Override
	public String getRequestInfo()
	{
		JSONObject json = new JSONObject();
		try
		{
			// The constructor's request must be non-null because its getters are read directly. A
			// JSONException is only logged, and the keys put before it are still returned.
			json.put(FROM, mRequest.getFrom());
			json.put(TO, mRequest.getTo());
			json.put(MSGTYPE, mRequest.getMsgtype());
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
