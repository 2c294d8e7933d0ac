/*
 * Builds the protocol-149 request with userMobile and pwd. These are taken from an M149Request
 * when one was given and otherwise from the mobile and password constructor arguments.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p1xx.model.g133.M149Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 提交申请接口
 * 
 */
public class WinProtocol149 extends WinProtocolBase {
	private String mMobile;
	private String mPwd;
	private M149Request mRequest;

	public WinProtocol149(Context ctx, M149Request request) {
		super(ctx);
		PID = 149;
		mRequest = request;
	}

	public WinProtocol149(Context context, String mobile, String pwd) {
		super(context);
		PID = 149;
		mMobile = mobile;
		mPwd = pwd;
	}

	public WinProtocol149(Context context, String mobile) {
		super(context);
		PID = 149;
		// The password stays null here, so the request carries only userMobile.
		mMobile = mobile;
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	@Override
	public void onResult(int pid, Response rsp, String json) {

	}

	@Override
	public String getRequestInfo() {
		JSONObject json = new JSONObject();
		try {
			if (mRequest != null) {
				// Keys here are userMobile and pwd, unlike the mobile and password names used by
				// WinProtocol133.
				json.put("userMobile", mRequest.getMobile());
				json.put("pwd", mRequest.getPwd());
			} else {
				json.put("userMobile", mMobile);
				json.put("pwd", mPwd);
			}
		} catch (JSONException e) {
			// Only JSONException is caught; any other exception thrown while building propagates
			// to the caller.
			WinLog.e(e);
		}
		return json.toString();
	}
}
