/*
 * Turns the "extJsonMsg" map inside an IM message's remote extension into typed fields, which
 * getters then expose. All parsing happens in the constructor, and the shown code never changes
 * the fields afterwards. A missing key leaves its string field null and leaves page type and
 * business type at -1. getTreeCodeByVersion picks one of three parsed tree codes based on the
 * running app variant, and equal compares two parsed results field by field.
 */
package zct.hsgd.nimsdk;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import java.util.Set;

import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <h2>IM扩展信息解析</h2>
 */
public class ParseExtMsg {
	/**
	 * page从哪个界面接收消息
	 */
	private String mPage;
	/**
	 * title标题，跳转需要
	 */
	private String mTitle;
	/**
	 * transferaudio
	 */
	private String mTransferaudio;
	/**
	 * audiourl音频url
	 */
	private String mAudiourl;
	/**
	 * 消息id
	 */
	private String mMsgId;
	/**
	 * packTreeCode 商品中心版本
	 */
	private String mPackTreeCode;
	/**
	 * dealerTreeCode 经销商版本
	 */
	private String mDealerTreeCode;
	/**
	 * vtcTreeCode vtc版本
	 */
	private String mVtcTreeCode;
	/**
	 * pagetype、单聊或者群聊或者聊天窗、群列表
	 */
	private int mPageType = -1;
	/**
	 * businessType类型
	 */
	private int mBusinessType = -1;
	/**
	 * 首页弹窗
	 */
	private String mIsPop;
	/**
	 * 消息扩展参数
	 */
	private String mMsgParam;

	/**
	 * Parsing stops quietly and keeps every default if the remote extension is null or
	 * "extJsonMsg" is absent or empty. Unknown keys are ignored. If a key appears more than once,
	 * the last value read wins.
	 */
	@SuppressWarnings("unchecked")
	public ParseExtMsg(IMMessage imMessage){
		Map<String, Object> pushPayload = imMessage.getRemoteExtension();
		if(null != pushPayload){
			String ext = pushPayload.toString();
			WinLog.t( ext);
			// The unchecked cast assumes "extJsonMsg" holds a map, so any other type throws
			// ClassCastException out of the constructor.
			Map<String, Object> result = (Map<String, Object>)pushPayload.get("extJsonMsg");
			if(null != result){
				if(!result.entrySet().isEmpty()){
					Set<Map.Entry<String, Object>> entrySet = result.entrySet();
					for (Map.Entry<String, Object> entry : entrySet) {
						String key = entry.getKey();
						Object value = entry.getValue();
						WinLog.t( "key= " + key + " and value= "+ value);
						if("pagetype".equals(key)){
							try{
								// A non-numeric string keeps the -1 default and a number is taken as
								// an int; any other value type throws ClassCastException, not caught here.
								mPageType = value instanceof Number ? ((Number)value).intValue() : Integer.parseInt((String)value);
							}catch (NumberFormatException e){

							}
						}else if("page".equals(key)){
							if(value != null){
								mPage = (String)value;
							}
						}else if("businessType".equals(key)){
							try{
								// Follows the same rule as page type. A Double of 3.7 becomes 3,
								// because intValue truncates, and the string "abc" leaves the
								// field at -1.
								mBusinessType = value instanceof Number ? ((Number)value).intValue() : Integer.parseInt((String)value);
							}catch (NumberFormatException e){

							}
						}else if("title".equals(key)){
							if(value != null){
								// Values for string keys are cast directly, so a non-string value
								// such as a number throws ClassCastException. A null value is
								// skipped and leaves the field null.
								mTitle = (String)value;
							}
						}else if("transferaudio".equals(key)){
							if(value != null){
								mTransferaudio = (String)value;
							}
						}else if("audiourl".equals(key)){
							if(value != null){
								mAudiourl = (String)value;
							}
						}else if("msgId".equals(key)){
							if(value != null){
								mMsgId = (String)value;
							}
						}else if("packTreeCode".equals(key)){
							if(value != null){
								mPackTreeCode = (String)value;
							}
						}else if("dealerTreeCode".equals(key)){
							if(value != null){
								mDealerTreeCode = (String)value;
							}
						}else if("vtcTreeCode".equals(key)){
							if(value != null){
								mVtcTreeCode = (String)value;
							}
						}else if("isPop".equals(key)){
							if(value != null){
								mIsPop = (String)value;
							}
						}else if("msgQueryParam".equals(key)) {
							if (value != null) {
								// Only this key accepts any value type, because it stores the
								// value's toString form. A nested map, for example, is kept as its
								// printed text.
								mMsgParam = value.toString();
							}
						}
					}
				}
			}
		}
	}

	public String getMsgParam() {
		return mMsgParam;
	}

	public int getPageType() {
		return mPageType;
	}

	public int getBusinessType() {
		return mBusinessType;
	}

	public String getPage() {
		return mPage;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getTransferaudio() {
		return mTransferaudio;
	}

	public String getAudiourl() {
		return mAudiourl;
	}

	public String getMsgId() {
		return mMsgId;
	}

	public String getIsPop() {
		return mIsPop;
	}

	/**
	 * The variant checks run in order (pack, then dealer, then vtc), and the first one that is
	 * true decides the result. If none is true, the method returns null even when tree codes were
	 * parsed.
	 */
	public String getTreeCodeByVersion(){
		if(Project.isWinretailzctpack()){
			return mPackTreeCode;
		}else if(Project.isWinretailzctdealer()){
			return mDealerTreeCode;
		}else if(Project.isWinretailzctvtc()){
			return mVtcTreeCode;
		}else{
			return null;
		}
	}

	/**
	 * Returns false when either argument is null, including when both are null. Otherwise every
	 * field must match. TextUtils.equals treats two null strings as equal, so two messages that
	 * both lack a key still match on it.
	 */
	public static boolean equal(ParseExtMsg lval, ParseExtMsg rval){
		if (null==lval||null==rval) {
			return false;
		}
		// The integer fields are compared first, and the method returns false at the first field
		// that differs.
		if (lval.mPageType!=rval.mPageType) {
			return false;
		}
		if (lval.mBusinessType!=rval.mBusinessType) {
			return false;
		}
		if (!TextUtils.equals(lval.mPage, rval.mPage)) {
			return false;
		}
		if (!TextUtils.equals(lval.mTitle, rval.mTitle)) {
			return false;
		}
		if (!TextUtils.equals(lval.mTransferaudio, rval.mTransferaudio)) {
			return false;
		}
		if (!TextUtils.equals(lval.mAudiourl, rval.mAudiourl)) {
			return false;
		}
		if (!TextUtils.equals(lval.mMsgId, rval.mMsgId)) {
			return false;
		}
		if (!TextUtils.equals(lval.mDealerTreeCode, rval.mDealerTreeCode)) {
			return false;
		}
		if (!TextUtils.equals(lval.mVtcTreeCode, rval.mVtcTreeCode)) {
			return false;
		}
		if (!TextUtils.equals(lval.mPackTreeCode, rval.mPackTreeCode)) {
			return false;
		}
		if (!TextUtils.equals(lval.mIsPop, rval.mIsPop)) {
			return false;
		}
		if (!TextUtils.equals(lval.mMsgParam, rval.mMsgParam)) {
			return false;
		}
		return true;
	}
}
