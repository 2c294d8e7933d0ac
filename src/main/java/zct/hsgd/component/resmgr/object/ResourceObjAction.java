/*
 * Holds one action entry read from a JSON object, keeping each raw type string next to the enum
 * parsed from it. The constructor is the only place these fields are filled from data. Each
 * recognised key is optional, and a missing key leaves its field null. An unknown or blank type
 * string falls back to a default enum value and is logged instead of ending the parse. equals and
 * hashCode cover the same nine fields and ignore the Context, so two objects built from identical
 * JSON compare equal.
 */
package zct.hsgd.component.resmgr.object;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class ResourceObjAction extends ResourceObjBase {
	private static final String TYPE = "type";
	private static final String NAME = "name";
	private static final String NORMAL = "normal";
	private static final String PRESSED = "press";
	private static final String URL = "url";
	private static final String PACKAGE = "package";
	private static final String EXECUTETYPE = "exetype";

	/**
	 * notype marks a type key that is present but blank; normal is also the fallback when the
	 * string names no constant.
	 */
	public enum ActionType {
		normal, addon, web, execute, notype,
	}

	/**
	 * New is capitalised because new is a Java keyword, so the constructor maps the lowercase JSON
	 * string "new" onto it explicitly.
	 */
	public enum ActionExecuteType {
		notype, open,
		delete,
		save, dial, // 拨打电话
		sendMessage, // 发短信
		saveContact, // 添加到联系人
		saveCalendar, // 添加到日历
		deleteFile,// 删除文件
		collect, // 加入收藏
		New, // 打开新窗口
		filter,
	}

	/**
	 * equals compares the raw strings as well as the enums, so inputs that parse to the same enum
	 * still differ; for example "Web" and "bogus" both end as normal but are not equal.
	 */
	private String mStringType;
	private String mName;
	private String mNormalUrl;
	private String mPressedUrl;
	private String mDownloadUrl;
	private ActionType mType;
	private String mTarget;
	private String mStringExecuteType;
	private ActionExecuteType mExecuteType;

	/**
	 * Compares every field except mContext, null-safe for the strings; enums are compared with !=
	 * because each constant is a single instance.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		ResourceObjAction that = (ResourceObjAction) o;

		if (mName != null ? !mName.equals(that.mName) : that.mName != null)
			return false;
		if (mNormalUrl != null ? !mNormalUrl.equals(that.mNormalUrl)
				: that.mNormalUrl != null)
			return false;
		if (mPressedUrl != null ? !mPressedUrl.equals(that.mPressedUrl)
				: that.mPressedUrl != null)
			return false;
		if (mTarget != null ? !mTarget.equals(that.mTarget)
				: that.mTarget != null)
			return false;
		if (mDownloadUrl != null ? !mDownloadUrl.equals(that.mDownloadUrl)
				: that.mDownloadUrl != null)
			return false;
		if (mStringExecuteType != null ? !mStringExecuteType
				.equals(that.mStringExecuteType) : that.mStringExecuteType != null)
			return false;
		if (mExecuteType != that.mExecuteType)
			return false;
		if (mType != that.mType)
			return false;
		return mStringType != null ? mStringType.equals(that.mStringType)
				: that.mStringType == null;

	}

	/**
	 * Folds the same fields that equals checks with the usual 31 multiplier, null adding 0, so
	 * equal objects get equal hashes. The setters below change three of these fields, so mutating
	 * an object already held in a hash-based collection leaves it unreachable there.
	 */
	@Override
	public int hashCode() {
		int result = mName != null ? mName.hashCode() : 0;
		result = 31 * result + (mNormalUrl != null ? mNormalUrl.hashCode() : 0);
		result = 31 * result
				+ (mPressedUrl != null ? mPressedUrl.hashCode() : 0);
		result = 31 * result + (mTarget != null ? mTarget.hashCode() : 0);
		result = 31 * result
				+ (mDownloadUrl != null ? mDownloadUrl.hashCode() : 0);
		result = 31
				* result
				+ (mStringExecuteType != null ? mStringExecuteType.hashCode()
						: 0);
		result = 31 * result
				+ (mExecuteType != null ? mExecuteType.hashCode() : 0);
		result = 31 * result + (mType != null ? mType.hashCode() : 0);
		result = 31 * result
				+ (mStringType != null ? mStringType.hashCode() : 0);
		return result;
	}

	public ResourceObjAction(JSONObject json, Context context)
			throws JSONException {
		super(context);
		// Without a type key mType stays null, which is distinct from notype.
		if (json.has(TYPE)) {
			mStringType = json.getString(TYPE);
			// Only the empty string and a single space count as blank; two spaces go to valueOf,
			// fail, and end as normal.
			if (TextUtils.isEmpty(mStringType) || TextUtils.equals(mStringType, " "))
				mType = ActionType.notype;
			else{
				// Preset before valueOf, which is case-sensitive, so an unrecognised or wrongly
				// cased name such as "Web" leaves normal once the exception is logged.
				mType = ActionType.normal;
				try{
					mType = ActionType.valueOf(mStringType);
				}catch(IllegalArgumentException e){
					WinLog.e(e);
				}catch(NullPointerException e){
					WinLog.e(e);
				}
			}
			
		}
		if (json.has(NAME)) {
			mName = json.getString(NAME);
		}
		if (json.has(NORMAL)) {
			mNormalUrl = json.getString(NORMAL);
		}
		if (json.has(PRESSED)) {
			mPressedUrl = json.getString(PRESSED);
		}
		if (json.has(URL)) {
			mDownloadUrl = json.getString(URL);
		}
		if (json.has(PACKAGE)) {
			mTarget = json.getString(PACKAGE);
		}
		// Follows the same pattern as type, but the fallback here is notype rather than normal.
		if (json.has(EXECUTETYPE)) {
			mStringExecuteType = json.getString(EXECUTETYPE);
			mExecuteType = ActionExecuteType.notype;
			try{
				// Checked before valueOf because the constant is New; "New" itself also parses
				// through valueOf, while "NEW" falls back to notype.
				if("new".equals(mStringExecuteType)){
					mExecuteType = ActionExecuteType.New;
				}else if(TextUtils.isEmpty(mStringExecuteType)){
					mExecuteType = ActionExecuteType.notype;
				}else{
					mExecuteType = ActionExecuteType.valueOf(mStringExecuteType);
				}
			}catch (IllegalArgumentException e) {
				WinLog.e(mStringExecuteType);
				WinLog.e(e);
			}catch (NullPointerException e){
				WinLog.e(e);
			}
		}
	}

	public String getNormalUrl() {
		return mNormalUrl;
	}

	public void setNormalUrl(String normalUrl) {
		this.mNormalUrl = normalUrl;
	}

	public String getDownloadUrl() {
		return mDownloadUrl;
	}

	public String getPressedUrl() {
		return mPressedUrl;
	}

	public void setPressedUrl(String pressedUrl) {
		this.mPressedUrl = pressedUrl;
	}

	public ActionType getType() {
		return mType;
	}

	public void setType(ActionType type) {
		this.mType = type;
	}

	public String getTarget() {
		return mTarget;
	}

	public String getName() {
		return mName;
	}

	public ActionExecuteType getExecuteType() {
		return mExecuteType;
	}
}
