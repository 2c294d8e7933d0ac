/*
 * Collects typed route parameters in one string-keyed map and hands them over wrapped in a second
 * map. Builder owns a single ARouterParams, and each setter stores its argument in that instance's
 * mData under a fixed key such as "_int_p1", or under any key through appendParams. build then
 * wraps the instance under "arouterParams". The receiver takes the instance back out and calls the
 * getter for the same key, which casts the value. Setter and getter must agree on both key and
 * type, because the getters do no checks of their own.
 */
package zct.hsgd.winbase.constant;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * ARouterParams
 * 路由携带参数类
 *
 */

public class ARouterParams {

    /**
     * Shared store for every parameter: Builder writes to it directly and the getters only read
     * it. Keys are the fixed "_type_pN" strings plus whatever appendParams adds, and a later put
     * on the same key replaces the earlier value.
     */
    protected HashMap<String, Object> mData = new HashMap<>();

    /**
     * Private, so instances come only from Builder, which can still reach mData through its own
     * private field.
     */
    private ARouterParams() {

    }

    /**
     * Primitive getters unbox the stored object. If the key was never set, or was set to null, get
     * returns null and unboxing throws NullPointerException. For example, after
     * setBooleanParam1(true) this returns true, but on a fresh builder it throws.
     */
    public boolean getBooleanParam1() { return (boolean) mData.get("_boolean_p1"); }

    public boolean getBooleanParam2() { return (boolean) mData.get("_boolean_p2"); }

    public boolean getBooleanParam3() { return (boolean) mData.get("_boolean_p3"); }

    public boolean getBooleanParam4() { return (boolean) mData.get("_boolean_p4"); }

    /**
     * The cast goes through Byte, so the value must have been stored as a byte. An Integer put
     * under "_byte_p1" with appendParams throws ClassCastException instead of being narrowed.
     */
    public byte getByteParam1() { return (byte) mData.get("_byte_p1"); }

    public byte getByteParam2() { return (byte) mData.get("_byte_p2"); }

    public short getShortParam1() { return (short) mData.get("_short_p1"); }

    public short getShortParam2() { return (short) mData.get("_short_p2"); }

    /**
     * Same rule for long: setLongParam1 boxes to Long, but appendParams("_long_p1", 5) stores an
     * Integer, and this cast then throws ClassCastException.
     */
    public long getLongParam1() { return (long) mData.get("_long_p1"); }

    public long getLongParam2() { return (long) mData.get("_long_p2"); }

    /**
     * Reads a Character, so an int code stored under this key fails the cast instead of
     * converting.
     */
    public char getCharParam1() { return (char) mData.get("_char_p1"); }

    public char getCharParam2() { return (char) mData.get("_char_p2"); }

    /**
     * Reference getters cast without unboxing, so an unset key or a stored null gives null here. A
     * non-String value under the key still throws ClassCastException.
     */
    public String getStringParam1() { return (String) mData.get("_string_p1"); }

    public String getStringParam2() { return (String) mData.get("_string_p2"); }

    public String getStringParam3() { return (String) mData.get("_string_p3"); }

    public String getStringParam4() { return (String) mData.get("_string_p4"); }

    /**
     * setIntParam1(5) boxes to Integer 5 and this returns 5; the key holds whatever the most
     * recent put wrote.
     */
    public int getIntParam1() { return (int) mData.get("_int_p1"); }

    public int getIntParam2() { return (int) mData.get("_int_p2"); }

    public int getIntParam3() { return (int) mData.get("_int_p3"); }

    public int getIntParam4() { return (int) mData.get("_int_p4"); }

    /**
     * Needs a Float: setFloatParam1(1.5f) reads back fine, but a Double put under "_float_p1"
     * fails the cast.
     */
    public float getFloatParam1() { return (float) mData.get("_float_p1"); }

    public float getFloatParam2() { return (float) mData.get("_float_p2"); }

    public float getFloatParam3() { return (float) mData.get("_float_p3"); }

    public float getFloatParam4() { return (float) mData.get("_float_p4"); }

