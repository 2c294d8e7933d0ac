/*
 * Loads a plugin class by name once, when this class initialises, and caches its no-argument
 * constructor. getLocationHelper builds a fresh instance on each call. It returns null when the
 * class or constructor wasn't found or construction throws.
 */
package zct.hsgd.component.libadapter.lbs;

import java.lang.reflect.Constructor;

import zct.hsgd.winbase.winlog.WinLog;

/**
* function:地图插件加载的factory
*/

public class LocatePluginHelper {
    private static Class<?> cls;
    private static Constructor constructor;

    /**
     * Fixed name of the plugin class; it must be present and have a public no-argument
     * constructor.
     */
    private static String clsName = "zct.hsgd.component2020.GaodeLocatePlugin";

    public static synchronized ILocatePlugin getLocationHelper(int type){
        if(constructor!=null){
            try {
                return (ILocatePlugin) constructor.newInstance();
            } catch (Exception e) {
                WinLog.e(e);
                return null;
            }
        }else{
            return null;
        }
    }

    public static final int LBS_GAODE=0;

    static {
        // If either lookup fails, the error is logged and constructor stays null, so every later
        // getLocationHelper call returns null.
        try {
            cls = Class.forName(clsName);
            constructor = cls.getConstructor();

        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        }
    }
}
