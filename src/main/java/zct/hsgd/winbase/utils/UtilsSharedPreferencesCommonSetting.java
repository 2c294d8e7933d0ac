/*
 * Stores app-wide settings as key/value pairs in a single private SharedPreferences file, opened
 * through WinBase's application context on every call. Typed accessors pair a key constant with
 * the generic get/set helpers near the end. Those helpers write with apply(), so later reads in
 * the same process see the new value at once while the disk write happens in the background.
 * Defaults differ by helper and accessor: strings read through getStringValue give null, some
 * direct reads give "", ints give 0, longs give -1, and booleans give false unless a default is
 * passed. The city code has a static fallback that initCityCode must set before the first
 * getCityCode finds nothing stored.
 */
package zct.hsgd.winbase.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import zct.hsgd.winbase.WinBase;

public class UtilsSharedPreferencesCommonSetting {

    /**
     * Private key constants are only reachable through this class's own accessors; the public ones
     * can also be passed from outside to the generic helpers, which then decide the stored type.
     */
    private static final String LAST_TAB_MAIN_ACTIVITY = "last_tab_main_activity";
    private static final String ADVERT_TV_VIDEO_ID = "advert_tv_video_id";
    private static final String ADVERT_TREECODE = "advert_treecode";
    private static final String ENABLE_ADVERT = "ENABLE_ADVERT";
    private static final String NETWORK_DEBUG = "network_debug";
    private final static String DEALERCODE = "dealer_code";
    private static final String LIVEID = "liveId";
    /**
     * 拍照方式
     */
    private static final String TAKE_PHOTO = "take_photo";
    /**
     * 采用win拍照上传的文件HOLD住
     */
    private static final String TAKE_PHOTO_UPLOAD_FILE_SWITCH = "TAKE_PHOTO_UPLOAD_FILE_SWITCH";
    /**
     * Public value strings; nothing in this class compares getTakePhotoType against them.
     */
    public static final String TAKE_PHOTO_TYPE_SYS = "sys";
    public static final String TAKE_PHOTO_TYPE_WIN = "win";
    /**
     * Public keys with no accessor here, so their type and default come from whichever generic
     * helper the caller uses.
     */
    public final static String PACK_HOME_GUIDE = "pack_home_guide";
    public final static String PACK_APP_GUIDE = "pack_app_guide";
    public final static String PACK_PAGE_GUIDE = "page_guide";
    public final static String PACK_COMMON_GUIDE = "pack_common_guide";
    public final static String PACK_HOME_COUPON = "pack_home_coupon";

    public final static String STARTPAGE_AD = "startpage_ad";
    public static final String TAKE_PHOTO_TOAST = "toast";

    public static final String APP_SIGNUP_DAYLY = "APP_SIGNUP_DAYLY";
    public static final String SHOW_PACKAGE_WARN = "show_package_warn";


    private static final String TAKE_PHOTO_SWITCH = "take_photo_swithcer";

    private static final String TAKE_PHOTO_UPLOAD = "take_photo_upload";

    public final static String LOG_ENABLE = "log_enable";

    public final static String LOG_INFO = "log_info";
    public final static String LOG_VIEW_ENABLE = "log_view_enable";


    private static final String TAKE_PHOTO_UPLOAD_SWITCH = "take_photo_upload_swithcer";

    public static final String FIRST_REGISTER_LOGIN = "first_register_login";

    public static final String RECOMMENDATION = "recommendation";

    /**
     * 采用camera1.prarm 调整设置相关style
     */
    private static final String TAKE_PHOTO_CAMERA1SETROOM_SWITCH = "TAKE_PHOTO_CAMERA1SETROOM_SWITCH";

    private static final String TAKE_PHOTO_CAMERA_JIANRONG = "TAKE_PHOTO_CAMERA_JIANRONG";

    /**
     * 是否启用兼容模式
     */
    private static final String TAKE_PHOTO_CAMERA2CONTROL_SWITCH = "take_photo_camera2control_swithcer";

    /**
     * 隐私政策
     */
    public static final String AGREE_AGREEMENT = "agree_agreement";

    public static final String APP_UIJSON = "app_ui_json";
    public static final String APP_UIJSON_CREATE_TIME = "app_ui_json_createtime";
    public static final String APP_UIJSON_NEED_RESET = "app_ui_json_need_reset";




    /**
     * 是否启用HttpClient
     */
    private static final String USE_HTTPCLIENT = "use_httpclient";

