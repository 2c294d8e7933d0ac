/*
 * Looks up a debug fragment class once, when this class loads, and hands it out. The getter
 * returns null if that lookup failed; the failure is only logged.
 */
package zct.hsgd.component.libadapter.windebug;

import zct.hsgd.winbase.winlog.WinLog;

public class WinDebugHelper {

    private static Class<?> debugCatalogActivity;

    static {
        try {
            debugCatalogActivity = Class.forName("zct.hsgd.wincrm.frame.debug.DebugCatalogFragment");
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }

    }
    public static Class<?> getDebugCatalogFragment(){
        return debugCatalogActivity;
    }
}
