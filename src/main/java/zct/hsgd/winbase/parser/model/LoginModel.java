/*
 * Turns a login response, given as a JSON object string, into public string fields holding the
 * token, tag, timeout, binding ID and city codes. Each key is copied only when present, so an
 * absent key leaves its field as it was. The timestamp, bind, baname and contact_id keys are read
 * but their values are dropped.
 */
package zct.hsgd.winbase.parser.model;

import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 登陆 model
 */
public class LoginModel extends BaseModel {

	// 登陆对接者tokenID
	public static final String STOKEN = "token";
	// 错误时token为空，提示信息放到此字段上
	public static final String STAG = "tag";
	// 超时时间
	public static final String STIMEOUT = "timeout";
	// 登陆时间戳
	private static final String STIMESTAMP = "timestamp";
	// 对接者绑定ID
	public static final String BAID = "baid";
	// 对接者绑定名字
	private static final String BANAME = "baname";
	// Contact ID
	private static final String CONTACTID = "contact_id";
	// 是否已经绑定无线宝，1表示已绑定
	private static final String SBIND = "bind";
	// 城市编码
	public static final String CITY_CODES = "city_codes";

	public String mToken;
	// 错误时token为空，提示信息放到此字段上
	public String mTag;
	// 超时时间
	public String mTimeout;
	// 对接者绑定ID
	public String mBaid;
	// 城市编码
	public String mCityCodes;

	/**
	 * Null input returns at once. Fields are never cleared first, so calling this again on the
	 * same object keeps earlier values for any key the new data lacks.
	 */
	public void instance(String data) {
		if (data == null) {
			return;
		}
		try {
			JSONObject jobject = new JSONObject(data);
			if (jobject.has(STOKEN)) {
				mToken = jobject.getString(STOKEN);
			}
			if (jobject.has(STIMESTAMP)) {
				// 时间戳只读取，不保存
				jobject.getString(STIMESTAMP);
			}
			if (jobject.has(STIMEOUT)) {
				mTimeout = jobject.getString(STIMEOUT);
			}
			if (jobject.has(SBIND)) {
				// 绑定标记只读取，不保存
				jobject.getString(SBIND);
			}
			if (jobject.has(BAID)) {
				mBaid = jobject.getString(BAID);
			}
			if (jobject.has(BANAME)) {
				jobject.getString(BANAME);
			}
			if (jobject.has(CONTACTID)) {
				jobject.getString(CONTACTID);
			}
			if (jobject.has(STAG)) {
				mTag = jobject.getString(STAG);
			}

			if (jobject.has(CITY_CODES)) {
				mCityCodes = jobject.getString(CITY_CODES);
			}

		} catch (Exception e) {
			// Any parse or type error is only logged. Keys read before the failing one keep their
			// new values, and later ones stay unchanged.
			WinLog.e(e);
		}
	}
}
