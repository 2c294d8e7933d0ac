/*
 * Sends the user id in a GET request and turns the "results" object of the answer into a
 * DistDashData holding a total, a rate and a map of service items. The map has one key, the
 * "serviceName" string, whose list holds one DistServiceItem per entry of "serviceList". getResult
 * returns null until a response with error 0 has been parsed.
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol210 extends WinProtocolBase {

	private String             mUserId;
	private DistDashData mResult;

	public WinProtocol210(Context context, String userId) {
		super(context);
		mUserId = userId;
		PID = 210;
	}

	public DistDashData getResult() {
		return mResult;
	}

	@Override
	public void onResult(int pid, Response response, String updateInfo) {
		if (response != null && response.mError == 0) {
			try {
				JSONObject json = new JSONObject(response.mContent);
				// The holder is reused: total and rate are overwritten on each answer, while
				// services is replaced only when "serviceList" has items.
				if (mResult == null) {
					mResult = new DistDashData();
				}

				// getJSONObject throws a JSONException when "results" is missing or not an
				// object, which this catch handles.
				JSONObject resultObj = json.getJSONObject("results");
				mResult.total = resultObj.optInt("total");
				mResult.rate = resultObj.optString("rate");
				String title = resultObj.optString("serviceName");
				// getJSONArray throws when "serviceList" is absent, so total and rate are set but
				// services is left as before.
				JSONArray array = resultObj.getJSONArray("serviceList");
				if (array != null && array.length() > 0) {
					mResult.services = new HashMap<String, List<DistServiceItem>>();
					List<DistServiceItem> list = new ArrayList<DistServiceItem>();
					int size = array.length();
					for (int i = 0; i < size; i++) {
						JSONObject obj = array.getJSONObject(i);
						DistServiceItem item = new DistServiceItem();
						item.name = obj.optString("name");
						item.value = obj.optString("value");
						list.add(item);
					}
					// Example: serviceName "A" with two entries gives services = {"A": [item0,
					// item1]}.
					mResult.services.put(title, list);
				}
			} catch (JSONException e) {
				WinLog.e(e);
			}
		}
	}

	@Override
	public String getRequestInfo() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("userid", mUserId);
		} catch (JSONException e) {
			WinLog.e(e);
		}
		return jsonObj.toString();
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	public static class DistDashData {
		public int           total;
		public String        rate;
		public HashMap<String, List<DistServiceItem>> services;
	}

	public static class DistServiceItem {
		public String name;
		public String value;
	}

}
