/*
 * Builds the GET query for a video request (PID 289) that sends only the fields which are
 * non-empty. TextUtils.isEmpty treats null and "" alike, so both are left out. A caller can pass
 * empty strings to leave keys out without using a different constructor.
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 微视频请求(只提交非空字段)
 */
public class WinProtocol289 extends WinProtocolBase {
	private static final String USER_ID = "customerId";
	private static final String POINT_TIMES = "pointTimes";
	private static final String VIDEO_ID = "videoId";
	private static final String FIRST_NAME = "firstName";

	private String mUserId;
	private String mVideoId;
	private String mPointTimes;
	private String mFirstName;

	/**
	 * Without firstName the output has at most customerId, videoId and pointTimes; for example,
	 * ("u1", "", "30") gives customerId and pointTimes only.
	 */
	public WinProtocol289(Context context, String userId, String videoId, String pointTimes) {
		super(context);
		this.mUserId = userId;
		this.mVideoId = videoId;
		this.mPointTimes = pointTimes;
		PID = 289;
	}

	public WinProtocol289(Context context, String userId, String videoId, String pointTimes, String firstName) {
		super(context);
		this.mUserId = userId;
		this.mVideoId = videoId;
		this.mPointTimes = pointTimes;
		this.mFirstName = firstName;
		PID = 289;
	}

	@Override
	public String getRequestInfo() {
		JSONObject reqInfoObject = new JSONObject();
		try {
			// The key constants are used without the class prefix here, unlike the other
			// protocols; the meaning is the same.
			if (!TextUtils.isEmpty(mUserId)) {
				reqInfoObject.put(USER_ID, mUserId);
			}
			if (!TextUtils.isEmpty(mVideoId)) {
				reqInfoObject.put(VIDEO_ID, mVideoId);
			}
			if (!TextUtils.isEmpty(mPointTimes)) {
				reqInfoObject.put(POINT_TIMES, mPointTimes);
			}
			if (!TextUtils.isEmpty(mFirstName)) {
				reqInfoObject.put(FIRST_NAME, mFirstName);
			}
		} catch (Exception e) {
			// Only the exception message is logged here, not the exception object as in the other
			// protocols, so the stack trace is lost.
			WinLog.e(e.getMessage());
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
