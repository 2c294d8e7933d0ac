/*
 * Builds the GET query for a video play record (PID 287), made of customer id, video id and play
 * record id. The values come from an M287Request when one is given, and otherwise from the loose
 * fields. All three keys are always written, but android's JSONObject.put drops any key whose
 * value is null.
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p2xx.modle.M287Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 微视频播放记录
 */
public class WinProtocol287 extends WinProtocolBase {
	private static final String USERID = "customerId";
	private static final String VIDEO_ID = "videoId";
	private static final String PLAY_RECORD_ID = "playRecordId";

	private String mUserId;
	private String mVideoId;
	private String mPlayRecordId;

	/**
	 * A non-null mRequest makes getRequestInfo ignore the three loose fields.
	 */
	private M287Request mRequest;

	/**
	 * Unlike the request-object form, this constructor sets PID between the field assignments; the
	 * order has no effect, since nothing is read until getRequestInfo.
	 */
	public WinProtocol287(Context context, String userId, String videoId, String playRecordId) {
		super(context);
		mUserId = userId;
		mVideoId = videoId;
		PID = 287;
		mPlayRecordId = playRecordId;
	}

	public WinProtocol287(Context context, M287Request request) {
		super(context);
		PID = 287;
		mRequest = request;
	}

	@Override
	public String getRequestInfo() {
		JSONObject reqInfoObject = new JSONObject();
		try {
			if (mRequest != null) {
				reqInfoObject.put(WinProtocol287.USERID, mRequest.getUserId());
				reqInfoObject.put(WinProtocol287.VIDEO_ID, mRequest.getVideoId());
				reqInfoObject.put(WinProtocol287.PLAY_RECORD_ID, mRequest.getPlayRecordId());
			} else {
				reqInfoObject.put(WinProtocol287.USERID, mUserId);
				reqInfoObject.put(WinProtocol287.VIDEO_ID, mVideoId);
				reqInfoObject.put(WinProtocol287.PLAY_RECORD_ID, mPlayRecordId);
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
