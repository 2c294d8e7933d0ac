/*
 * Builds protocol 661's GET request from either an M661Request model or four separate strings,
 * choosing by whether the model field is set. The model path adds latitude and longitude only when
 * they are non-empty and records them in location history under "661". The string path sends just
 * the four payment fields. The two constructors fill separate fields, so mRequest is null only for
 * the string form, and onResult is empty.
 */
package zct.hsgd.component.protocol.p6xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p6xx.model.M661Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol661 extends WinProtocolBase {
	private String mCustomerId;
	private String mPayPlatform;
	private String mPayType;
	private String mOrderId;
	private M661Request mRequest;

	public WinProtocol661(Context context, M661Request request) {
		super(context);
		PID = 661;
		mRequest = request;
	}

	public WinProtocol661(Context context, String orderNo, String customerId,
			String payPlatform, String payType) {
		super(context);
		PID = 661;
		this.mOrderId = orderNo;
		this.mCustomerId = customerId;
		this.mPayPlatform = payPlatform;
		this.mPayType = payType;
	}

	@Override
	public String getRequestInfo() {
		JSONObject json = new JSONObject();
		try {
			// A non-null mRequest means the model constructor ran, so the four string fields are
			// ignored here.
			if (null != mRequest) {
				json.put("customerId", mRequest.getmCustomerId());
				json.put("payPlatform", mRequest.getmPayPlatform());
				json.put("payType", mRequest.getmPayType());
				json.put("orderNo", mRequest.getmOrderId());
				if(!TextUtils.isEmpty(mRequest.getmLat())){
					json.put("lat", mRequest.getmLat());
				}
				if(!TextUtils.isEmpty(mRequest.getmLon())){
					json.put("lon", mRequest.getmLon());
				}
				// This runs even when lat or lon is empty, because it sits outside both emptiness
				// checks.
				UtilsLocHistory.save("661", mRequest.getmLat(), mRequest.getmLon());
			} else {
				json.put("customerId", mCustomerId);
				json.put("payPlatform", mPayPlatform);
				json.put("payType", mPayType);
				json.put("orderNo", mOrderId);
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