    public final static String BLUETOOTH_PRINT_EXTRA = "bluetooth_print_extra";
    public final static String BLUETOOTH_PRINT_TYPE_ORDER = "bluetooth_print_type_order";

    public final static String SWITCH_GRAY = "switch_gray";
    public final static String SWITCH_EVENT = "switch_event";

    public static final String CUR_VERSION = "json_cached";

    public static final String CUR_VERSION_UPDATED_TIME = "json_cached_time";

    /**
     * Name of the one preference file every method opens; changing it leaves all previously saved
     * values in the old file, unread.
     */
    private final static String CRM_COMMOM_SETTING = "crm_common_setting";
    public final static String SHARE_PREFERENCE_MAPLIST = "maplist";
    /**
     * Not a key despite its initial text: a mutable fallback city code, replaced by initCityCode
     * and kept only in memory. If initCityCode never runs, getCityCode stores and returns
     * "src_name" itself.
     */
    private static String SRC_NAME = "src_name";

    public final static String FLUTTER = "Flutter";

    public final static String OPERATE_USER_STATE = "operate_User_state";

    public final static String CRM_IF_ACITIVATE = "crm_if_acitivate";


    public final static String Location898lat = "Location898lat";
    public final static String Location898long = "Location898long";
    public final static String Location898time = "Location898time";

    public final static String DEVICE_DID = "device_did";


    private static final String CITYCODE = "citycode";


    /**
     * 默认蓝牙设备name、address
     */
    private static final String BLUETOOTH_DEVICE_NAME = "bluetooth_device_name";
    private static final String BLUETOOTH_DEVICE_ADDRESS = "bluetooth_device_address";

    /**
     * Clears the accumulated log so that appendLogInfo starts again from an empty string.
     */
    public static void initLogInfo() {
        setStringValue(LOG_INFO, "");
    }

    /**
     * Read, concatenate and write back: stored "a" plus msg "b" becomes "a : b"; starting from
     * empty, msg "b" gives " : b".
     */
    public static void appendLogInfo(String msg) {
        SharedPreferences preferences = WinBase.getApplicationContext().getSharedPreferences(
                CRM_COMMOM_SETTING, Context.MODE_PRIVATE);

        // Reads with a "" default rather than through getStringValue, whose null default would
        // concatenate into "null : msg".
        String log = preferences.getString(LOG_INFO, "");

        log = log + " : " + msg;

        setStringValue(LOG_INFO, log);
    }

    /**
     * Returns "" when unset, unlike the accessors built on getStringValue, which return null.
     */
    public static String getAdvertTvVideoId() {
        SharedPreferences preferences = WinBase.getApplicationContext().getSharedPreferences(
                CRM_COMMOM_SETTING, Context.MODE_PRIVATE);
        return preferences.getString(ADVERT_TV_VIDEO_ID, "");

    }

    public static void setAdvertTvVideoId(String videoId) {
        setStringValue(ADVERT_TV_VIDEO_ID, videoId);
    }

    public static void setAdvertTreecode(String treecode) {
        setStringValue(ADVERT_TREECODE, treecode);
    }

    /**
     * 设置liveId
     */
    public static void setLiveIdFromUrlScheme(String liveId) {
        setStringValue(LIVEID, liveId);
    }

    /**
     * Null when no live id has been stored.
     */
    public static String getLiveIdFromUrlScheme() {

        return getStringValue(LIVEID);
    }

    /**
     * 设置经销商
     */
    public static void setDealerCodeFromUrlScheme(String dealerCode) {
        setStringValue(DEALERCODE, dealerCode);
    }

    public static String getDealerCodeFromUrlScheme() {

        return getStringValue(DEALERCODE);
    }

    /**
     * Also defaults to "", not null.
     */
    public static String getAdvertTreeCode() {
        SharedPreferences preferences = WinBase.getApplicationContext().getSharedPreferences(
                CRM_COMMOM_SETTING, Context.MODE_PRIVATE);
        return preferences.getString(ADVERT_TREECODE, "");
    }

    /**
     * Defaults to tab index 0 when nothing has been saved.
     */
    public static int getMainActivityCurrentTabIndex() {
        return WinBase.getApplicationContext().getSharedPreferences(CRM_COMMOM_SETTING, Context.MODE_PRIVATE)
                .getInt(LAST_TAB_MAIN_ACTIVITY, 0);
    }

    public static void setMainActivityCurrentTabIndex(int index) {
        setIntValue(LAST_TAB_MAIN_ACTIVITY, index);
    }

