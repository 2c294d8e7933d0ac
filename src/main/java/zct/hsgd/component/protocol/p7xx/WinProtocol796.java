/*
 * Serializes an M796Request into the protocol 796 body under the key constants declared here:
 * store id, address, business id, name, phone and dealer products. The request goes out as GET,
 * and onResult ignores the response.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M796Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol796
	extends WinProtocolBase
{

	private M796Request mRequest796;

	private static final String STORE_ID = "storeId";
	private static final String ADDRESS = "address";
	private static final String BUSINESS_ID = "businessId";
	private static final String NAME = "name";
	private static final String PHONE = "phone";
	private static final String DEALER_PRODUCTS = "dealerProducts";

	public WinProtocol796(Context context, M796Request mRequest){
		super(context);
		PID = 796;
		mRequest796 = mRequest;
	}

	@Override
	public String getRequestInfo()
	{
		JSONObject json = new JSONObject();
		// A null request yields {}. Otherwise the six getters are put in order, and a
		// JSONException skips the remaining keys but still returns those already put.
		if (mRequest796 != null) {
			try
			{
				json.put(STORE_ID, mRequest796.getStoreId());
				json.put(ADDRESS, mRequest796.getAddress());
				json.put(BUSINESS_ID, mRequest796.getBusinessId());
				json.put(NAME, mRequest796.getName());
				json.put(PHONE, mRequest796.getPhone());
				json.put(DEALER_PRODUCTS, mRequest796.getDealerProducts());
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
