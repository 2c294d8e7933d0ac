/*
 * Holds event-name strings as public constants and checks, by reflection, whether a given string
 * equals one of their values. Most values repeat the field name, such as "FC_VC", while sub-events
 * use hyphenated, mixed-case forms such as "FC-2132-Login". isPropertiesValue compares against
 * values, never field names. The class is annotated @Keep so code shrinking leaves its fields in
 * place for the reflective scan, and a constant added here is accepted by the check with no other
 * change.
 */
package zct.hsgd.winbase.constant;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.lang.reflect.Field;

import zct.hsgd.winbase.winlog.WinLog;

/**
 *
 * @ClassName: WinFcConstant
 * @Description: Fc监控事件常量值，和fc端约定
 *
 */
@Keep
public class WinFcConstant {

	// 0:没有参数 V:1个参数 1:2个参数 2:3个参数 3:4个参数
	public static final String FC_XXXX = "FC_XXXX";

	// 0:没有参数
	public static final String FC_XX004 = "FC_XX004";

	// 0:没有参数
	public static final String FC_APP_INSTALLED = "FC_APP_INSTALLED";

	/**
	 * The value matches the field name, the common pattern here, so isPropertiesValue("FC_VC")
	 * returns true.
	 */
	public static final String FC_VC = "FC_VC";

	public static final String FC_AYS_LOGIN = "FC_AYS_LOGIN";

	// 0:没有参数
	public static final String FC_FILTERLIST = "FC_FILTERLIST";

	// 0:没有参数
	public static final String FC_SCAN_SEARCH = "FC_SCAN_SEARCH";

	// 1:modewidth,modeheight
	public static final String FC_CATEGORYLIST = "FC_CATEGORYLIST";

	// 1:keywords,result
	public static final String FC_PRODUCTLIST_ORDER = "FC_PRODUCTLIST_ORDER";

	// 0:没有参数
	public static final String FC_PRODUCT_COMMENTS_LIST = "FC_PRODUCT_COMMENTS_LIST";

	// 0:没有参数
	public static final String FC_RB_9008 = "FC_RB_9008";

	// 1:sku 商品点击收藏按钮
	public static final String FC_PRODUCT_FAVORITE = "FC_PRODUCT_FAVORITE";

	// 0:没有参数
	public static final String FC_PRODUCT_SEARCH = "FC_PRODUCT_SEARCH";

	// 0:没有参数 商品点击结算按钮
	public static final String FC_PRODUCT_GOCONFIRMING = "FC_PRODUCT_GOCONFIRMING";

	// 0:没有参数 商品点击分享按钮
	public static final String FC_PRODUCT_SHARE = "FC_PRODUCT_SHARE";

	// 0：没有参数 搜索
	public static final String FC_SR_STORE_ALL = "FC_SR_STORE_ALL";

	// 0：没有参数 新增联系定制,发送
	public static final String FC_SR_INSTALL = "FC_SR_INSTALL";

	// 0：没有参数 新增联系定制
	public static final String FC_SR_VISIT = "FC_SR_VISIT";

	/**
	 * The address, invoice and referral events below have no parameter note; each value again
	 * repeats its field name.
	 */
	public static final String FC_ADDRESSLIST = "FC_ADDRESSLIST";

	public static final String FC_CREAT_ADDRESS = "FC_CREAT_ADDRESS";

	public static final String FC_EDIT_ADDRESS = "FC_EDIT_ADDRESS";

	public static final String FC_INVOICELIST = "FC_INVOICELIST";

	public static final String FC_EDIT_INVOICE = "FC_EDIT_INVOICE";

	public static final String FC_REFER = "FC_REFER";

	public static final String FC_CONTACT = "FC_CONTACT";

	public static final String FC_APPOINTMENT = "FC_APPOINTMENT";

	public static final String FC_SNAPSHOT = "FC_SNAPSHOT";

	public static final String FC_CHECKIN = "FC_CHECKIN";

	public static final String FC_REFER_CON = "FC_REFER_CON";

