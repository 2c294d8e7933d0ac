/*
 * Forwards a usage-stats upload request to an optional module through reflection. Its static
 * upload(Context, int) is resolved once at class load, the call is skipped when that lookup
 * failed, and failures are only logged.
 */
package zct.hsgd.component.libadapter.winpkgusagestatus;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.winbase.winlog.WinLog;

public class WinPkgUsageStatusHelper {

    private static Class<?> mClass = null;
    private static Method sUpload = null;

    static {
        try {
            mClass = Class.forName("zct.hsgd.wincrm.winpkgusagestats.UploadPkgUsageStatsHelper");
            if (mClass != null) {
                sUpload = mClass.getMethod("upload", Context.class, int.class);
            }
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        }
    }

    public static void upload(Context context, int from) {
        try {
            if (sUpload != null) {
                // The int is boxed for invoke and unboxed again to match the primitive int
                // parameter that getMethod bound.
                sUpload.invoke(null, context, from);
            }
        } catch (IllegalArgumentException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }
}