    /**
     * Needs a Double; a Float stored under the key is not widened, and the cast throws.
     */
    public double getDoubleParam1() { return (double) mData.get("_double_p1"); }

    public double getDoubleParam2() { return (double) mData.get("_double_p2"); }

    public double getDoubleParam3() { return (double) mData.get("_double_p3"); }

    public double getDoubleParam4() { return (double) mData.get("_double_p4"); }

    /**
     * Returns a raw List, so element types are not checked here, and a wrong element type only
     * shows up when the caller reads it. Returns null if unset.
     */
    public List getListParam1() { return (List) mData.get("_list_p1"); }

    public List getListParam2() { return (List) mData.get("_list_p2"); }

    public Map getMapParam1() { return (Map) mData.get("_map_p1"); }

    public Map getMapParam2() { return (Map) mData.get("_map_p2"); }

    /**
     * Returns the same Activity object the sender stored, not a copy.
     */
    public Activity getActivityParam() { return (Activity) mData.get("_activity_p"); }

    /**
     * Kept under its own key, apart from the activity key, so setting one does not fill the other.
     */
    public Context getContextParam() { return (Context) mData.get("_context_p"); }

    /**
     * Reads any key, including the fixed ones. For example, getAppendParam("_int_p1") returns the
     * boxed Integer set by setIntParam1, and an absent key gives null.
     */
    public Object getAppendParam(String key) { return mData.get(key); }

    /**
     * Custom getters return the raw Object with no cast, so a type mismatch surfaces as
     * ClassCastException only where the caller casts it.
     */
    public Object getCustomParam1() { return mData.get("_custom_p1"); }

    public Object getCustomParam2() { return mData.get("_custom_p2"); }

    public Object getCustomParam3() { return mData.get("_custom_p3"); }

    public Object getCustomParam4() { return mData.get("_custom_p4"); }

    public Object getCustomParam5() { return mData.get("_custom_p5"); }

    /**
     * Fluent builder: each setter returns this so calls can chain, and all of them write into the
     * one instance created with the builder.
     */
    public static class Builder {

        /**
         * Created once per Builder and never reassigned, so build hands out this same object each
         * time, and setters called after build still change it.
         */
        private ARouterParams mParam = new ARouterParams();

        /**
         * 设置自定义参数
         * @param byteParam1
         * @return
         */
        public Builder setByteParam1(byte byteParam1) {
            // Autoboxes the byte to Byte, which is what getByteParam1 casts back. Calling the
            // setter again overwrites the earlier value.
            mParam.mData.put("_byte_p1", byteParam1);
            return this;
        }

        /**
         * 设置自定义参数
         * @param byteParam2
         * @return
         */
        public Builder setByteParam2(byte byteParam2) {
            mParam.mData.put("_byte_p2", byteParam2);
            return this;
        }

        /**
         * 设置自定义参数
         * @param shortParam1
         * @return
         */
        public Builder setShortParam1(short shortParam1) {
            mParam.mData.put("_short_p1", shortParam1);
            return this;
        }

        /**
         * 设置自定义参数
         * @param shortParam2
         * @return
         */
        public Builder setShortParam2(short shortParam2) {
            mParam.mData.put("_short_p2", shortParam2);
            return this;
        }

        /**
         * 设置自定义参数
         * @param charParam1
         * @return
         */
        public Builder setCharParam1(char charParam1) {
            mParam.mData.put("_char_p1", charParam1);
            return this;
        }

        /**
         * 设置自定义参数
         * @param charParam2
         * @return
         */
        public Builder setCharParam2(char charParam2) {
            mParam.mData.put("_char_p2", charParam2);
            return this;
        }

        /**
         * 设置自定义参数
         * @param longParam1
         * @return
         */
        public Builder setLongParam1(long longParam1) {
            // The parameter is a long, so an int argument is widened first: setLongParam1(5)
            // stores Long 5, and getLongParam1 reads it back.
            mParam.mData.put("_long_p1", longParam1);
            return this;
        }

        /**
         * 设置自定义参数
         * @param longParam2
         * @return
         */
        public Builder setLongParam2(long longParam2) {
            mParam.mData.put("_long_p2", longParam2);
            return this;
        }

