/*
 * Resolves a fragment class by name at call time, with no compile-time reference to it. Returns
 * null, and logs, when the class can't be found.
 */
package zct.hsgd.component.libadapter.wincrm;

import zct.hsgd.winbase.winlog.WinLog;

public class WinCRMHelper {

    /**
     * 返回零售店纠错页面的fragment
     * @return Class<?>
     */
    public static Class<?> getRetailStoreErrorCorrectionFragment() {
        Class<?> clazz = null;
        try {
            clazz = Class.forName("winretailsr.zct.hsgd.wincrm.frame.activity.RetailStoreErrorCorrectionFragment");
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
        return clazz;
    }
}
