/*
 * Builds the protocol 768 body from an M768Request: customerid, mobile, activitycode and
 * scanqrcodeurl. It is sent as a GET, and onResult ignores the reply.
 */
package zct.hsgd.component.protocol.p7xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M768Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 查询资源分配活动码接口
 * 
 */
public class WinProtocol768 extends WinProtocolBase {
	private M768Request mRequest;

	public WinProtocol768(Context context, M768Request mRequest) {
		super(context);
		PID = 768;
		this.mRequest = mRequest;
	}

	@Override
	public String getRequestInfo() {
		JSONObject json = new JSONObject();

		try {
			// The request must be non-null, since its getters are read without a check. A getter
			// that returns null leaves its key out of the body.
			json.put("customerid", mRequest.getCustomerId());
			json.put("mobile",mRequest.getMobile());
			json.put("activitycode",mRequest.getActivityCode());
			json.put("scanqrcodeurl",mRequest.getScanqrcodeurl());  //二维码扫码地址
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
