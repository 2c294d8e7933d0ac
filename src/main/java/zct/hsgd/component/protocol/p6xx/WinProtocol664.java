/*
 * Passes the caller's string through unchanged as protocol 664's GET request body with no JSON
 * building, so the caller must supply the finished request text; onResult is empty.
 */
package zct.hsgd.component.protocol.p6xx;

import android.content.Context;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;

public class WinProtocol664 extends WinProtocolBase {
	private String mInfo;

	public WinProtocol664(Context context, String info) {
		super(context);
		PID = 664;
		this.mInfo = info;
	}

	@Override
	public String getRequestInfo() {
		return mInfo;
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	@Override
	public void onResult(int pid, Response response, String errorInfo) {

	}
}
