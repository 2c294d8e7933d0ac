/*
 * Builds the query JSON for a paged video list sent as PID 286 with GET. Its logic matches
 * protocol 270 step for step. Parameters come from an M286Request when one is present, and
 * otherwise from the loose fields. "op" is always 2. labelId and videoId are added only when
 * non-empty, and a null value makes put drop its key.
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p2xx.modle.M286Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 微视频列表
 */
public class WinProtocol286 extends WinProtocolBase {

	private static final String USERID = "customerId";
	private static final String PAGE_NO = "page";
	private static final String PAGE_SIZE = "pagesize";
	private static final String OP = "op";
	private static final String LABELID = "labelId";
	private static final String VIDEOID = "videoId";

	private String mUserId;
	private String mPageNo;
	private String mPageSize;
	private String mLabelId;
	private String mVideoId;

	/**
	 * When mRequest is non-null it takes priority over every loose field below.
	 */
	private M286Request mRequest;

	public WinProtocol286(Context context, M286Request request) {
		super(context);
		PID = 286;
		mRequest = request;
	}

	/**
	 * Integers are turned into strings, so page 1 and size 10 are sent as "1" and "10".
	 */
	public WinProtocol286(Context context, String userId, int pageNo, int pageSize) {
		super(context);
		this.mUserId = userId;
		this.mPageNo = pageNo + "";
		this.mPageSize = pageSize + "";
		PID = 286;
	}

	/**
	 * The parameter named mUserId shadows the field, so the "this." on the next line is what makes
	 * the value reach the field; without it the parameter would be assigned to itself and
	 * customerId would be left out.
	 */
	public WinProtocol286(Context context, String mUserId, int pageNo, int pageSize, String labelId) {
		super(context);
		this.mUserId = mUserId;
		this.mPageNo = pageNo + "";
		this.mPageSize = pageSize + "";
		PID = 286;
		mLabelId = labelId;
	}

	/**
	 * Page fields stay null here, so only customerId, op and videoId are sent.
	 */
	public WinProtocol286(Context context, String userId, String videoId) {
		super(context);
		this.mUserId = userId;
		this.mVideoId = videoId;
		PID = 286;
	}

	@Override
	public String getRequestInfo() {

		JSONObject reqInfoObject = new JSONObject();
		try {
			if (mRequest != null) {
				reqInfoObject.put(WinProtocol286.USERID, mRequest.getUserId());
				reqInfoObject.put(WinProtocol286.PAGE_NO, mRequest.getPageNo());
				reqInfoObject.put(WinProtocol286.PAGE_SIZE, mRequest.getPageSize());
				reqInfoObject.put(WinProtocol286.OP, 2);
				// An empty or null label is left out entirely rather than sent as an empty string.
				if (!TextUtils.isEmpty(mRequest.getLabelId())) {
					reqInfoObject.put(WinProtocol286.LABELID, mRequest.getLabelId());
				}
				if (!TextUtils.isEmpty(mRequest.getVideoId())) {
					reqInfoObject.put(WinProtocol286.VIDEOID, mRequest.getVideoId());
				}
			} else {
				reqInfoObject.put(WinProtocol286.USERID, mUserId);
				reqInfoObject.put(WinProtocol286.PAGE_NO, mPageNo);
				reqInfoObject.put(WinProtocol286.PAGE_SIZE, mPageSize);
				reqInfoObject.put(WinProtocol286.OP, 2);
				if (!TextUtils.isEmpty(mLabelId)) {
					reqInfoObject.put(WinProtocol286.LABELID, mLabelId);
				}
				if (!TextUtils.isEmpty(mVideoId)) {
					reqInfoObject.put(WinProtocol286.VIDEOID, mVideoId);
				}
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
