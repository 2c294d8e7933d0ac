/*
 * Gathers keys, status codes and a lookup table for the CRM modules, and runs code when the class
 * loads. Reading a non-final member such as mFcDesp, the WINCRM_CHECK_* codes or PLAYER_VIDEO_ID,
 * or calling getFCDescription, triggers class initialization. That runs the static block, which
 * fills mFcDesp with string resources fetched through WinBase.getApplicationContext(), so an
 * application context must be available by then. The final String and int fields are compile-time
 * constants inlined into callers, and reading them does not load the class.
 */
package zct.hsgd.component;

import java.util.HashMap;

import zct.hsgd.winbase.WinBase;

/**
 * crm主工程可用常量,对crm工程的隔离，部分常量允许被多module访问
 */

public class WinCRMConstant {

    /**
     * 业务组件实体解析用key值
     */
    public final static String WINCRM_ACTION = "action";
    public final static String WINCRM_TREE_CODE = "treecode";
    public final static String WINCRM_FC = "fccode";
    public final static String WINCRM_FV = "fvcode";
    public final static String WINCRM_PFC = "pfc";
    public final static String WINCRM_CACHE = "cache";
    public final static String WINCRM_PTREECODE = "ptreecode";
    public final static String WINCRM_PRELOAD_CORDOVA = "web/version.txt";
    public final static String WINCRM_PRELOAD_JSON = "bizres/json.txt";
    public final static String WINCRM_PRELOAD_VER = "bizres/version.txt";
    public final static String WINCRM_CITED_KEY = "wincrm_cited_key";
    public static final String WINCRM_VIDEO_ID = "videoid";
    public static final String WINCRM_EXTRA_PARAMS = "extra_params";
    public static final String WINCRM_MAIN_TAB_INDEX = "pageIndex";

    /**
     * 场景视频烟墙用参数
     */
    public static final String WINCRM_BUNDLE = "bundledata";
    public static final String WINCRM_DESC = "resdesc";
    public static final String WINCRM_TITLE = "title";

    public static final String WINCRM_LINKAGE_KEY = "linkage_key";//互动视频调用接口linkage值
    public static final String WINCRM_DEBUG_FLAG = "wincrm_debug_flag";//crm build的flavor 是否debug

    /**
     * 烟墙功能用参数
     */
    public static final String WINCOMPONET_PARAM_GUEST = "component_param_guest";
    public static final String WINCOMPONET_PARAM_DESC = "component_param_back";
    public static final String WINCOMPONET_PARAM_URL = "component_param_face";
    /**
     * Same text as Const.COMMON_TREECODE, so both constants name the same entry.
     */
    public static final String WINCRM_COMMON_TREECODE_ID = "commonTreeCode";//强更到应用市场treecode id
    public static final String WINCRM_COMMON_ID = "commonId";//强更比较id
    public static final String WINCRM_COMMON_UPDATE = "commonNeedUpdate";//强更是否有新的应用商品发布

    // 校验结果码
    public static String WINCRM_CHECK_DEFAULT = "999";
    /**
     * These check codes are non-final Strings read at run time, so they must be compared with
     * equals. The result values "999", "100" and "0" are distinct, while ERROR_CODE and
     * NETWORK_CODE hold key-like text instead.
     */
    public static String WINCRM_CHECK_ERROR_CODE = "error_code";
    public static String WINCRM_CHECK_NETWORK_CODE = "network_code";
    public static String WINCRM_CHECK_SIMULATOR = "0";
    public static String WINCRM_CHECK_SUCCESS = "100";

    public static final String SHARE_FILE_NAME = "store_search";// 店面搜索共享preference文件名称
    /**
     * Same text as WINCRM_TREE_CODE above.
     */
    public static final String SHARE_PREFERENCE_TREECODE = "treecode";
    /**
     * The OSS_* kinds run from 0 to 4 without gaps, so any int in that range matches exactly one
     * of them.
     */
    public final static int OSS_SR = 0;
    public final static int OSS_ORDER = 1;
    public final static int OSS_RECRUIT = 2;
    public final static int OSS_LIVE = 3;
    public final static int OSS_INFO_REPORT = 4;
    public static final String DEALER_OPEN_SYSTEM_CAMERA = "DEALER_OPEN_SYSTEM_CAMERA";//经销商打开系统相机
    public static final String DEALER_OPEN_WINCAMERA = "DEALER_OPEN_WINCAMERA";//经销商打开wincrm相机

    // 发布状态
    public final static int PUBLISH_FAIL = -1;
    /**
     * The states run from -1 to 3, and only PUBLISH_FAIL is negative, so state < PUBLISH_SUCCESS
     * holds for failure alone.
     */
    public final static int PUBLISH_SUCCESS = 0;
    public final static int PUBLISH_START = 1;
    public final static int PUBLISH_WAIT = 2;
    public final static int PUBLISH_EXCEPTION = 3;

