/*
 * Builds the request JSON for a video call (PID 288) from customer id, video id and video type. It
 * has no request-object form; the values come only from the constructors. getRequestInfo writes
 * all three keys, and a null value makes put drop its key.
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 微视频请求(用户、视频、视频类型)
 */
public class WinProtocol288 extends WinProtocolBase {
	private static final String USERID = "customerId";
	private static final String VIDEO_ID = "videoId";
	private static final String VIDEO_TYPE = "videoType";

	private String mUserId;
	private String mVideoId;
	private String mVideoType;

	public WinProtocol288(Context context, String userId, String videoId, String videoType) {
		super(context);
		this.mUserId = userId;
		this.mVideoId = videoId;
		this.mVideoType = videoType;
		PID = 288;
	}

	/**
	 * This constructor leaves mVideoType null, so the videoType key is left out of the request and
	 * the JSON holds only customerId and videoId.
	 */
	public WinProtocol288(Context context, String userId, String videoId) {
		super(context);
		this.mUserId = userId;
		this.mVideoId = videoId;
		PID = 288;
	}

	@Override
	public String getRequestInfo() {

		JSONObject reqInfoObject = new JSONObject();
		// An exception from put is logged, and whatever keys were already added are still
		// returned.
		try {
			reqInfoObject.put(WinProtocol288.USERID, mUserId);
			reqInfoObject.put(WinProtocol288.VIDEO_ID, mVideoId);
			reqInfoObject.put(WinProtocol288.VIDEO_TYPE, mVideoType);
		} catch (Exception e) {
			WinLog.e(e);
		}
		return reqInfoObject.toString();
	}

	@Override
	public int getProtocalType() {
		// This returns POST, while the other protocols in this package return GET.
		return POST;
	}

	@Override
	public void onResult(int pid, Response response, String msg) {

	}

}
