/*
 * Builds the protocol-136 request from srMobile and an optional preUserMobile. The one-argument
 * constructor leaves preUserMobile null, so that request carries only srMobile.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol136 extends WinProtocolBase {

	public static final String SRMOBILE = "srMobile";
	public static final String PREUSERMOBILE = "preUserMobile";

	private String mSrMobile;
	private String mPreUserMobile;

	public WinProtocol136(Context context, String srMobile) {
		super(context);
		PID = 136;
		this.mSrMobile = srMobile;
	}

	public WinProtocol136(Context context, String srMobile, String preUserMobile) {
		super(context);
		PID = 136;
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
			// A null preUserMobile is removed rather than sent as null, so the two constructors
			// differ only in whether this key is present.
			json.put(PREUSERMOBILE, mPreUserMobile);
		} catch (Exception e) {
			WinLog.e(e);
		}
		return json.toString();
	}
}
