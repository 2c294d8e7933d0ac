/*
 * Issues a GET under protocol id 1408 carrying a single picId parameter. The reply is not handled
 * here, since onResult is empty.
 */
package zct.hsgd.component.protocol.p14xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;

public class WinProtocol1408 extends WinProtocolBase {

	private final static String S_PICID = "picId";
	private String mPicId;

	public WinProtocol1408(Context context, String picid) {
		super(context);
		PID = 1408;
		mPicId = picid;
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	@Override
	public void onResult(int pid, Response response, String filename) {

	}

	@Override
	public String getRequestInfo() {
		JSONObject jsonObject = new JSONObject();
		// A null or empty id sends "{}" with no picId key at all.
		if (!TextUtils.isEmpty(mPicId)) {
			try {
				jsonObject.put(S_PICID, mPicId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonObject.toString();
	}

}
