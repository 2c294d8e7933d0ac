/*
 * Builds request 1202, a paged query. The constructor stores the model and sets PID.
 * getRequestInfo copies the user id, mobile, bonus status, page size and page number into a JSON
 * string, and adds a keyword only for one status value. The request is sent as GET.
 */
package zct.hsgd.component.protocol.p12xx;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p12xx.model.M1202Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol1202 extends WinProtocolBase {
	public static final String PAGESIZE = "pageSize";
	public static final String PAGENO = "pageNo";
	public static final String BONUSSTATUS = "bonusStatus";
	public static final String KEYWORD = "keyword";
	public static final String MOBILE = "mobile";
	private static final String USERID = "userId";
	private M1202Request mRequest;

	public WinProtocol1202(Context context, M1202Request request) {
		super(context);
		mRequest = request;
		PID = 1202;
	}

	@Override
	public String getRequestInfo() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(WinProtocol1202.USERID, mRequest.getUserId());
			jsonObject.put(WinProtocol1202.MOBILE, mRequest.getMobile());
			String status = mRequest.getBonusStatus();
			// With org.json, putting a null value removes the key, so a null status leaves
			// bonusStatus out of the JSON.
			jsonObject.put(WinProtocol1202.BONUSSTATUS, status);
			// The comparison is null-safe, and the keyword is sent only when the status is exactly
			// "3". For example, status "1" gives userId, mobile, bonusStatus, pageSize and pageNo,
			// with no keyword key.
			if("3".equals(status)){
				jsonObject.put(WinProtocol1202.KEYWORD, mRequest.getKeyWord());
			}
			jsonObject.put(WinProtocol1202.PAGESIZE, mRequest.getPageSize());
			jsonObject.put(WinProtocol1202.PAGENO, mRequest.getPageNo());
		} catch (JSONException e) {
			// The keys put before the failure are still returned as a partial JSON string.
			WinLog.e(e);
		}
		return jsonObject.toString();
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	@Override
	public void onResult(int pid, Response response, String rawResponse) {

	}

}
