/*
 * Stores header values in the private "http_header_params" SharedPreferences file and builds
 * request headers from it. Save methods write through an editor with apply, so values reach memory
 * at once and later reads in the same process see them, while the disk write is asynchronous.
 * getHeaders reads just the token and userid keys from that file, skipping empty ones, then adds a
 * fixed Accept-Language and the current group string. getLocalHeaders builds a separate
 * device-based set with its own language rule.
 */
package zct.hsgd.winbase.libadapter.newframe;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsDevice;
import zct.hsgd.winbase.utils.UtilsHardwareInfo;
import zct.hsgd.winbase.winlog.WinLog;

public class NetworkHeaderUtils {
    public static final String GRP_KEY = "grp";
    public static final String PLATFORM_KEY = "platform";
    public static final String IMEI_KEY = "imei";
    public static final String DID_KEY = "did";
    public static final String EMULATOR_KEY = "emulatordid";
    public static final String VERSION_KEY = "version";
    public static final String LANGUAGE_KEY = "Accept-Language";

    public static final String TOKEN_KEY = "token";
    public static final String USER_ID_KEY = "userid";

    private static final String HEADER_PARAMS = "http_header_params";
    /**
     * Only these keys are copied from preferences into request headers; a value saved under any
     * other key is stored but never sent by getHeaders.
     */
    private static String[] mDynamicHeadersKey = new String[]{
            TOKEN_KEY, USER_ID_KEY
    };
    private static final String PLATFORM_VALUE = "Android";
    private static final String LANGUAGE_VALUE = "zh-CN,zh;q=0.8";

    public static final String IMAG_UPLOAD_MULTIPART = "multipart/form-data";

    /**
     * Opens the same file that getHeaderParamsValue and getDynamicHeaders read, so values saved
     * here are what those methods see.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences sp = context.getSharedPreferences(HEADER_PARAMS, Context.MODE_PRIVATE);
        return sp.edit();
    }

    /**
     * 保存软件常用（动态）参数到sharedPreferences
     */
    public static void saveHeaderParams(Context context, String key, String value) {
        // On Android, a null value passed to putString removes the key, so that header disappears
        // from later requests.
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 批量保存参数
     */
    public static void saveHeaderParams(Context context, HashMap<String, String> headers) {
        // A null or empty map returns before an editor is created, so nothing is written.
        if (headers == null || headers.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = getEditor(context);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // One apply after the loop writes every entry as a single batch.
        editor.apply();
    }

    /**
     * 读取Header参数的值
     * @return 返回该key的值
     */
    public static String getHeaderParamsValue(String key, String defaultValue) {
        // Uses the application context rather than a passed one, so callers need no Context of
        // their own.
        SharedPreferences sp = WinBase.getApplication().getSharedPreferences(HEADER_PARAMS, Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    /**
     * 请求头设置
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        // Only the dynamic set is added, so the result holds token and userid when saved and
        // non-empty, plus Accept-Language and grp.
        headers.putAll(getDynamicHeaders());
        // Logs only the key names, never the header values.
        WinLog.t(headers.keySet().toString());

        return headers;
    }

    /**
     * 获取本地常用的参数
     */
    private static Map<? extends String, ? extends String> getLocalHeaders() {
        // Collects group, the fixed platform name, IMEI, a pseudo device id and an emulator id,
        // plus a language tag from the default locale.
        Map<String, String> headers = new HashMap<>();

        headers.put(NetworkHeaderUtils.GRP_KEY, WinBase.getGroupString());
        headers.put(NetworkHeaderUtils.PLATFORM_KEY, PLATFORM_VALUE);
        headers.put(NetworkHeaderUtils.IMEI_KEY, UtilsHardwareInfo.getIMEI(WinBase.getApplicationContext()));
        headers.put(NetworkHeaderUtils.DID_KEY, UtilsDevice.getUniquePsuedoID());
        headers.put(NetworkHeaderUtils.EMULATOR_KEY, UtilsDevice.getEmulatorID());
        // Only a locale whose language is "zh" maps to zh_CN; any other, such as "fr", falls to
        // en_US. This differs from the q-weighted value that getDynamicHeaders sends.
        if (Locale.getDefault().getLanguage().equals("zh")) {
            headers.put(NetworkHeaderUtils.LANGUAGE_KEY, "zh_CN");
        } else {
            headers.put(NetworkHeaderUtils.LANGUAGE_KEY, "en_US");
        }

        return headers;
    }

    /**
     * 获取动态的key，和与之对应的模块常用的参数
     * 模块常用参数的key是固定的，但参数值可能会动态变化
     * @return 返回header的key，value
     */
    private static Map<? extends String, ? extends String> getDynamicHeaders() {
        Map<String, String> headers = new HashMap<>();

        SharedPreferences sp = WinBase.getApplication().getSharedPreferences(HEADER_PARAMS, Context.MODE_PRIVATE);
        for (String key : mDynamicHeadersKey) {
            // A missing key reads as an empty string, which TextUtils.isEmpty skips, so an unsaved
            // token yields no token header at all rather than an empty one.
            String value = sp.getString(key, "");
            if (!TextUtils.isEmpty(value)) {
                headers.put(key, value);
            }
        }
        // These two are set on every call after the preference loop and never depend on saved
        // values.
        headers.put(NetworkHeaderUtils.LANGUAGE_KEY, LANGUAGE_VALUE);
        headers.put(NetworkHeaderUtils.GRP_KEY, WinBase.getGroupString());

        return headers;
    }
}