    /**
     * Adverts are off until enableAdvert(true) is called.
     */
    public static boolean isAdvertEnabled() {
        return WinBase.getApplicationContext().getSharedPreferences(CRM_COMMOM_SETTING, Context.MODE_PRIVATE)
                .getBoolean(ENABLE_ADVERT, false);
    }

    public static void enableAdvert(boolean enable) {
        setBooleanValue(ENABLE_ADVERT, enable);
    }

    public static void setLogEnable(boolean value) {
        setBooleanValue(LOG_ENABLE, value);
    }

    public static boolean getLogEnable() {
        return WinBase.getApplicationContext().getSharedPreferences(CRM_COMMOM_SETTING, Context.MODE_PRIVATE)
                .getBoolean(LOG_ENABLE, false);
    }

    public static void setLogViewEnable(boolean value) {
        setBooleanValue(LOG_VIEW_ENABLE, value);
    }

    public static boolean getLogViewEnable() {
        return WinBase.getApplicationContext().getSharedPreferences(CRM_COMMOM_SETTING, Context.MODE_PRIVATE)
                .getBoolean(LOG_VIEW_ENABLE, false);
    }

    public static String getTakePhotoType() {
        return getStringValue(TAKE_PHOTO);
    }

    public static void setTakePhotoType(String type) {
        setStringValue(TAKE_PHOTO, type);
    }

    public static void setTakePhotoToast(boolean value) {
        setBooleanValue(TAKE_PHOTO_TOAST, value);
    }

    public static boolean showTakePhotoToast() {
        return getBooleanValue(TAKE_PHOTO_TOAST,false);
    }

    public static void setTakePhotoSwither(boolean takePhotoSwither) {
        setBooleanValue(TAKE_PHOTO_SWITCH, takePhotoSwither);
    }

    /**
     * The capture switch defaults to true, while the upload switch read by
     * getTakePhotoUploadSwither defaults to false.
     */
    public static boolean getTakePhotoSwither() {
        return getBooleanValue(TAKE_PHOTO_SWITCH, true);
    }

    public static void setTakePhotoUploadSwither(boolean takePhotoSwither) {
        setBooleanValue(TAKE_PHOTO_UPLOAD_SWITCH, takePhotoSwither);
    }

    public static void setTakePhotoUploadByFile(boolean value) {
        setBooleanValue(TAKE_PHOTO_UPLOAD_FILE_SWITCH, value);
    }

    public static boolean getTakePhotoUploadByFile() {
        return getBooleanValue(TAKE_PHOTO_UPLOAD_FILE_SWITCH, false);
    }

    public static boolean getTakePhotoUploadSwither() {
        return getBooleanValue(TAKE_PHOTO_UPLOAD_SWITCH, false);
    }

    /**
     * Writes the TAKE_PHOTO_CAMERA2CONTROL_SWITCH key, the same key isForceCamera1Control reads,
     * so the two form one flag that defaults to false.
     */
    public static void forceCamera1Control(boolean bForce) {
        setBooleanValue(TAKE_PHOTO_CAMERA2CONTROL_SWITCH, bForce);
    }

    public static void setCamera1ControlJianrong(boolean bForce) {
        setBooleanValue(TAKE_PHOTO_CAMERA_JIANRONG, bForce);
    }

    /**
     * This flag defaults to true when it has never been set.
     */
    public static boolean getCamera1ControlJianrong() {
        return getBooleanValue(TAKE_PHOTO_CAMERA_JIANRONG, true);
    }

    public static boolean isForceCamera1Control() {
        return getBooleanValue(TAKE_PHOTO_CAMERA2CONTROL_SWITCH, false);
    }

    public static boolean isForceCamera1SetRoom() {
        return getBooleanValue(TAKE_PHOTO_CAMERA1SETROOM_SWITCH, false);
    }

    public static void forceCamera1SetRoom(boolean bForce) {
        setBooleanValue(TAKE_PHOTO_CAMERA1SETROOM_SWITCH, bForce);
    }

    public static boolean getUseHttpClient() {
        return getBooleanValue(USE_HTTPCLIENT, false);
    }

    public static void setUseHttpClient(boolean bUseHttpClient) {
        setBooleanValue(USE_HTTPCLIENT, bUseHttpClient);
    }

    public static boolean getNetworkDebug() {
        return getBooleanValue(NETWORK_DEBUG, false);
    }

    public static void setNetworkDebug(boolean bNetworkDebug) {
        setBooleanValue(NETWORK_DEBUG, bNetworkDebug);
    }

