/*
 * Builds the protocol-138 request with srMobile, preUserMobile, latitude and longitude. The values
 * are read from an M138Request when one was given and from constructor fields otherwise. Building
 * the request also records the coordinates through UtilsLocHistory, keyed by the PID string, so
 * each getRequestInfo call has that side effect.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p1xx.model.g133.M138Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsLocHistory;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 服务外派接口
 * 
 * 
 */
public class WinProtocol138 extends WinProtocolBase {
	private static final String SRMOBILE = "srMobile";
	private static final String PREUSERMOBILE = "preUserMobile";
	private static final String LATITUDE = "latitude";
	private static final String LONGITUDE = "longitude";

	private M138Request mRequest;
	private String mSrMobile;
	private String mPreUserMobile;
	private String mLatitude;
	private String mLongitude;

	public WinProtocol138(Context ctx, M138Request request) {
		super(ctx);
		PID = 138;
		mRequest = request;
	}

	/**
	 * @param ctx
	 * @param srMobile
	 * @param preUserMobile
	 * @param latitude
	 * @param longitude
	 */
	public WinProtocol138(Context ctx, String srMobile, String preUserMobile, String latitude,
			String longitude) {
		super(ctx);
		PID = 138;
		mSrMobile = srMobile;
		mPreUserMobile = preUserMobile;
		mLatitude = latitude;
		mLongitude = longitude;
	}

	/**
	 * @param ctx
	 * @param srMobile
	 * @param preUserMobile
	 * @param latitude
	 */
	public WinProtocol138(Context ctx, String srMobile, String preUserMobile, String latitude) {
		// This constructor leaves longitude null, so the longitude key is left out of the request.
		super(ctx);
		mSrMobile = srMobile;
		mPreUserMobile = preUserMobile;
		mLatitude = latitude;
		PID = 138;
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
			if (null != mRequest) {
				json.put(SRMOBILE, mRequest.getSrMobile());
				json.put(PREUSERMOBILE, mRequest.getPreUserMobile());
				json.put(LATITUDE, mRequest.getLatitude());
				json.put(LONGITUDE, mRequest.getLongitude());
				// Keyed by "138", the PID joined to an empty string; it runs after the puts, so a
				// put that throws skips the save.
				UtilsLocHistory.save(this.PID + "", mRequest.getLatitude(), mRequest.getLongitude());
			} else {
				json.put(SRMOBILE, mSrMobile);
				json.put(PREUSERMOBILE, mPreUserMobile);
				json.put(LATITUDE, mLatitude);
				json.put(LONGITUDE, mLongitude);
				// Same save for the field-based path; with the four-argument constructor the saved
				// longitude is null.
				UtilsLocHistory.save(this.PID + "", mLatitude, mLongitude);
			}
		} catch (Exception e) {
			// Logged only; the JSON built so far is still returned.
			WinLog.e(e);
		}
		return json.toString();
	}
}