	// 2121
	public static final String FC_2121 = "FC_2121";
	// 2121 重置验证码,获取验证码1
	public static final String FC_2121_GETVERIFYCODE = "FC-2121-GetVerifyCode";
	// 2121" 重置，注册1
	public static final String FC_2121_ACTIVE = "FC-2121-Active";

	// 2112
	public static final String FC_2112 = "FC_2112";

	// 2113
	public static final String FC_2113 = "FC_2113";
	/**
	 * Sub-event values use hyphens and mixed case, unlike the underscore group constant above, so
	 * a lookup must use the exact text: "FC-2113-Registe" matches, while "FC_2113_REGISTE" does
	 * not.
	 */
	public static final String FC_2113_REGISTE = "FC-2113-Registe";

	// 2115
	public static final String FC_2115 = "FC_2115";

	// 2132
	public static final String FC_2132 = "FC_2132";
	// 2132" 登录，找回密码，注册 环信3
	public static final String FC_2132_LOGIN = "FC-2132-Login";
	/**
	 * These share the "FC-2132-" prefix with FC_2132_LOGIN. The check compares whole strings, so a
	 * prefix alone never matches.
	 */
	public static final String FC_2132_FORGETPWD = "FC-2132-ForgetPwd";
	public static final String FC_2132_REGISTE = "FC-2132-Registe";
	public static final String FC_2132_ACTIVEUSER = "FC-2132-ActiveUser";

	// 2143
	public static final String FC_2143 = "FC_2143";
	// 2143" 获取验证码，下一步1
	public static final String FC_2143_GETVERIFYCODE = "FC-2142-FC-2143-GetVerifyCode";
	/**
	 * FC_2143_GETVERIFYCODE above holds both the 2142 and 2143 prefixes in one value, while this
	 * one has only 2143. isPropertiesValue treats each as its own full string.
	 */
	public static final String FC_2143_OK = "FC-2143-Ok";

	// 2142
	public static final String FC_2142 = "FC_2142";
	// 2142" 获取验证码，确定 环信3
	public static final String FC_2142_GETVERIFYCODE = "FC-2142-GetVerifyCode";
	/**
	 * This value and FC_2142_GETVERIFYCODE begin with "FC-2142-", as does the combined
	 * FC_2143_GETVERIFYCODE value; only whole-string equality tells them apart.
	 */
	public static final String FC_2142_OK = "FC-2142-Ok";

	// 2160
	public static final String FC_2160 = "FC_2160";
	public static final String FC_2160_RESETPWD = "FC-2160-ResetPwd";

	// 2170
	public static final String FC_2170 = "FC_2170";

	// 2180
	public static final String FC_2180 = "FC_2180";

	// 2200
	public static final String FC_2200 = "FC_2200";
	// 2200 重置密码，确定 环信3
	public static final String FC_2200_RESETPWD = "FC-2200-ResetPwd";
	/**
	 * The lowercase "logout" is part of the value. The comparison is case-sensitive, so
	 * "FC-2200-Logout" would not be accepted.
	 */
	public static final String FC_2200_LOGOUT = "FC-2200-logout";
	public static final String FC_2200_OK = "FC-2200-Ok";

	// 2201
	public static final String FC_2201 = "FC_2201";

	// 2206
	public static final String FC_2206 = "FC_2206";
	// 2206" 完善账号信息，更新账号信息 环信2
	public static final String FC_2206_PERFECTINFO = "FC-2206-PerfectInfo";
	public static final String FC_2206_UPDATEUSERINFO = "FC-2206-UpdateUserInfo";

	// 2240
	public static final String FC_2240 = "FC_2240";

	// 2241
	public static final String FC_2241 = "FC_2241";

	// 2242
	public static final String FC_2242 = "FC_2242";

	// X002
	public static final String FC_X002_SCAN = "FC_X002_SCAN";
	/**
	 * The X002 family has no bare group constant; only these suffixed values exist for it.
	 */
	public static final String FC_X002_ERROR = "FC_X002_ERROR";
	public static final String FC_X002_QUERY = "FC_X002_QUERY";

	// X004 表示“分类页”
	public static final String FC_X004 = "FC_X004";

	// X005
	public static final String FC_X005_PRODUCT = "FC-X005-PRODUCT";

