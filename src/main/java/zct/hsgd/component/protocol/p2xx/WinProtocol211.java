/*
 * Builds a GET request body carrying the user id and a parent area id; onResult keeps no data from
 * the answer.
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol211 extends WinProtocolBase {

	public static final String USER_ID        = "userid";
	public static final String PARENT_AREA_ID = "parentAreaId";

	private String             mUserId        = "";
	/**
	 * Starts as an empty string and stays so when the constructor gets null or an empty parentId,
	 * so the request always carries this key.
	 */
	private String             mParentAreaId  = "";

	public WinProtocol211(Context context, String userId, String parentId) {
		super(context);
		PID = 211;
		mUserId = userId;
		if(!TextUtils.isEmpty(parentId))
		    mParentAreaId = parentId;
	}

	@Override
	public void onResult(int pid, Response response, String updateInfo) {

	}

	@Override
	public String getRequestInfo() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put(USER_ID, mUserId);
			jsonObj.put(PARENT_AREA_ID, mParentAreaId);
		} catch (Exception e) {
			WinLog.e(e);
		}
		return jsonObj.toString();
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

}
