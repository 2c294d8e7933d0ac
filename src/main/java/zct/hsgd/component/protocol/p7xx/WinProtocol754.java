/*
 * Builds the GET query for request 754 from an M754Request: brand, maker, user, position, dealer
 * and proxied customer ids, then a filtertype chosen from three sources and an optional taskId.
 * Building the body also hands the request's latitude and longitude to UtilsLocHistory under the
 * tag "754", so each call to getRequestInfo records them again.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M754Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <p/>
 * Description: 竞争力品SKU
 * <p/>
 */
public class WinProtocol754 extends WinProtocolBase {

	private M754Request mRequest;

	public WinProtocol754(Context context, M754Request request) {
		super(context);
		PID = 754;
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
			jsonObj.put("brandCode", mRequest.getBrandCode());
			jsonObj.put("makerCode", mRequest.getMakerCode());
			jsonObj.put("userid", mRequest.getUserId());

			// getLongtitude feeds the key "longitude", and both coordinates are sent as the
			// strings the request holds.
			String lon = mRequest.getLongtitude();
			String lat = mRequest.getLatitude();

			jsonObj.put("longitude", lon);
			jsonObj.put("latitude", lat);

			jsonObj.put("dealerId", mRequest.getDealerId());

			jsonObj.put("proxiedStoreCustomerId",
					mRequest.getProxiedStoreCustomerId());
			jsonObj.put("driverCustomerId", mRequest.getDriverCustomerId());
			jsonObj.put("proxiedPartnerCustomerId",
					mRequest.getProxiedPartnerCustomerId());

			UtilsLocHistory.save("754", mRequest.getLatitude(),
					mRequest.getLongtitude());
			// Precedence: a non-empty explicit filter type wins; otherwise isUpdateDft forces "2";
			// otherwise isDft gives "1" or "0". For example, filterType "" with isUpdateDft false
			// and isDft true sends filtertype "1".
			if (!TextUtils.isEmpty(mRequest.getFilterType())) {
				jsonObj.put("filtertype", mRequest.getFilterType());
			} else if (mRequest.isUpdateDft()) {
				// 更新默认
				jsonObj.put("filtertype", "2");
			} else {
				String dft = mRequest.isDft() ? "1" : "0";
				jsonObj.put("filtertype", dft);
			}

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
