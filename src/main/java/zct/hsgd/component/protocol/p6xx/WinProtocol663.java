/*
 * Builds protocol 663's GET request from an M663Request, sending the order number, order version,
 * latitude and longitude. The coordinates are saved to location history under "663", and onResult
 * is empty.
 */
package zct.hsgd.component.protocol.p6xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p6xx.model.M663Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol663 extends WinProtocolBase {
	private M663Request mRequest;
	public WinProtocol663(Context context, M663Request request) {
		super(context);
		PID = 663;
		this.mRequest = request;
		// This overwrites any order version the caller set with "newOrder", so the request carries
		// that value unless the shared model is changed later.
		mRequest.setOrderVersion("newOrder");
	}

	@Override
	public String getRequestInfo() {
		JSONObject json = new JSONObject();
		try {
			if (null != mRequest) {
				json.put("orderNo", mRequest.getOrderNo());
				json.put("orderVersion", mRequest.getOrderVersion());
				// Unlike 661 and 662, lat and lon are put without an emptiness check; a null value
				// simply drops the key.
				json.put("lat", mRequest.getLat());
				json.put("lon", mRequest.getLon());
				UtilsLocHistory.save("663", mRequest.getLat(), mRequest.getLon());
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