    /**
     * notifycationi 用
     */
    public static final String REPLACE_TXT_0 = "${name}";
    /**
     * Placeholders are matched literally, so "Hi ${name}".replace(REPLACE_TXT_0, "A") yields "Hi
     * A". replaceAll would need the dollar sign and braces quoted, because they are regex syntax.
     */
    public static final String REPLACE_TXT_1 = "${title}";
    public static final String BUNDLE_PRICE = "bundle_price";
    public static final String BUNDLE_ORDERNO = "bundle_orderno";
    public static final String BUNDLE_PAYTYPE = "bundle_paytype";
    public static final String BUNDLE_PROXIED_VTC = "bundle_proxied_vtc";

    public static final String SHOPPING_CART_ACTION_DEALER = "shopping_cart_action_dealer";//购物车跳转经销商
    public static final String SHOPPING_CART_DEALER_LIST = "shopping_cart_dealer_list";//购物车跳转经销商商品列表参数
    /**
     * Shares the value 1 with Const.REPORT_MSG_REQUEST_CODE.
     */
    public final static int SHOPPING_CART_REQUEST_CODE = 1;

    public static final String ACTIVITY_ID = "activityId";
    public static final String TEAM_ID = "teamId";
    public static final String EXTRA_PAGE_INDEX = "page_index";
    public static final String STATUS_BLUETOOTH_OPEN = "1";
    public static final String ENCRYPT_BIRES_KEY = "01234567890123450123456789012345012345678901234501234567890123450123456789012345012345678901234501234567890123450123456789012345";

    // fc code 与描述的对应关系
    public static HashMap<String, String> mFcDesp = new HashMap<>();

    static {
        // Each description is fetched from resources once, at class load. The map therefore keeps
        // the text of the locale active at that moment, and a later language change does not
        // refresh it.
        mFcDesp.put("FC-2113-Registe", WinBase.getApplicationContext().getString(R.string.FC_2113_Registration));
        mFcDesp.put("FC-2132-ActiveUser", WinBase.getApplicationContext().getString(R.string.FC_2132_ActiveUser));
        mFcDesp.put("FC-2132-Registe", WinBase.getApplicationContext().getString(R.string.FC_2132_Registe));
        mFcDesp.put("FC-2132-ForgetPwd", WinBase.getApplicationContext().getString(R.string.FC_2132_ForgetPwd));
        mFcDesp.put("FC-2132-Login", WinBase.getApplicationContext().getString(R.string.FC_2132_Login));
        mFcDesp.put("FC-2121-GetVerifyCode", WinBase.getApplicationContext().getString(R.string.FC_2121_GetVerifyCode));
        mFcDesp.put("FC-2121-Active", WinBase.getApplicationContext().getString(R.string.FC_2121_Active));
        mFcDesp.put("FC-2142-GetVerifyCode", WinBase.getApplicationContext().getString(R.string.FC_2142_GetVerifyCode));
        mFcDesp.put("FC-2142-Ok", WinBase.getApplicationContext().getString(R.string.FC_2142_GetVerifyCode));
        mFcDesp.put("FC-2160-ResetPwd", WinBase.getApplicationContext().getString(R.string.FC_2160_ResetPwd));
        mFcDesp.put("FC-2200-ResetPwd", WinBase.getApplicationContext().getString(R.string.FC_2200_ResetPwd));
        mFcDesp.put("FC-2200-logout", WinBase.getApplicationContext().getString(R.string.FC_2200_Logout));
        mFcDesp.put("FC-2230-logout", WinBase.getApplicationContext().getString(R.string.FC_2230_Logout));
        // Keys must match exactly: the account flows above use hyphens (FC-2132-Login), while
        // these last three use underscores (FC_X002_SCAN).
        mFcDesp.put("FC_X002_SCAN", WinBase.getApplicationContext().getString(R.string.FC_X002_SCAN));
        mFcDesp.put("FC_X002_QUERY", WinBase.getApplicationContext().getString(R.string.FC_X002_QUERY));
        mFcDesp.put("FC_CHECKIN", WinBase.getApplicationContext().getString(R.string.FC_CHECKIN));
    }

    public static String PLAYER_VIDEO_ID = "videoId";
    /**
     * Same text as Const.USER_CODE.
     */
    public static String USER_CODE = "user_code";
    public static String TOPIC_ID = "topicId";
    public static String MUSIC_ID = "musicId";

    /**
     * A plain HashMap lookup. For example, getFCDescription("FC-2132-Login") returns the
     * FC_2132_Login text. An unknown key, a key with the other separator, or null all return null,
     * so callers must handle a null result.
     */
    public static String getFCDescription(String s) {
        return mFcDesp.get(s);
    }

}