        /**
         * 设置自定义参数
         * @param stringParam1
         * @return
         */
        public Builder setStringParam1(String stringParam1) {
            // A null string is stored as a null value under the key, and getStringParam1 then
            // returns null just as if the key were unset.
            mParam.mData.put("_string_p1", stringParam1);
            return this;
        }

        /**
         * 设置自定义参数
         * @param stringParam2
         * @return
         */
        public Builder setStringParam2(String stringParam2) {
            mParam.mData.put("_string_p2", stringParam2);
            return this;
        }

        /**
         * 设置自定义参数
         * @param stringParam3
         * @return
         */
        public Builder setStringParam3(String stringParam3) {
            mParam.mData.put("_string_p3", stringParam3);
            return this;
        }

        /**
         * 设置自定义参数
         * @param stringParam4
         * @return
         */
        public Builder setStringParam4(String stringParam4) {
            mParam.mData.put("_string_p4", stringParam4);
            return this;
        }

        /**
         * 设置自定义参数
         * @param intParam1
         * @return
         */
        public Builder setIntParam1(int intParam1) {
            mParam.mData.put("_int_p1", intParam1);
            return this;
        }

        /**
         * 设置自定义参数
         * @param intParam2
         * @return
         */
        public Builder setIntParam2(int intParam2) {
            mParam.mData.put("_int_p2", intParam2);
            return this;
        }

        /**
         * 设置自定义参数
         * @param intParam3
         * @return
         */
        public Builder setIntParam3(int intParam3) {
            mParam.mData.put("_int_p3", intParam3);
            return this;
        }

        /**
         * 设置自定义参数
         * @param intParam4
         * @return
         */
        public Builder setIntParam4(int intParam4) {
            mParam.mData.put("_int_p4", intParam4);
            return this;
        }

        /**
         * 设置自定义参数
         * @param booleanParam1
         * @return
         */
        public Builder setBooleanParam1(boolean booleanParam1) {
            mParam.mData.put("_boolean_p1", booleanParam1);
            return this;
        }

        /**
         * 设置自定义参数
         * @param booleanParam2
         * @return
         */
        public Builder setBooleanParam2(boolean booleanParam2) {
            mParam.mData.put("_boolean_p2", booleanParam2);
            return this;
        }

        /**
         * 设置自定义参数
         * @param booleanParam3
         * @return
         */
        public Builder setBooleanParam3(boolean booleanParam3) {
            mParam.mData.put("_boolean_p3", booleanParam3);
            return this;
        }

        /**
         * 设置自定义参数
         * @param booleanParam4
         * @return
         */
        public Builder setBooleanParam4(boolean booleanParam4) {
            mParam.mData.put("_boolean_p4", booleanParam4);
            return this;
        }

        /**
         * 设置自定义参数
         * @param doubleParam1
         * @return
         */
        public Builder setDoubleParam1(double doubleParam1) {
            mParam.mData.put("_double_p1", doubleParam1);
            return this;
        }

        /**
         * 设置自定义参数
         * @param doubleParam2
         * @return
         */
        public Builder setDoubleParam2(double doubleParam2) {
            mParam.mData.put("_double_p2", doubleParam2);
            return this;
        }

        /**
         * 设置自定义参数
         * @param doubleParam3
         * @return
         */
        public Builder setDoubleParam3(double doubleParam3) {
            mParam.mData.put("_double_p3", doubleParam3);
            return this;
        }

        /**
         * 设置自定义参数
         * @param doubleParam4
         * @return
         */
        public Builder setDoubleParam4(double doubleParam4) {
            mParam.mData.put("_double_p4", doubleParam4);
            return this;
        }

        /**
         * 设置自定义参数
         * @param floatParam1
         * @return
         */
        public Builder setFloatParam1(float floatParam1) {
            // The float is boxed as Float, matching the cast in getFloatParam1. A double literal
            // such as setFloatParam1(1.5) does not compile without an explicit narrowing.
            mParam.mData.put("_float_p1", floatParam1);
            return this;
        }

