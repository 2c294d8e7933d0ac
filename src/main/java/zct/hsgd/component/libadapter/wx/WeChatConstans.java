/*
 * Holds the per-build WeChat credentials (app id, secret, template-message id) and the relative
 * API paths for OAuth login, token and user-info requests. Each of the three getters tests Project
 * build flags in a fixed order and returns at the first match, falling back to the DEFAULT
 * constant when no flag holds. The paths carry no host, so a caller joins them to
 * WE_CHAT_BASE_URL.
 */
package zct.hsgd.component.libadapter.wx;

import zct.hsgd.winbase.Project;

/**
 * 微信开放平台提供的接口常量
 */
public class WeChatConstans
{
	/**
	 * 第三方的appid
	 */
	public static String APPID_SALER = "YOUR_WECHAT_APP_ID_SALER";// 分销员
	public static String APPID_DEALER = "YOUR_WECHAT_APP_ID_DEALER";// 经销商
	public static String APPID_VTC = "YOUR_WECHAT_APP_ID_VTC";
	public static String APPID_SR = "YOUR_WECHAT_APP_ID_SR";
	public static String APPID_RB = "YOUR_WECHAT_APP_ID_RB";
	/**
	 * Unlike the secrets and template ids, the APPID fields are not final, so they can be
	 * reassigned at run time; getAPPID returns whatever they hold when it is called.
	 */
	public static String APPID_DEFAULT = "YOUR_WECHAT_APP_ID_SALER";// 默认

	/**
	 * 第三方的secret
	 */
	public static final String SECRET_SALER = "YOUR_WECHAT_SECRET_SALER";
	public static final String SECRET_DEALER = "YOUR_WECHAT_SECRET_DEALER";
	public static final String SECRET_VTC = "YOUR_WECHAT_SECRET_VTC";
	public static final String SECRET_SR = "YOUR_WECHAT_SECRET_SR";
	public static final String SECRET_RB = "YOUR_WECHAT_SECRET_RB";
	public static final String SECRET_DEFAULT = "YOUR_WECHAT_SECRET_DEFAULT";

	/**
	 * 模板消息id
	 */
	public static final String TEMPID_SALER = "714JuP6higcdCzSOTI_RL-4TqstA-9tNZNQY92cXUSo";
	public static final String TEMPID_DEALER = "YnXHau0GAxsO6WWFtgrkox9Q4PT0WMBYqnbAFy6h9wU";
	public static final String TEMPID_VTC = "1-bXad-NRxTt_kvUzqFQh5DOkdUpeGyyGJwh9bKWgkY";
	public static final String TEMPID_SR = "8HKObFAkm9cME_RKzzis_ddYrh0dffS-0sv43IlEieM";
	/**
	 * TEMPID_RB, TEMPID_SALER and TEMPID_DEFAULT hold the same template id.
	 */
	public static final String TEMPID_RB = "714JuP6higcdCzSOTI_RL-4TqstA-9tNZNQY92cXUSo";
	public static final String TEMPID_DEFAULT = "714JuP6higcdCzSOTI_RL-4TqstA-9tNZNQY92cXUSo";

	/**
	 * 微信接口基础地址
	 */
	public static final String WE_CHAT_BASE_URL = "https://api.weixin.qq.com/";

	// 应用授权作用域
	public static final String SCOPE = "snsapi_userinfo";

	// 根据不同场景使用不同appId
	public static String getAPPID()
	{
		// The first true flag wins, so a build for which both the saler and dealer checks hold
		// gets APPID_SALER; the SR branch accepts any of three flags.
		if (Project.isWinretailzctsaler() || Project.isWinretailzctpack()) return APPID_SALER;
		if (Project.isWinretailzctdealer()) return APPID_DEALER;
		if (Project.isWinretailzctvtc()) return APPID_VTC;
		if (Project.isWinretailzctsr() || Project.isWinretailzctNewSR() || Project.isWinretailsr()) return APPID_SR;
		return APPID_DEFAULT;
	}

	/**
	 * The checks here follow getAPPID: saler, dealer, vtc and new SR builds pick their own
	 * secret, matching the id getAPPID gives them.
	 */
	public static String getSECRET()
	{
		// This SR branch tests only isWinretailzctsr and isWinretailzctNewSR, so a build flagged
		// only by isWinretailsr gets SECRET_DEFAULT here.
		if (Project.isWinretailzctsaler() || Project.isWinretailzctpack()) return SECRET_SALER;
		else if (Project.isWinretailzctdealer()) return SECRET_DEALER;
		else if (Project.isWinretailzctvtc()) return SECRET_VTC;
		else if (Project.isWinretailzctsr() || Project.isWinretailzctNewSR()) return SECRET_SR;
		else return SECRET_DEFAULT;
	}

	/**
	 * Uses the same flag order as getSECRET, so a build's template id comes from the same group as
	 * its secret; unmatched builds get TEMPID_DEFAULT.
	 */
	public static String getTempId()
	{
		if (Project.isWinretailzctsaler() || Project.isWinretailzctpack()) return TEMPID_SALER;
		else if (Project.isWinretailzctdealer()) return TEMPID_DEALER;
		else if (Project.isWinretailzctvtc()) return TEMPID_VTC;
		else if (Project.isWinretailzctsr() || Project.isWinretailzctNewSR()) return TEMPID_SR;
		else return TEMPID_DEFAULT;
	}

	/**
	 * 用于保持请求和回调的状态，授权请求或原样带回
	 */
	public static final String STATE = "wechat_sdk_demo_test";

	/**
	 * 和微信登陆有关的常量 获取授权信息和用户信息的统一资源定位符 授权方式
	 */
	// 用code换取access_token
	public static final String GET_ACCESS_TOKEN = "sns/oauth2/access_token";
	// 用client_credential换取access_token
	public static final String GET_ACCESS_TOKEN_client_credential = "cgi-bin/token";
	// 获取用户信息的统一资源定位符
	public static final String GET_USER_INFO_URL = "sns/userinfo";
	// 授权方式
	public static final String GRANT_TYPE = "authorization_code";
}