	// X007
	public static final String FC_X007 = "FC_X007";

	// X009
	public static final String FC_X009 = "FC_X009";

	// 2139
	public static final String FC_2139 = "FC_2139";
	// 2139" 登录，找回密码，注册 环信3
	public static final String FC_2139_LOGIN = "FC-2139-Login";
	/**
	 * Mirrors the FC_2132 sub-events under the 2139 prefix. The values differ, so each set passes
	 * the check on its own.
	 */
	public static final String FC_2139_FORGETPWD = "FC-2139-ForgetPwd";
	public static final String FC_2139_REGISTE = "FC-2139-Registe";

	// 2207
	public static final String FC_2207_GETVERIFYCODE = "FC-2207-GetVerifyCode";
	/**
	 * Mixes separators: hyphens between parts but an underscore inside "Change_Phone", and the
	 * check needs that exact form.
	 */
	public static final String FC_2207_CHANGE_PHONE = "FC-2207-Change_Phone";

	// 1110
	public static final String FC_1110 = "FC_1110";

	// 1120
	public static final String FC_1120 = "FC_1120";

	// 3100
	public static final String FC_3100 = "FC_3100";
	public static final String FC_3100_CLICKSHARE = "FC-3100-ClickShare";

	// 3101
	public static final String FC_3101 = "FC_3101";

	// 3110
	public static final String FC_3110_BUYNOW = "FC-3110-BuyNow";

	// 3130
	public static final String FC_3130 = "FC_3130";

	// 3400
	public static final String FC_3400 = "FC_3400";

	// 3401
	public static final String FC_3401 = "FC_3401";

	// 3410
	public static final String FC_3410 = "FC_3410";

	// 3460
	public static final String FC_3460 = "FC_3460";

	// 3470
	public static final String FC_3470_ADD3460 = "FC_3470_ADD3460";
	/**
	 * Underscore form throughout, unlike the hyphenated sub-events of other groups, so this value
	 * matches the field name.
	 */
	public static final String FC_3470_DELETE = "FC_3470_DELETE";

	// 3800
	public static final String FC_3800_SHARE = "FC_3800_SHARE";
	public static final String FC_3800_DETAIL_SHARE = "FC_3800_DETAIL_SHARE";
	public static final String FC_3800_DETAIL_GOOTHERSHOP = "FC_3800_DETAIL_GOOTHERSHOP";

	// 9000
	public static final String FC_9000 = "FC_9000";

	// 9001
	public static final String FC_9001 = "FC_9001";

	// 9002
	public static final String FC_9002 = "FC_9002";

	// 9003
	public static final String FC_9003 = "FC_9003";

	// 9005
	public static final String FC_9005 = "FC_9005";

	// 9006
	public static final String FC_9006 = "FC_9006";

	// 9007
	public static final String FC_9007 = "FC_9007";

	// 9100
	public static final String FC_9100 = "FC_9100";

	// 9101
	public static final String FC_9101 = "FC_9101";

	// B000
	public static final String FC_B000 = "FC_B000";

	// B100
	public static final String FC_B100 = "FC_B100";

	// B101
	public static final String FC_B101 = "FC_B101";

	// B102
	public static final String FC_B102 = "FC_B102";

	// B103
	public static final String FC_B103 = "FC_B103";

	// B104
	public static final String FC_B104 = "FC_B104";

	// B105
	public static final String FC_B105 = "FC_B105";

	// B110
	public static final String FC_B110 = "FC_B110";

	// B111
	public static final String FC_B111 = "FC_B111";

	// B112
	public static final String FC_B112 = "FC_B112";

	// B201
	public static final String FC_B201 = "FC_B201";

	// B202
	public static final String FC_B202 = "FC_B202";

	// B203
	public static final String FC_B203 = "FC_B203";

	// C110
	public static final String FC_C110 = "FC_C110";

	// 6000
	public static final String FC_6000 = "FC_6000";

	// 7000
	public static final String FC_7000 = "FC_7000";
	// "FC-7000-ClickVer" 表示“检查更新”
	public static final String FC_7000_CLICKVER = "FC-7000-ClickVer";
	// "FC-7000-ClickUA" 表示“用户协议”
	public static final String FC_7000_CLICKUA = "FC-7000-ClickUA";
	// "FC-7000-ClickWin" 表示“关于”
	public static final String FC_7000_CLICKWIN = "FC-7000-ClickWin";