    /**
     * Sets the in-memory fallback only, without persisting it. It affects getCityCode only while
     * no non-empty city code is stored, and it resets to "src_name" when the process restarts.
     */
    public static void initCityCode(String citycode) {
        SRC_NAME = citycode;
    }

    /**
     * Returns the stored code. If that is null or empty, the fallback is persisted and returned.
     * For example, initCityCode("A1") followed by getCityCode() stores and returns "A1"; a later
     * initCityCode("B2") no longer changes the result, because "A1" is now stored.
     */
    public static String getCityCode() {
        String cityCode = getStringValue(CITYCODE);
        if (TextUtils.isEmpty(cityCode)) {
            setStringValue(CITYCODE, SRC_NAME);
            cityCode = SRC_NAME;
        }
        return cityCode;
    }

    /**
     * An explicitly set code takes precedence over the fallback, except that an empty value makes
     * getCityCode fall back again.
     */
    public static void setCityCode(String cityCode) {
        setStringValue(CITYCODE, cityCode);
    }

    /**
     * apply() updates the in-memory map at once and writes to disk asynchronously, so a failed
     * write is never reported to the caller.
     */
    public static void setBooleanValue(String key, boolean value) {
        SharedPreferences preferences = WinBase.getApplicationContext().getSharedPreferences(
                CRM_COMMOM_SETTING, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Equivalent to getBooleanValue(key, false).
     */
    public static boolean getBooleanValue(String key) {
        SharedPreferences sharedPreferences = WinBase.getApplicationContext().getSharedPreferences(
                CRM_COMMOM_SETTING, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    public static boolean getBooleanValue(String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = WinBase.getApplicationContext().getSharedPreferences(
                CRM_COMMOM_SETTING, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static void setIntValue(String key, int value) {
        SharedPreferences preferences = WinBase.getApplicationContext().getSharedPreferences(
                CRM_COMMOM_SETTING, Context.MODE_PRIVATE);
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * A stored 0 and a missing key both return 0.
     */
    public static int getIntValue(String key) {
        SharedPreferences sharedPreferences = WinBase.getApplicationContext().getSharedPreferences(
                CRM_COMMOM_SETTING, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);
    }

    public static void setStringValue(String key, String value) {
        SharedPreferences preferences = WinBase.getApplicationContext().getSharedPreferences(
                CRM_COMMOM_SETTING, Context.MODE_PRIVATE);
        preferences.edit().putString(key, value).apply();

    }

    /**
     * Returns null for a missing key. As with the other typed getters, reading a key that was
     * written with a different type throws ClassCastException.
     */
    public static String getStringValue(String key) {
        SharedPreferences sharedPreferences = WinBase.getApplicationContext().getSharedPreferences(
                CRM_COMMOM_SETTING, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, null);
    }

    public static void setLongValue(String key, long value) {
        SharedPreferences preferences = WinBase.getApplicationContext().getSharedPreferences(
                CRM_COMMOM_SETTING, Context.MODE_PRIVATE);
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Returns -1 for a missing key, so a stored -1 and an absent value look the same.
     */
    public static long getLongValue(String key) {
        SharedPreferences sharedPreferences = WinBase.getApplicationContext().getSharedPreferences(
                CRM_COMMOM_SETTING, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, -1);
    }

    /**
     * Name and address are written in two separate edits, not one transaction.
     */
    public static void setDefaultBluetoothDevice(String name, String mac) {
        setStringValue(BLUETOOTH_DEVICE_NAME, name);
        setStringValue(BLUETOOTH_DEVICE_ADDRESS, mac);
    }

    public static String getDefaultBluethoothDeviceAddress() {
        return getStringValue(BLUETOOTH_DEVICE_ADDRESS);
    }

    public static String getDefaultBluetoothDeviceName() {
        return getStringValue(BLUETOOTH_DEVICE_NAME);
    }

    public static String getAppUIJsonCreateTime() {
        return getStringValue(APP_UIJSON_CREATE_TIME);
    }

    public static void setAppUijsonCreateTime(String time) {
        setStringValue(APP_UIJSON_CREATE_TIME, time);
    }

    public static String getAppUijson() {
        return getStringValue(APP_UIJSON);
    }

    public static void setAppUijson(String str) {
        setStringValue(APP_UIJSON, str);
    }

    /**
     * Returns the raw stored string, or null if it was never set, rather than a boolean.
     */
    public static String needReset() {
        return getStringValue(APP_UIJSON_NEED_RESET);
    }

    public static void setNeedReset(String value) {
        setStringValue(APP_UIJSON_NEED_RESET, value);
    }
}
