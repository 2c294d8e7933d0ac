/*
 * Sends the pair srMobile and preUserMobile for protocol 135; both come from the sole constructor
 * and are written directly by getRequestInfo.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * C4取消转会员回退人员身份接口
 * 
 */
public class WinProtocol135 extends WinProtocolBase {

	/**
	 * Public key names; WinProtocol136 and WinProtocol137 declare the same literals separately, so
	 * a rename here does not carry over.
	 */
	public static final String SRMOBILE = "srMobile";
	public static final String PREUSERMOBILE = "preUserMobile";

	private String mSrMobile;
	private String mPreUserMobile;

	public WinProtocol135(Context context, String srMobile, String preUserMobile) {
		super(context);
		PID = 135;
		mSrMobile = srMobile;
		mPreUserMobile = preUserMobile;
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
			json.put(SRMOBILE, mSrMobile);
			json.put(PREUSERMOBILE, mPreUserMobile);
		} catch (Exception e) {
			// Failures are only logged; the caller still receives a JSON string.
			WinLog.e(e);
		}
		return json.toString();
	}
}
