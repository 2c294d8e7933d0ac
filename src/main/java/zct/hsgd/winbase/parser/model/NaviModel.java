/*
 * Holds an extension-address configuration decoded from a JSON object string. instance fills the
 * public fields from the keys named by the constants, and toString prints them one per line.
 * Fields start with defaults for the timeouts, login type and dver. instance overwrites only keys
 * present in the input, so repeated calls layer onto earlier values, except serviceAddress and
 * webAddress, which are reassigned on every successful parse. Parse failures are logged, and any
 * fields already assigned keep their new values.
 */
package zct.hsgd.winbase.parser.model;

import android.text.TextUtils;

import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 通用扩展地址model
 */
public class NaviModel {

	/**
	 * These are the keys read by instance; each constant pairs with the field of matching meaning
	 * declared below.
	 */
	private static final String SID = "_id"; // id
	private static final String SURL = "url"; // url
	private static final String SPLATFORM = "platform"; // 平台
	private static final String SVERSION = "ver"; // 版本号
	private static final String SLOGIN = "login"; // 登陆
	private static final String SMESSAGE = "message"; // 消息
	private static final String SH5ADDRESS = "h5Address"; // h5地址
	public static final String WEBADDRESS = "webAddress"; // Web地址
	private static final String ACTADDRESS = "actAddress"; // 活动地址
	private static final String SERVICEADDRESS = "serviceAddress"; // 服务地址
	private static final String SEARCHADDRESS = "searchAddress"; // 商品搜索地址
	private static final String SQUERY = "query"; // 查询
	private static final String SUPLOAD = "upload"; // 上传
	private static final String SLONG_TIME_OUT = "longtimeout"; // 长连接超时
	private static final String SSHORT_TIME_OUT = "shorttimeout"; // 短连接超时（1小时）
	private static final String SENCODE = "encode";
	private static final String SSALT = "salt";// 盐
	private static final String SSYNC = "sync";// 对象: 有选择同步\无选择同步
	// 多重smsr
	private static final String SMSR = "smsr";
	/**
	 * The address1 to address9 values are trimmed of surrounding whitespace when read, as smsr is.
	 */
	private static final String ADDRESS1 = "address1";
	private static final String ADDRESS2 = "address2";
	private static final String ADDRESS3 = "address3";
	private static final String ADDRESS4 = "address4";
	private static final String ADDRESS5 = "address5";
	private static final String ADDRESS6 = "address6";
	private static final String ADDRESS7 = "address7";
	private static final String ADDRESS8 = "address8";
	private static final String ADDRESS9 = "address9";
	/** 用于区分同一mac不同手机号 */
	private static final String SLOGINTYPE = "logintype";
	/** callback接口集合 */
	private static final String SSUBURLS = "suburls";
	/** 通用扩展地址微调差异因素 */
	private static final String SDISTFAC = "distfac";
	/** 通用扩展地址版本号 */
	private static final String SDVER = "dver";

	/** 正式导航SMSR */
	private static final String SNSMSR = "nsmsr";

	/** 活动套餐信息 */
	private static final String SSQUARE = "navSquare";

	public String mId;
	public String mUrl;
	public String mPlatform;
	public String mVer;
	public String mLogin;
	public String mMessage;
	public String mH5Address;
	public String mActAddress;
	public String mSearchAddress;
	public String mServiceAddress;
	public String mWebAddress;
	public String mQuery;
	public String mUpload;
	/**
	 * The default is the text "9223372036854775807" and stays unless the input has longtimeout;
	 * the value is kept as a string and never parsed here.
	 */
	public String mLongTimeout = String.valueOf(Long.MAX_VALUE);
	/**
	 * The default "3600" stays unless shorttimeout is given; any text from the input is stored
	 * without checking that it is numeric.
	 */
	public String mShortTimeout = "3600";
	public String mEncode;
	public String mSalt;
	public String mSync;
	public String mSmsr;
	public String maddress1;
	public String maddress2;
	public String maddress3;
	public String maddress4;
	public String maddress5;
	public String maddress6;
	public String maddress7;
	public String maddress8;
	public String maddress9;
	/** 用于区分同一mac不同手机号 */
	public String mLoginType = "1";
	/** callback接口集合 */
	public String mSubUrls = null;
	/** 通用扩展地址微调差异因素 */
	public String mDistFac;
	/** 通用扩展地址版本号 */
	public long mDver = -1;
	/** 正式导航SMSR */
	public String mNsmsr;

