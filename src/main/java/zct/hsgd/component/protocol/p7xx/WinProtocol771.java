/*
 * Turns an M771Request into a JSON body with userid and type for protocol 771, requested with GET,
 * while onResult does nothing.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M771Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol771
	extends WinProtocolBase {
	private static final String USER_ID = "userid";
	private static final String TYPE = "type";
	private M771Request mRequest;
	public WinProtocol771(Context context, M771Request mRequest){
			super(context);
			PID = 771;
			this.mRequest = mRequest;
	}
	
	@Override
	public String getRequestInfo()
	{
			JSONObject json = new JSONObject();
			try
			{
					// Requires a non-null request from the constructor. If either getter returns
					// null, org.json drops that key, so the body may be {} or carry only one
					// field.
					json.put(USER_ID, mRequest.getUserId());
					json.put(TYPE, mRequest.getType());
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
