/*
 * Builds the protocol-134 lookup request in one of three ways. When the invoke flag is set it
 * sends srMobile; otherwise it sends baid with optional resCode, roleCode and user phone. srMobile
 * and subSrCustomerId from an M134Request are added last when one was given. setPhone affects only
 * requests built after it is called.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p1xx.model.g133.M134Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 獲取導購和部門人員信息接口
 * 
 * 
 */
public class WinProtocol134 extends WinProtocolBase {
	private static final String BAID = "baid";
	private static final String RESCODE = "resCode";
	/**
	 * The key sent for the phone value is "user", not "phone".
	 */
	private static final String PHONE = "user";
	private static final String ROLECODE = "roleCode";
	private static final String SRMOBILE = "srMobile";
	private String mResCode = null;
	private String mRoleCode = null;
	private String mPhone = null;
	private String mBaid = null;
	private String mSrMobile = null;
	/**
	 * Comes from the flag of the boolean constructors; the baid constructors leave it false.
	 */
	private boolean mIsInvoke = false;
	private M134Request mRequest = null;

	public WinProtocol134(Context ctx, String baid) {
		this(ctx, baid, null, null);
	}

	public WinProtocol134(Context ctx, String baid, String resCode) {
		this(ctx, baid, resCode, null);
	}

	public WinProtocol134(Context ctx, String baid, String resCode, String roleCode) {
		super(ctx);
		mBaid = baid;
		mResCode = resCode;
		mRoleCode = roleCode;
		PID = 134;
	}

	public WinProtocol134(Context ctx, String srMobile, boolean flag) {
		super(ctx);
		PID = 134;
		mSrMobile = srMobile;
		mIsInvoke = flag;
	}

	public WinProtocol134(Context ctx, M134Request request, boolean flag) {
		super(ctx);
		PID = 134;
		mRequest = request;
		mIsInvoke = flag;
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
			// With the M134Request constructor and flag true, mSrMobile is null here, so nothing
			// is written until the request block below.
			if (mIsInvoke) {
				json.put(SRMOBILE, mSrMobile);
			} else {
				json.put(BAID, mBaid);
				if (null != mResCode) {
					json.put(RESCODE, mResCode);
				}
				if (null != mRoleCode) {
					json.put(ROLECODE, mRoleCode);
				}
				// Unlike resCode and roleCode, an empty phone string is skipped as well as null.
				if (!TextUtils.isEmpty(mPhone)) {
					json.put(PHONE, mPhone);
				}
			}
			// Runs after either branch, so its srMobile overwrites any value written above.
			if (null != mRequest) {
				json.put(SRMOBILE, mRequest.getSrMobile());
				json.put("subSrCustomerId", mRequest.getSubSrCustomerId());
			}
		} catch (Exception e) {
			WinLog.e(e);
		}
		return json.toString();
	}

	public void setPhone(String phone) {
		mPhone = phone;
	}
}