        /**
         * 设置自定义参数
         * @param floatParam2
         * @return
         */
        public Builder setFloatParam2(float floatParam2) {
            mParam.mData.put("_float_p2", floatParam2);
            return this;
        }

        /**
         * 设置自定义参数
         * @param floatParam3
         * @return
         */
        public Builder setFloatParam3(float floatParam3) {
            mParam.mData.put("_float_p3", floatParam3);
            return this;
        }

        /**
         * 设置自定义参数
         * @param floatParam4
         * @return
         */
        public Builder setFloatParam4(float floatParam4) {
            mParam.mData.put("_float_p4", floatParam4);
            return this;
        }

        /**
         * 设置自定义参数
         * @param listParam1
         * @return
         */
        public Builder setListParam1(List listParam1) {
            // Keeps the caller's list itself, so later changes to that list are seen by whoever
            // calls getListParam1.
            mParam.mData.put("_list_p1", listParam1);
            return this;
        }

        /**
         * 设置自定义参数
         * @param listParam2
         * @return
         */
        public Builder setListParam2(List listParam2) {
            mParam.mData.put("_list_p2", listParam2);
            return this;
        }

        /**
         * 设置自定义参数
         * @param mapParam1
         * @return
         */
        public Builder setMapParam1(Map mapParam1) {
            mParam.mData.put("_map_p1", mapParam1);
            return this;
        }

        /**
         * 设置自定义参数
         * @param mapParam2
         * @return
         */
        public Builder setMapParam2(Map mapParam2) {
            mParam.mData.put("_map_p2", mapParam2);
            return this;
        }

        /**
         * 设置自定义参数
         * @param activityParam
         * @return
         */
        public Builder setActivityParam(Activity activityParam) {
            // The Activity reference stays inside the params for as long as the receiver holds on
            // to the ARouterParams.
            mParam.mData.put("_activity_p", activityParam);
            return this;
        }

        /**
         * 设置自定义参数
         * @param contextParam
         * @return
         */
        public Builder setContextParam(Context contextParam) {
            mParam.mData.put("_context_p", contextParam);
            return this;
        }

        /**
         * 设置自定义参数
         * @param key
         * @param value
         * @return
         */
        public Builder appendParams(String key, Object value) {
            // Accepts any key, so a fixed key can be replaced. For example,
            // appendParams("_int_p1", "x") overwrites the Integer, and getIntParam1 then throws
            // ClassCastException. Values stored here are read back with getAppendParam.
            mParam.mData.put(key, value);
            return this;
        }

        /**
         * 设置自定义参数
         * @param customParam1
         * @return
         */
        public Builder setCustomParam1(Object customParam1) {
            mParam.mData.put("_custom_p1", customParam1);
            return this;
        }

        /**
         * 设置自定义参数
         * @param customParam2
         * @return
         */
        public Builder setCustomParam2(Object customParam2) {
            mParam.mData.put("_custom_p2", customParam2);
            return this;
        }

        /**
         * 设置自定义参数
         * @param customParam3
         * @return
         */
        public Builder setCustomParam3(Object customParam3) {
            mParam.mData.put("_custom_p3", customParam3);
            return this;
        }

        /**
         * 设置自定义参数
         * @param customParam4
         * @return
         */
        public Builder setCustomParam4(Object customParam4) {
            mParam.mData.put("_custom_p4", customParam4);
            return this;
        }

        /**
         * 设置自定义参数
         * @param customParam5
         * @return
         */
        public Builder setCustomParam5(Object customParam5) {
            mParam.mData.put("_custom_p5",customParam5);
            return this;
        }

        /**
         * 构建路由需要携带的参数实例
         * @return
         */
        public HashMap<String, Object> build() {
            // Makes a new outer map on each call, but every such map points at the same mParam, so
            // two build calls share one parameter set.
            HashMap<String, Object> map = new HashMap<>();
            // The receiver must look up this exact key and cast the result to ARouterParams before
            // it can use the getters.
            map.put("arouterParams", mParam);
            return map;
        }
    }
}
