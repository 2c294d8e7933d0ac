/*
 * Looks up one key in a .properties file bundled in assets, loading the file through the
 * application context on every call with no caching, and returns the value with surrounding
 * whitespace trimmed.
 */
package zct.hsgd.winbase.utils;

import android.text.TextUtils;

import java.io.InputStream;
import java.util.Properties;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 功能描述： 管理assets的property
 * <p>
 *
 */
public class UtilsAssetsProperties {
    private static final String TAG = "UtilsAssetsProperties";

    /**
     * 获取Assets目录下property文件的值
     *
     * @param sourcefile Assets目录下的property文件
     * @param key        key
     */
    public static String getParameter(String sourcefile, String key) {
        // A blank file name or key yields "" without touching assets.
        if (TextUtils.isEmpty(sourcefile) || TextUtils.isEmpty(key)) {
            return "";
        }

        String strValue;

        InputStream in = null;
        Properties props = new Properties();

        try {
            in = WinBase.getApplicationContext().getAssets().open(sourcefile);
            props.load(in);

            // An absent key gives null here, while a missing or unreadable file is logged and
            // gives "".
            strValue = props.getProperty(key);
            if (strValue != null) {
                strValue = strValue.trim();
            }

        } catch (Exception e) {
            strValue = "";
            WinLog.e(e);
        } finally {
            UtilsClose.close(in);
        }

        return strValue;
    }

    /**
     * 获取Assets目录下property文件的值
     *
     * @param sourcefile   Assets目录下的property文件
     * @param key          key
     * @param defaultValue value 的默认值
     */
    public static String getParameter(String sourcefile, String key, String defaultValue) {

        if (TextUtils.isEmpty(sourcefile) || TextUtils.isEmpty(key)) {
            return "";
        }

        String strValue;
        InputStream in = null;

        try {
            in = WinBase.getApplicationContext().getAssets().open(sourcefile);
            Properties props = new Properties();
            props.load(in);

            // An absent key returns defaultValue, trimmed as well; a null default stays null.
            strValue = props.getProperty(key, defaultValue);
            if (strValue != null) {
                strValue = strValue.trim();
            }

        } catch (Exception e) {
            strValue = "";
            WinLog.e(e);
        } finally {
            UtilsClose.close(in);
        }

        return strValue;
    }

}
