/*
 * Wraps one private SharedPreferences file, named at construction, with typed reads that take
 * caller defaults and with writes and deletes. Every write uses apply(), so the change shows up in
 * memory at once and is saved to disk in the background. The returned true therefore means only
 * that the edit was queued. getSharePreferenceDir is static and builds the preferences folder path
 * from the package name alone.
 */
package zct.hsgd.winbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class UtilsSharedPreferences {

    private SharedPreferences mSharedPreferences;

    public UtilsSharedPreferences(Context appContext, String spName) {
        // Callers that open the same name in one process share the same underlying preferences.
        mSharedPreferences = appContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * If a value of another type is stored under the key, the getter throws ClassCastException
     * instead of returning the default.
     */
    public boolean getBooleanValue(String key, boolean defaultTag) {
        return mSharedPreferences.getBoolean(key, defaultTag);
    }

    public int getIntValue(String key, int defaultValue) {
        return mSharedPreferences.getInt(key, defaultValue);
    }

    public String getStringValue(String key, String defaultValue) {
        return mSharedPreferences.getString(key, defaultValue);
    }

    public long getLongValue(String key, long defaultValue){
        return mSharedPreferences.getLong(key, defaultValue);
    }

    public float getFloatValue(String key, float defaultValue){
        return mSharedPreferences.getFloat(key, defaultValue);
    }

    /**
     * Returns true right away; a failure during the background save is not reported here.
     */
    public boolean writeStringValue(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
        return true;
    }

    public boolean writeFloatValue(String key, float value) {
        mSharedPreferences.edit().putFloat(key, value).apply();
        return true;
    }

    public boolean writeLongValue(String key, long value){
        mSharedPreferences.edit().putLong(key, value).apply();
        return true;
    }

    public boolean writeIntValue(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
        return true;
    }

    public Map<?, ?> getAll(){
        return mSharedPreferences.getAll();
    }

    public boolean contains(String key) {
        return mSharedPreferences.contains(key);
    }

    /**
     * Removing a key that is absent changes nothing but still returns true.
     */
    public boolean delete(String key) {
        mSharedPreferences.edit().remove(key).apply();
        return true;
    }

    public boolean writeBooleanValue(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
        return true;
    }

    /**
     * Builds the path from the package name only, so package "x.y" gives
     * "/data/data/x.y/shared_prefs".
     */
    public static String getSharePreferenceDir(Context context){
        String packageName = context.getPackageName();
        return "/data/data/" + packageName + "/shared_prefs";
    }
}
