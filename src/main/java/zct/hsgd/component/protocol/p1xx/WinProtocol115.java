/*
 * Builds the protocol-115 password-reset request from a mobile, an SMS code and a new password.
 * These come from an M115Request when one was passed, otherwise from the four-argument
 * constructor.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p1xx.model.g133.M115Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * @ClassName WinProtocol115
 * @Description 导购帮，重置密码
 */
public class WinProtocol115 extends WinProtocolBase {

	private final static String MOBILE = "mobile";
	private final static String SMSCODE = "smsCode";
	private final static String NEW_PWD = "newPwd";
	private M115Request mRequest;
	private String mMobile;
	private String mSmsCode;
	private String mNewPwd;

	public WinProtocol115(Context ctx, String mobile, String smsCode, String newPwd) {
		super(ctx);
		PID = 115;
		mMobile = mobile;
		mSmsCode = smsCode;
		mNewPwd = newPwd;
	}

	public WinProtocol115(Context ctx, M115Request request) {
		super(ctx);
		PID = 115;
		mRequest = request;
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
			// The request object wins when set; both branches write the same three keys, and any
			// null value leaves its key out.
			if (mRequest != null) {
				json.put(MOBILE, mRequest.getMobile());
				json.put(SMSCODE, mRequest.getSmsCode());
				json.put(NEW_PWD, mRequest.getNewPwd());
			} else {
				json.put(MOBILE, mMobile);
				json.put(SMSCODE, mSmsCode);
				json.put(NEW_PWD, mNewPwd);
			}
		} catch (Exception e) {
			// Errors are logged and the JSON built so far is still returned, possibly missing
			// keys.
			WinLog.e(e);
		}
		return json.toString();
	}

}
