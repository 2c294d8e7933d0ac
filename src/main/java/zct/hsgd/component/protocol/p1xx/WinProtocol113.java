/*
 * Describes the protocol-113 verification-code request and turns it into a JSON parameter string.
 * The constructors either take an M113Request or store the mobile, type, user id and SMS type in
 * fields. getRequestInfo reads whichever source was given and writes the same four keys.
 */
package zct.hsgd.component.protocol.p1xx;

import android.content.Context;

import org.json.JSONObject;

import zct.hsgd.component.protocol.p1xx.model.g133.M113Request;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * @ClassName WinProtocol113
 * @Description 导购帮，获取验证码
 */
public class WinProtocol113 extends WinProtocolBase {

	private final static String USERID = "userid";
	private final static String MOBILE = "mobile";
	private final static String VERIFYTYPE = "verifyType";
	private final static String SMSTYPE = "smsType";
	/**
	 * 注册
	 */
	public final static int VERIFYTYPE_REGIST = 1;
	/**
	 * 找回密码
	 */
	public final static int VERIFYTYPE_FINDPWD = 2;
	/**
	 * 登录（验证码登录）
	 */
	public final static int VERIFYTYPE_LOGIN = 3;
	private String mMobile;
	private String mUserid;
	/**
	 * Verification type, normally one of the VERIFYTYPE_ constants; the two- and four-argument
	 * constructors can leave it 0, which matches none of them.
	 */
	private int mType;
	private String mSmsType;
	private M113Request mRequest;

	public WinProtocol113(Context context, M113Request request) {
		super(context);
		PID = 113;
		mRequest = request;
	}

	public WinProtocol113(Context context, String mobile) {
		// Delegates with type 0 and no user id, so the request carries verifyType "0" and no
		// userid key.
		this(context, mobile, 0, null);
	}

	public WinProtocol113(Context context, String mobile, int type) {
		this(context, mobile, type, null);
	}

	public WinProtocol113(Context context, String mobile, int type, String userid) {
		super(context);
		PID = 113;
		mMobile = mobile;
		mUserid = userid;
		mType = type;
	}

	public WinProtocol113(Context ctx, String mobile, int type, String userid, String smsType) {
		super(ctx);
		PID = 113;
		mMobile = mobile;
		mUserid = userid;
		mType = type;
		mSmsType = smsType;
	}

	@Override
	public int getProtocalType() {
		// Every protocol in this package returns GET here, so keep it the same unless the base class
		// dispatch is known.
		return GET;
	}

	@Override
	public void onResult(int pid, Response rsp, String json) {

	}

	@Override
	public String getRequestInfo() {
		JSONObject json = new JSONObject();
		try {
			if (mRequest != null) {
				json.put(USERID, mRequest.getUserid());
				json.put(MOBILE, mRequest.getMobile());
				// The type is sent as a string, e.g. VERIFYTYPE_LOGIN becomes "3" rather than the
				// number 3.
				json.put(VERIFYTYPE, Integer.toString(mRequest.getType()));
				json.put(SMSTYPE, mRequest.getSMSType());
			} else {
				// A null value removes the key instead of writing JSON null, so unset fields do
				// not appear in the output.
				json.put(USERID, mUserid);
				json.put(MOBILE, mMobile);
				json.put(VERIFYTYPE, Integer.toString(mType));
				json.put(SMSTYPE, mSmsType);
			}
		} catch (Exception e) {
			// A failed put is only logged; the partly filled object is still returned.
			WinLog.e(e);
		}
		return json.toString();
	}
}
