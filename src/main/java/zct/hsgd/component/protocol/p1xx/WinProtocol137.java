/*
 * Builds the protocol-137 request in one of two shapes picked by mIsCheck. When the boolean
 * constructor got true, it sends the srMobile and preUserMobile pair. Otherwise it sends
 * customer_id, remark and a tags array from the list constructor.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 会员申请接口
 * 
 * 
 */
public class WinProtocol137 extends WinProtocolBase {
	public static final String SRMOBILE = "srMobile";
	public static final String PREUSERMOBILE = "preUserMobile";
	public static final String CUSTOMER_ID = "customer_id";
	public static final String REMARK = "remark";
	public static final String TAGS = "tags";
	/**
	 * Comes only from the isCheckPwd argument; the list constructor leaves it false.
	 */
	private boolean mIsCheck = false;

	private String mSrMobile = null;
	private String mPreUserMobile = null;

	private String mCustomerId = null;
	private String mRemark = null;
	private List<String> mTags = null;

	/**
	 * Passing false here gives the second shape with customer_id and remark null, so only an empty
	 * tags array is sent.
	 */
	public WinProtocol137(Context ctx, String srMobile, String preUserMobile, boolean isCheckPwd) {
		super(ctx);
		PID = 137;
		mSrMobile = srMobile;
		mPreUserMobile = preUserMobile;
		mIsCheck = isCheckPwd;
	}

	public WinProtocol137(Context ctx, String customerId, String remark, List<String> tags) {
		super(ctx);
		mCustomerId = customerId;
		mRemark = remark;
		mTags = tags;
		PID = 137;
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
		// Created up front so tags is always an array in the second shape: a null or empty list
		// gives "tags":[] and a list of "a","b" gives "tags":["a","b"].
		JSONArray tagsJSON = new JSONArray();
		try {
			if (mIsCheck) {
				json.put(SRMOBILE, mSrMobile);
				json.put(PREUSERMOBILE, mPreUserMobile);
			} else {
				json.put(CUSTOMER_ID, mCustomerId);
				json.put(REMARK, mRemark);
				if (null != mTags && mTags.size() > 0) {
					for (String tag : mTags) {
						tagsJSON.put(tag);
					}
				}
				json.put(TAGS, tagsJSON);
			}
		} catch (Exception e) {
			WinLog.e(e);
		}
		return json.toString();
	}
}
