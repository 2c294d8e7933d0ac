/*
 * Builds the GET query for request 752 from an M752Request, sending its store id, type and
 * customer id as a JSON string.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M752Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 
 * <p>
 * Description: 获取品牌分类
 * <p>
 * 
 *
 */
public class WinProtocol752 extends WinProtocolBase {

	public static final String TYPE_GET_BRAND = "getBrand";
	public static final String TYPE_GET_CLASSIFY = "getClassify";

	private M752Request mRequest;

	public WinProtocol752(Context context, M752Request request) {
		super(context);
		PID = 752;
		mRequest = request;
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	@Override
	public String getRequestInfo() {
		JSONObject jsonObj = new JSONObject();
		// All three keys are written without checks. A null value is dropped by org.json, and a
		// JSONException is logged while the partly built object is still returned.
		try {
			jsonObj.put("storeId", mRequest.getStoreId());
			jsonObj.put("type", mRequest.getType());
			jsonObj.put("customerId", mRequest.getCustomerId());
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return jsonObj.toString();
	}

	@Override
	public void onResult(int pid, Response response, String extra) {
	}
}