	/** 活动套餐信息 */
	public String mSquare;

	/**
	 * Lists platform through webAddress but not mId or mUrl; null fields are concatenated and so
	 * appear as "null".
	 */
	@Override
	public String toString() {
		return "platform: " + mPlatform + "\n" + "ver: " + mVer + "\n"
				+ "login: " + mLogin + "\n" + "message: " + mMessage + "\n"
				+ "h5Address: " + mH5Address + "\n" + "query: " + mQuery + "\n"
				+ "upload: " + mUpload + "\n" + "longtimeout: "
				+ mLongTimeout + "\n" + "shorttimeout: " + mShortTimeout + "\n"
				+ "encode: " + mEncode + "\n" + "salt: " + mSalt + "\n"
				+ "sync: " + mSync + "\n" + "smsr: " + mSmsr + "\n"
				+ "address1: " + maddress1 + "\n" + "address2: " + maddress2
				+ "\n" + "address3: " + maddress3 + "\n" + "address4: "
				+ maddress4 + "\n" + "address5: " + maddress5 + "\n"
				+ "address6: " + maddress6 + "\n" + "address7: " + maddress7
				+ "\n" + "address8: " + maddress8 + "\n" + "address9: "
				+ maddress9 + "\nlogintype: " + mLoginType + "\nsuburls: "
				+ mSubUrls + "\ndistfac: " + mDistFac + "\ndver: " + mDver
				+ "\nnsmsr: " + mNsmsr + "\nnavSquare: " + mSquare
				+ "\nactAddress: " + mActAddress + "\nsearchAddress: "
				+ mSearchAddress + "\n" +
				"serviceAddress: " + mServiceAddress + "\n" +
				"webAddress: " + mWebAddress+ "\n";
    
	}

