/*
 * Builds the protocol-132 SMS-check request from the code and mobile given to the only
 * constructor; getRequestInfo emits them as smsCode and preUserMobile.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * @ClassName WinProtocol132
 * @Description 导购帮，校验短信接口
 */
public class WinProtocol132 extends WinProtocolBase {

	private final static String SMSCODE = "smsCode";
	private final static String PREUSERMOBILE = "preUserMobile";
	private String mSmsCode;
	private String mPreUserMobile;

	public WinProtocol132(Context ctx, String smsCode, String preUserMobile) {
		super(ctx);
		mSmsCode = smsCode;
		mPreUserMobile = preUserMobile;
		// PID is set last here; the constructor body does not read it, so the order does not
		// matter.
		PID = 132;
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
			json.put(SMSCODE, mSmsCode);
			json.put(PREUSERMOBILE, mPreUserMobile);
		} catch (Exception e) {
			// Any Exception, not only JSONException, is caught and logged, and the partial JSON is
			// still returned.
			WinLog.e(e);
		}
		return json.toString();
	}
}