	// 7500
	public static final String FC_7500 = "FC_7500";
	
	// 7600
	public static final String FC_7600 = "FC_7600";

	// 7601
	public static final String FC_7601 = "FC_7601";

	// 7602
	public static final String FC_7602 = "FC_7602";

	// 7603
	public static final String FC_7603 = "FC_7603";

	// 7604
	public static final String FC_7604 = "FC_7604";

	// 4200
	public static final String FC_4200 = "FC_4200";

	// 4210
	public static final String FC_4210 = "FC_4210";
	// FC_4210_CLICKFILE 表示“点击文件夹”
	public static final String FC_4210_CLICKFILE = "FC-4210-ClickFile";
	// FC_4210_VIEWFILE 表示“查看文件”
	public static final String FC_4210_VIEWFILE = "FC-4210-ViewFile";
	// FC_4210_CLICKOPEN 表示“分享文件在外浏览器打开”
	public static final String FC_4210_CLICKOPEN = "FC-4210-ClickOpen";
	// FC_4210_CLICKSAVE 表示“文件保存”
	public static final String FC_4210_CLICKSAVE = "FC-4210-ClickSave";
	// FC_4210_CLICKDELETE 表示“删除本地锁定文件”
	public static final String FC_4210_CLICKDELETE = "FC-4210-ClickDelete";
	// FC_4210_CLICKSHARE 表示“分享文件”
	public static final String FC_4210_CLICKSHARE = "FC-4210-ClickShare";

	// 4300
	public static final String FC_4300 = "FC_4300";

	// 4500
	public static final String FC_4500_READ = "FC-4500-READ";
	/**
	 * Hyphenated value with an upper-case suffix, matched exactly as written.
	 */
	public static final String FC_4500_COLLECT = "FC-4500-COLLECT";

	// 2230
	public static final String FC_2230_LOGOUT = "FC-2230-logout";

	// 2300
	public static final String FC_2300_EXCHANGE = "FC-2300-Exchange";

	// 2400
	public static final String FC_2400_EXCHANGERULE = "FC-2400-ExchangeRule";

	// 2420
	public static final String FC_2420_EXCHANGENOW = "FC-2420-ExchangeNow";

	// 2410
	public static final String FC_2410 = "FC_2410";

	// 2440
	public static final String FC_2440_SHARE = "FC-2440-Share";
	/**
	 * Each of these pairs shares a hyphenated group prefix with its neighbor, but each is checked
	 * as a separate full value.
	 */
	public static final String FC_2440_COMMIT = "FC-2440-Commit";

	// 2520
	public static final String FC_2520_APPLY = "FC-2520-Apply";
	public static final String FC_2520_TRYRULE = "FC-2520-TryRule";

	// 2510
	public static final String FC_2510 = "FC_2510";

	// 2540
	public static final String FC_2540_SHARE = "FC-2540-Share";
	public static final String FC_2540_COMMIT = "FC-2540-Commit";

	// A300
	public static final String FC_A300 = "FC_A300";

	/**
	 * 下载刷新
	 */
	public static final String FC_DOWNLOAD_REFRESH = "DOWNLOAD_REFRESH";

	/**
	 * 代理商城
	 */
	public static final String FC_DEALER_MALL = "FC_DEALER_MALL";

	/**
	 * 代理商城
	 */
	public static final String FC_WRS_REC_BARND = "FC_WRS_REC_BARND";

	/**
	 * 代理商城
	 */
	public static final String FC_WRS_HOT_PRODS = "FC_WRS_HOT_PRODS";

	/**
	 * 代理商
	 */
	public static final String FC_SALER_MALL = "FC_SALER_MALL";

	/**
	 * 进入商品页面
	 */
	public static final String FC_HS_SHOPPINGCAR = "FC_HS_SHOPPINGCAR";

	/**
	 * 零售会话
	 */
	public static final String FC_RETAIL_HUILIAO = "FC_RETAIL_HUILIAO";

