/*
 * Builds protocol 662's GET request from an M662Request. The order number is always written, while
 * lat, lon, nextStep and customerId are added only when non-empty. The coordinates are saved to
 * location history under "662". The public string constants are there for callers, and onResult is
 * empty.
 */
package zct.hsgd.component.protocol.p6xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p6xx.model.M662Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol662 extends WinProtocolBase {
	/**
	 * IS_SUPPORTED, IS_PAY_COUPON and NEXT_STEP are public codes that callers use; this class
	 * never reads them itself.
	 */
	public static final String IS_SUPPORTED = "0";
	public static final String IS_PAY_COUPON = "1";
	public static final String NEXT_STEP = "deliverConfirm";
	private M662Request mRequest;

	public WinProtocol662(Context context, M662Request request) {
		super(context);
		PID = 662;
		mRequest = request;
	}

	@Override
	public String getRequestInfo() {
		JSONObject json = new JSONObject();
		try {
			// With a null request the whole block is skipped and "{}" is returned.
			if (null != mRequest) {
				json.put("orderNo", mRequest.getmOrderId());
				if(!TextUtils.isEmpty(mRequest.getmLat())){
					json.put("lat", mRequest.getmLat());
				}
				if(!TextUtils.isEmpty(mRequest.getmLon())){
					json.put("lon", mRequest.getmLon());
				}
				if(!TextUtils.isEmpty(mRequest.getNextStep())){
					json.put("nextStep", mRequest.getNextStep());
				}
				if(!TextUtils.isEmpty(mRequest.getCustomerId())){
					json.put("customerId", mRequest.getCustomerId());
				}
				UtilsLocHistory.save("662", mRequest.getmLat(), mRequest.getmLon());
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
