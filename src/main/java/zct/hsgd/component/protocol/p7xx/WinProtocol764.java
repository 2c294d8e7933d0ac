/*
 * Builds the JSON body for protocol 764 from either an M764Request or three loose values: user,
 * product and dealer. Both forms send userid, prodId and dealerId, but only the request-object
 * form adds reProductType. Requests use GET and onResult is empty.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M764Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 查询二手机信息
 * 
 */
public class WinProtocol764 extends WinProtocolBase {
	private String mUserId;
	private String mProdId;
	private String mDealerId;
	private M764Request mRequest;

	public WinProtocol764(Context context, String uid, String prod, String dealerId) {
		super(context);
		PID = 764;

		mUserId = uid;
		mProdId = prod;
		mDealerId = dealerId;
	}

	public WinProtocol764(Context context,M764Request request) {
		super(context);
		PID = 764;
		this.mRequest = request;
	}


	@Override
	public String getRequestInfo() {
		JSONObject json = new JSONObject();
		try {
			// mRequest is set only by the two-argument constructor, so this picks the form of the
			// constructor used. A getter returning null drops its key from the body.
			if (null != mRequest)
			{
			   json.put("userid", mRequest.getUserId());
			   json.put("prodId", mRequest.getProdId());
			   json.put("dealerId", mRequest.getDealerId());
			   json.put("reProductType", mRequest.getReProductType());
			}else {
			   json.put("userid", mUserId);
			   json.put("prodId", mProdId);
			   json.put("dealerId", mDealerId);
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
