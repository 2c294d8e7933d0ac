/*
 * Builds the protocol 795 body from an M795Request: store id, dealer id, the product list and a
 * fixed payInfo of "1". It is sent as a GET, and onResult is left empty.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M795Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol795
	extends WinProtocolBase
{

	private M795Request mRequest795;
	private static final String USER_ID = "storeId";
	private static final String PORDUCT_LIST = "prodList";
	private static final String PAY_INFO = "payInfo";
	private static final String DEALER_ID = "dealerId";

	public WinProtocol795(Context context, M795Request mRequest){
		super(context);
		PID = 795;
		this.mRequest795 = mRequest;
	}

	@Override
	public String getRequestInfo()
	{
		JSONObject json = new JSONObject();
		// A null request puts nothing, so the body is {}. With a request, a null getter value
		// leaves only its own key out.
		if (mRequest795 != null) {
			try
			{
				json.put(USER_ID, mRequest795.getStoreId());
				json.put(DEALER_ID, mRequest795.getDealerId());
				json.put(PORDUCT_LIST, mRequest795.getList());
				json.put(PAY_INFO, "1");
			}
			catch (JSONException e)
			{
				WinLog.e(e);
			}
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
