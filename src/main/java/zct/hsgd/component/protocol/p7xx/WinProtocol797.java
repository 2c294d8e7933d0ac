/*
 * Builds the protocol 797 body from an M797Request with customerId, type and storeId, using public
 * key constants. It is sent as GET, and onResult does nothing.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M797Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol797 extends WinProtocolBase {

	public static final String STORE_ID = "storeId";
	public static final String TYPE = "type";
	public static final String CUSTOMER_ID = "customerId";
	private M797Request mRequest797;

	public WinProtocol797(Context context, M797Request mRequest797){
		super(context);
		PID = 797;
		this.mRequest797 = mRequest797;
	}

	@Override
	public String getRequestInfo()
	{
		JSONObject json = new JSONObject();
		try
		{
			// A null request gives the body {}. A non-null request puts all three keys, and a null
			// getter value drops only its own key.
			if(mRequest797 != null){
				json.put(CUSTOMER_ID , mRequest797.getCustomerId());
				json.put(TYPE, mRequest797.getType());
				json.put(STORE_ID, mRequest797.getStoreId());
			}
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