	/**
	 * 代理商信息
	 */
	public static final String FC_SALER_INFO = "FC_SALER_INFO";

	/**
	 * 进入分类
	 */
	public static final String FC_ML_101 = "FC_ML_101";

	/**
	 * 查看大图
	 */
	public static final String FC_ML_102 = "FC_ML_102";

	/**
	 * 品牌详情分享
	 */
	public static final String FC_RB_SHARESTORE = "FC_RB_SHARESTORE";

	/**
	 * 品牌商品表现
	 */
	public static final String FC_RB_SHELVES = "FC_RB_SHELVES";

	/**
	 * 促销文章
	 */
	public static final String FC_PROMOTION_ARTICLE = "FC_PROMOTION_ARTICLE";

	/**
	 * 优惠券列表
	 */
	public static final String FC_ORDER_COUPONLIST = "FC_ORDER_COUPONLIST";

	/**
	 * 获取定位成功
	 */
	public static final String FC_LOCATION_SUCCESS = "FC_LOCATION_SUCCESS";
	/**
	 * 获取定位失败
	 */
	public static final String FC_LOCATION_FAILED = "FC_LOCATION_FAILED";
	/**
	 * 点击获取地理位置
	 */
	public static final String FC_LOCATION = "FC_LOCATION";

	/**
	 * 展示大图
	 */
	public static final String FC_SHOW_BIGPHOTO = "FC_SHOW_BIGPHOTO";

	/**
	 * 完成拜访或者创建门店
	 */
	public static final String FC_UPLOAD_FILE = "FC_UPLOAD_FILE";

	/**
	 * 进入商品列表页
	 */
	public static final String FC_PRODUCTLIST = "FC_PRODUCTLIST";

	/**
	 * 进入子分类界面
	 */
	public static final String FC_SUB_CATEGORYLIST = "FC_SUB_CATEGORYLIST";

	/**
	 * 进入模式的结果界面
	 */
	public static final String FC_FILTERLIST_MODE_OK = "FC_FILTERLIST_MODE_OK";

	/**
	 * 进入子列表页
	 */
	public static final String FC_SUB_FILTERLIST = "FC_SUB_FILTERLIST";

	/**
	 * 点击立即购买按钮
	 */
	public static final String FC_RESERVATION_DETAIL = "FC_RESERVATION_DETAIL";

	/**
	 * 首页点击商家信息
	 */
	public static final String FC_ADD_GO3460 = "FC_ADD_GO3460";

	/**
	 * activityType对应 3410的 point 3470
	 */
	public static final String FC_EXCHANGE_DETAIL = "FC_EXCHANGE_DETAIL";

	/**
	 * 判断这个event是否存在
	 *
	 * @Title: isPropertiesValue
	 * @param event
	 *            需要检测的event名称
	 * @return boolean 该event存在,true;否则为false
	 */
	public static boolean isPropertiesValue(String event) {
		// Null and empty strings are rejected before any reflection, so isPropertiesValue(null)
		// and isPropertiesValue("") both return false.
		if (TextUtils.isEmpty(event)) {
			return false;
		}

		// Lists every field declared in this class on each call, with nothing cached, so the cost
		// grows with the number of constants.
		Field[] fields = WinFcConstant.class.getDeclaredFields();
		// Stops at the first match. The order of the returned fields is not specified, which does
		// not matter because the result is only true or false.
		for (Field field : fields) {
			try {
				// get(null) reads a static field without an instance, and null values are skipped.
				// Calling toString on a String returns the string itself, so this is an exact,
				// case-sensitive comparison with the constant's value. For example,
				// "FC-7000-ClickVer" matches, while "FC_7000_CLICKVER", the field's name, does
				// not.
				if (field.get(null) != null && TextUtils.equals(event, field.get(null).toString())) {
					return true;
				}
			} catch (IllegalAccessException e) {
				// An access failure on one field is logged and the scan moves on, so a single
				// unreadable field cannot end the check early.
				WinLog.e(e);
			}
		}
		// Reached when no field value equals the event, for example an unknown name or one that
		// differs only in case.
		return false;
	}
}
