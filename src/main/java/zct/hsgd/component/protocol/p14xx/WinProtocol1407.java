/*
 * Issues a GET under protocol id 1407 whose only parameter is the order number from an
 * M1407Request. A null request yields "{}", and onResult leaves the response unhandled.
 */
package zct.hsgd.component.protocol.p14xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p14xx.model.M1407Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;

public class WinProtocol1407 extends WinProtocolBase {

	private static final String S_ORDERID = "orderNo";
	private M1407Request mRequest;
	public WinProtocol1407(Context context, M1407Request request) {
		super(context);
		PID = 1407;
		mRequest = request;
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	@Override
	public void onResult(int pid, Response response, String filename) {

	}

	@Override
	public String getRequestInfo() {
		JSONObject jsonObject = new JSONObject();
		if (null != mRequest) {
			try {
				// The value is stored under the key "orderNo", not "orderId".
				jsonObject.put(S_ORDERID, mRequest.getOrderId());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonObject.toString();
	}

}
