/*
 * Builds the GET query for request 751, a paged lookup: getRequestInfo flattens the paging, store,
 * customer, dealer, brand, classification, driver and proxied store values of an M751Request into
 * one JSON object and returns its string form.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M751Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 
 * <p>
 * Description: 商品查询
 * <p>
 * 
 *
 */
public class WinProtocol751 extends WinProtocolBase {

	private M751Request mRequest;

	public WinProtocol751(Context context, M751Request request) {
		super(context);
		PID = 751;
		mRequest = request;
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	@Override
	public String getRequestInfo() {
		JSONObject jsonObj = new JSONObject();
		// The request must be set. A JSONException from any put is logged, and the keys added
		// before it are still returned.
		try {
			jsonObj.put("pageNo", mRequest.getPageNo());
			jsonObj.put("pageSize", mRequest.getPageSize());
			jsonObj.put("storeId", mRequest.getStoreId());
			jsonObj.put("customerId", mRequest.getCustomerId());
			jsonObj.put("dealerId", mRequest.getDealerId());
			jsonObj.put("brandCode", mRequest.getBrandCode());
			jsonObj.put("classifyCode", mRequest.getClassifyCode());

			jsonObj.put("driverCustomerId", mRequest.getDriverCustomerId());
			jsonObj.put("proxiedStoreCustomerId",
					mRequest.getProxiedStoreCustomerId());

			// preOrderNo is sent only when it is non-null and non-empty, so an empty string leaves
			// the key out rather than sending "".
			if (!TextUtils.isEmpty(mRequest.getPreOrderNo())) {
				jsonObj.put("preOrderNo", mRequest.getPreOrderNo());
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
