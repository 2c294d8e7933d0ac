/*
 * Builds the query JSON for a paged video list, as PID 270 sent with GET. Parameters come either
 * from an M270Request or from loose constructor arguments. getRequestInfo uses the request object
 * whenever it is non-null and otherwise reads the loose fields. "op" is always 2. labelId and
 * videoId are added only when they are non-empty, and android's JSONObject.put drops any key whose
 * value is null.
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p2xx.modle.M270Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 微视频列表
 */
public class WinProtocol270 extends WinProtocolBase {

	private static final String USERID = "customerId";
	private static final String PAGE_NO = "page";
	private static final String PAGE_SIZE = "pagesize";
	private static final String OP = "op";
	private static final String LABELID = "labelId";
	private static final String VIDEOID = "videoId";

	/**
	 * The loose fields are read only when mRequest is null; a constructor sets either these fields
	 * or mRequest, never both.
	 */
	private String mUserId;
	private String mPageNo;
	private String mPageSize;
	private String mLabelId;
	private String mVideoId;

	private M270Request mRequest;

	public WinProtocol270(Context context, M270Request request) {
		super(context);
		mRequest = request;
		PID = 270;
	}

	/**
	 * Page numbers are turned into strings, so pageNo 3 and pageSize 20 are sent as "3" and "20",
	 * not as JSON numbers.
	 */
	public WinProtocol270(Context context, String userId, int pageNo,
			int pageSize) {
		super(context);
		this.mUserId = userId;
		this.mPageNo = pageNo + "";
		this.mPageSize = pageSize + "";
		PID = 270;
	}

	public WinProtocol270(Context context, String userId, int pageNo,
			int pageSize, String labelId) {
		super(context);
		this.mUserId = userId;
		this.mPageNo = pageNo + "";
		this.mPageSize = pageSize + "";
		this.mLabelId = labelId;
		PID = 270;
	}

	/**
	 * This constructor leaves both page fields null, so the output holds only customerId, op and
	 * videoId; page and pagesize are left out.
	 */
	public WinProtocol270(Context context, String userId, String videoId) {
		super(context);
		this.mUserId = userId;
		this.mVideoId = videoId;
		PID = 270;
	}

	@Override
	public String getRequestInfo() {

		JSONObject reqInfoObject = new JSONObject();
		// If any put throws, the error is logged and the keys added before the failure are still
		// returned.
		try {
			if (mRequest != null) {
				reqInfoObject.put(WinProtocol270.USERID, mRequest.getUserId());
				reqInfoObject.put(WinProtocol270.PAGE_NO, mRequest.getPageNo());
				reqInfoObject.put(WinProtocol270.PAGE_SIZE,
						mRequest.getPageSize());
				reqInfoObject.put(WinProtocol270.OP, 2);
				// TextUtils.isEmpty treats null and "" the same way, so an empty label is left out
				// rather than sent as "".
				if (!TextUtils.isEmpty(mRequest.getLabelId())) {
					reqInfoObject.put(WinProtocol270.LABELID,
							mRequest.getLabelId());
				}
				if (!TextUtils.isEmpty(mRequest.getVideoId())) {
					reqInfoObject.put(WinProtocol270.VIDEOID,
							mRequest.getVideoId());
				}
			} else {
				reqInfoObject.put(WinProtocol270.USERID, mUserId);
				reqInfoObject.put(WinProtocol270.PAGE_NO, mPageNo);
				reqInfoObject.put(WinProtocol270.PAGE_SIZE, mPageSize);
				reqInfoObject.put(WinProtocol270.OP, 2);
				if (!TextUtils.isEmpty(mLabelId)) {
					reqInfoObject.put(WinProtocol270.LABELID, mLabelId);
				}
				if (!TextUtils.isEmpty(mVideoId)) {
					reqInfoObject.put(WinProtocol270.VIDEOID, mVideoId);
				}
			}
		} catch (Exception e) {
			WinLog.e(e);
		}
		return reqInfoObject.toString();
	}

	@Override
	public int getProtocalType() {
		// This returns GET, the same as 271, 286, 287 and 289. 288 returns POST.
		return GET;
	}

	@Override
	public void onResult(int pid, Response response, String msg) {

	}

}
