/*
 * Requests data for one customer id with a GET call and parses a good answer twice: once into the
 * M202Result fields and once into an Mgfit whose children become the gift list. Callers read
 * getResult and getGifts after onResult has run.
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.Mgfit;
import zct.hsgd.winbase.json.Json;
import zct.hsgd.winbase.p.M202Result;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol202 extends WinProtocolBase {

	private M202Result			mResult	= new M202Result();

	private String				mUserId;

	private List<Mgfit.Extension> mGifts;

	public WinProtocol202(Context context, String userId) {
		super(context);
		PID = 202;
		this.mUserId = userId;
	}

	public M202Result getResult() {
		return mResult;
	}

	public List<Mgfit.Extension> getGifts(){
		return mGifts;
	}

	@Override
	public void onResult(int pid, Response response, String updateInfo) {
		// A non-zero error or empty content leaves both results as they were; mGifts stays null
		// until a first good answer.
		if (response != null && response.mError == 0 && !TextUtils.isEmpty(response.mContent)) {
			try {
				Json.from(response.mContent, mResult);
				JSONObject jsonobj = new JSONObject(response.mContent);
				Mgfit mgfit = new Mgfit(jsonobj);
				mGifts = mgfit.getChilds();
			} catch (Exception e) {
				WinLog.e(e);
			}
		}
	}

	@Override
	public String getRequestInfo() {
		JSONObject js = new JSONObject();
		try {
			js.put("customerId", mUserId);
		} catch (JSONException e) {
			WinLog.e(e);
		}

		return js.toString();
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

}
