/*
 * Builds the GET query for request 755 from an M755Request. It sends the dealer id, the first- and
 * second-level product class ids, the proxied store customer id and the driver customer id, plus
 * taskId only when that is non-empty.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M755Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <p/>
 * Description: 规格型号信息同步
 * <p/>
 */
public class WinProtocol755 extends WinProtocolBase {

	private M755Request mRequest;

	public WinProtocol755(Context context, M755Request request) {
		super(context);
		PID = 755;
		mRequest = request;
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	@Override
	public String getRequestInfo() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("dealerId", mRequest.getDealerId());
			jsonObj.put("prodClassId", mRequest.getProdClassId());
			jsonObj.put("prodSecondClassId", mRequest.getProdSecondClassId());

			jsonObj.put("proxiedStoreCustomerId",
					mRequest.getProxiedStoreCustomerId());
			// The request's getter is spelled getDiverCustomerId, but its value goes out under
			// "driverCustomerId", the same key the other requests here use.
			jsonObj.put("driverCustomerId", mRequest.getDiverCustomerId());

			if (!TextUtils.isEmpty(mRequest.getTaskId())) {
				jsonObj.put("taskId", mRequest.getTaskId());
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return jsonObj.toString();
	}

	@Override
	public void onResult(int pid, Response response, String extra) {
	}
}
