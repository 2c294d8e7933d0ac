/*
 * Builds the JSON body for protocol 763 in one of two shapes. With an M763Request it sends userid,
 * dealerid, carList and payinfo. It also sends any non-empty lat, lon, preOrderNo,
 * proxiedStoreCustomerId, driverCustomerId and orderType. Without one it sends only the user id,
 * dealer id and carList given to the other constructors. Both shapes use GET and leave onResult
 * empty.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p1xx.model.g133.M763Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 查询接口费用（透传API）
 * 
 */
public class WinProtocol763 extends WinProtocolBase {
	private String mUserId;
	private String mDealerId;
	private JSONArray mJson;
	private M763Request mRequest;

	/**
	 * Leaves mJson and mRequest null, so the body gets no carList key, because org.json drops any
	 * key put with a null value.
	 */
	public WinProtocol763(Context context, String uid, String dealerId) {
		super(context);
		PID = 763;

		mUserId = uid;
		mDealerId = dealerId;
	}

	public WinProtocol763(Context context, String uid, String dealerId, JSONArray jsonArray) {
		super(context);
		PID = 763;

		mUserId = uid;
		mDealerId = dealerId;
		mJson = jsonArray;
	}

	public WinProtocol763(Context context, M763Request mRequest) {
		super(context);
		PID = 763;
		this.mRequest = mRequest;
	}

	@Override
	public String getRequestInfo() {
		JSONObject json = new JSONObject();

		try {
			// Only the M763Request constructor sets mRequest, so this branch matches whichever
			// constructor built the instance.
			if (null != mRequest)
			{
				json.put("userid", mRequest.getmUserId());
				json.put("dealerid", mRequest.getmDealerId());
				json.put("carList", mRequest.getmJson());
				json.put("payinfo", "3");//如果无该字段或该字段不为3，则走老的算费；若该字段为3，则走新的算费逻辑；
				// Each optional key is sent only when non-empty, but the location is still passed
				// to UtilsLocHistory.save under "763" even when it is blank.
				if(!TextUtils.isEmpty(mRequest.getmLat())) json.put("lat", mRequest.getmLat());
				if(!TextUtils.isEmpty(mRequest.getmLon())) json.put("lon", mRequest.getmLon());
				//全局位置记录
				UtilsLocHistory.save("763", mRequest.getmLat(), mRequest.getmLon());

				if(!TextUtils.isEmpty(mRequest.getPreOrderNo())) json.put("preOrderNo", mRequest.getPreOrderNo());
				if(!TextUtils.isEmpty(mRequest.getProxiedStoreCustomerId())) json.put("proxiedStoreCustomerId", mRequest.getProxiedStoreCustomerId());
				if(!TextUtils.isEmpty(mRequest.getDriverCustomerId())) json.put("driverCustomerId", mRequest.getDriverCustomerId());
				if(!TextUtils.isEmpty(mRequest.getOrderType())) json.put("orderType", mRequest.getOrderType());
			}else {
				json.put("userid", mUserId);
				json.put("dealerid", mDealerId);
				json.put("carList", mJson);
				json.put("payinfo", "3");//如果无该字段或该字段不为3，则走老的算费；若该字段为3，则走新的算费逻辑；
			}
		}
		catch (JSONException e) {
			WinLog.e(e);
		}

		return json.toString();
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	@Override
	public void onResult(int pid, Response response, String errorMsg) {
	}
}
