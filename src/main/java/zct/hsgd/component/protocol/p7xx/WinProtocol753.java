/*
 * Builds the GET query for request 753 from an M753Request. The dealer id, brand name and code,
 * the isHot flag, and the proxied store and driver customer ids go into one JSON object, and its
 * string is returned.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M753Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 
 * <p>
 * Description: 商品分类
 * <p>
 * 
 *
 */
public class WinProtocol753 extends WinProtocolBase {

	private M753Request mRequest;

	public WinProtocol753(Context context, M753Request request) {
		super(context);
		PID = 753;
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
			jsonObj.put("brandName", mRequest.getBrandName());
			jsonObj.put("brandCode", mRequest.getBrandCode());
			jsonObj.put("isHot", mRequest.getIsHot());
			jsonObj.put("proxiedStoreCustomerId",
					mRequest.getProxiedStoreCustomerId());
			jsonObj.put("driverCustomerId", mRequest.getDriverCustomerId());

			// taskId is the only optional key and is added just when non-empty; every earlier key
			// is written even when its value is empty.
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
