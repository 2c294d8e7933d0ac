/*
 * Turns a resource name into its integer id by asking the application's Resources for that name
 * under a given type in the app's own package. Every public method goes through getIdByName with a
 * fixed or caller-given type, and 0 comes back when nothing matches.
 */
package zct.hsgd.winbase.utils;

import android.content.Context;
import android.text.TextUtils;

import zct.hsgd.winbase.WinBase;

/**
 * 按名字查资源 id（Resources.getIdentifier，包名取应用自身的包名），找不到时返回 0。
 * 供不能直接引用 R 的基础库代码使用。
 */
public class UtilsResource {

    private static int getIdByName(String name, String type) {
        Context context = WinBase.getApplicationContext();
        // Without an application context there is no Resources or package to search, and an empty
        // name cannot match, so both give 0, the same value getIdentifier returns for a miss.
        if (context == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** R.string.name */
    public static int getStringResIdByName(String name) {
        return getIdByName(name, "string");
    }

    /** R.xml.name */
    public static int getXmlResIdByName(String name) {
        return getIdByName(name, "xml");
    }

    /** R.array.name */
    public static int getArrayResIdByName(String name) {
        return getIdByName(name, "array");
    }

    /** R.id.name */
    public static int getViewIdByName(String name) {
        return getIdByName(name, "id");
    }

    /**
     * 按名字和类型（"layout"、"drawable"、"string" 等）查资源 id，找不到时返回 0。
     */
    public static int getResIdByName(String name, String type) {
        return getIdByName(name, type);
    }
}
