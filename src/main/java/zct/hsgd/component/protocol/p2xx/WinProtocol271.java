/*
 * Builds the GET query for location-based data (PID 271) from latitude, longitude and a customer
 * id. The values come from an M271Request when one is given, and otherwise from the loose fields.
 * Each call to getRequestInfo also saves the coordinates to the location history under "271".
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p2xx.modle.M271Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 按经纬度请求数据
 */
public class WinProtocol271 extends WinProtocolBase {
	private static final String USERID = "customerId";

	private String mLat;
	private String mLon;
	private String mUserId;

	private M271Request mRequest;

	public WinProtocol271(Context context, M271Request request) {
		super(context);
		PID = 271;
		mRequest = request;
	}

	/**
	 * This constructor has no customer id, so the customerId key is dropped; android's
	 * JSONObject.put removes a key whose value is null.
	 */
	public WinProtocol271(Context context, String lat, String lon) {
		super(context);
		PID = 271;
		mLat = lat;
		mLon = lon;
	}

	public WinProtocol271(Context context, String lat, String lon, String userid) {
		super(context);
		PID = 271;
		mLat = lat;
		mLon = lon;
		mUserId = userid;
	}

	/**
	 * With no arguments every field stays null, so getRequestInfo returns "{}" and still passes
	 * null coordinates to UtilsLocHistory.save.
	 */
	public WinProtocol271(Context context) {
		super(context);
		PID = 271;
	}

	@Override
	public String getRequestInfo() {
		JSONObject reqInfoObject = new JSONObject();
		try {
			if (mRequest != null) {
				// The coordinates are passed through exactly as the request returns them; this
				// class does no parsing or range checks.
				reqInfoObject.put("lat", mRequest.getLat());
				reqInfoObject.put("lon", mRequest.getLon());
				reqInfoObject.put(WinProtocol271.USERID, mRequest.getUserId());
				// 保存经度纬度
				UtilsLocHistory.save("271", mRequest.getLat(), mRequest.getLon());
			} else {
				reqInfoObject.put("lat", mLat);
				reqInfoObject.put("lon", mLon);
				reqInfoObject.put(WinProtocol271.USERID, mUserId);
				// 保存经度纬度
				UtilsLocHistory.save("271", mLat, mLon);
			}
		} catch (Exception e) {
			WinLog.e(e);
		}
		return reqInfoObject.toString();
	}

	@Override
	public int getProtocalType() {
		return GET;
	}

	@Override
	public void onResult(int pid, Response response, String msg) {

	}

}