	/**
	 * 解析
	 * 
	 * @param data
	 */
	public void instance(String data) {
		// Null or empty input returns at once, leaving every field, defaults included, as it was.
		if (TextUtils.isEmpty(data)) {
			return;
		}
		try {
			// Malformed JSON throws here and is caught below, so in that case no field changes.
			JSONObject jObject = new JSONObject(data);
			// Each has check means a missing key keeps the field's previous value rather than
			// clearing it.
			if (jObject.has(SID)) {
				mId = jObject.getString(SID);
			}
			if (jObject.has(SURL)) {
				mUrl = jObject.getString(SURL);
			}
			if (jObject.has(SPLATFORM)) {
				mPlatform = jObject.getString(SPLATFORM);
			}
			if (jObject.has(SVERSION)) {
				mVer = jObject.getString(SVERSION);
			}
			if (jObject.has(SLOGIN)) {
				mLogin = jObject.getString(SLOGIN);
			}
			if (jObject.has(SMESSAGE)) {
				mMessage = jObject.getString(SMESSAGE);
			}
			if (jObject.has(SH5ADDRESS)) {
				mH5Address = jObject.getString(SH5ADDRESS);
			}
			if (jObject.has(SQUERY)) {
				mQuery = jObject.getString(SQUERY);
			}
			if (jObject.has(SUPLOAD)) {
				mUpload = jObject.getString(SUPLOAD);
			}
			if (jObject.has(SLONG_TIME_OUT)) {
				mLongTimeout = jObject.getString(SLONG_TIME_OUT);
			}
			if (jObject.has(SSHORT_TIME_OUT)) {
				mShortTimeout = jObject.getString(SSHORT_TIME_OUT);
			}
			if (jObject.has(SENCODE)) {
				mEncode = jObject.getString(SENCODE);
			}
			if (jObject.has(SSALT)) {
				mSalt = jObject.getString(SSALT);
			}
			if (jObject.has(SSYNC)) {
				mSync = jObject.getString(SSYNC);
			}
			if (jObject.has(SMSR)) {
				// Values from smsr through distfac are trimmed; the keys read before smsr keep any
				// surrounding spaces.
				mSmsr = jObject.getString(SMSR).trim();
			}
			if (jObject.has(ADDRESS1)) {
				maddress1 = jObject.getString(ADDRESS1).trim();
			}
			if (jObject.has(ADDRESS2)) {
				maddress2 = jObject.getString(ADDRESS2).trim();
			}
			if (jObject.has(ADDRESS3)) {
				maddress3 = jObject.getString(ADDRESS3).trim();
			}
			if (jObject.has(ADDRESS4)) {
				maddress4 = jObject.getString(ADDRESS4).trim();
			}
			if (jObject.has(ADDRESS5)) {
				maddress5 = jObject.getString(ADDRESS5).trim();
			}
			if (jObject.has(ADDRESS6)) {
				maddress6 = jObject.getString(ADDRESS6).trim();
			}
			if (jObject.has(ADDRESS7)) {
				maddress7 = jObject.getString(ADDRESS7).trim();
			}
			if (jObject.has(ADDRESS8)) {
				maddress8 = jObject.getString(ADDRESS8).trim();
			}
			if (jObject.has(ADDRESS9)) {
				maddress9 = jObject.getString(ADDRESS9).trim();
			}
			if (jObject.has(SLOGINTYPE)) {
				mLoginType = jObject.getString(SLOGINTYPE).trim();
			}
			if (jObject.has(SSUBURLS)) {
				mSubUrls = jObject.getString(SSUBURLS).trim();
			}
			if (jObject.has(SDISTFAC)) {
				mDistFac = jObject.getString(SDISTFAC).trim();
			}
			if (jObject.has(SSQUARE)) {
				// navSquare is stored as raw text, untrimmed, like nsmsr, actAddress and
				// searchAddress below.
				mSquare = jObject.getString(SSQUARE);
			}
			if (jObject.has(SDVER)) {
				String nsde = jObject.getString(SDVER);
				// Only a non-empty, all-digit string is accepted. For example, "42" sets mDver to
				// 42, while "-3" or "1.0" fail isDigitsOnly, so mDver keeps its previous value,
				// which is -1 by default.
				if (!TextUtils.isEmpty(nsde) && TextUtils.isDigitsOnly(nsde)) {
					// A digit string beyond the long range makes parseLong
					// throw; that exception also stops serviceAddress and webAddress from being
					// read.
					long i = Long.parseLong(nsde);
					mDver = i;
				}
			}
			if (jObject.has(SNSMSR)) {
				mNsmsr = jObject.getString(SNSMSR);
			}
			if (jObject.has(ACTADDRESS)) {
				mActAddress = jObject.getString(ACTADDRESS);
			}
			if (jObject.has(SEARCHADDRESS)) {
				mSearchAddress = jObject.getString(SEARCHADDRESS);
			}

			// Unlike the keys above, optString assigns unconditionally. A missing serviceAddress
			// or webAddress sets that field to the empty string, overwriting whatever an earlier
			// call stored.
			mServiceAddress = jObject.optString(SERVICEADDRESS);
			mWebAddress = jObject.optString(WEBADDRESS);
			   
		} catch (RuntimeException e) {
			// If a getter throws partway through, fields read before it keep their new values and
			// later ones stay untouched, leaving a partly updated model. The caller gets no signal
			// beyond this log.
			WinLog.e(e);
		} catch (Exception e) {
			WinLog.e(e);
		}
	}
}
