/*
 * Resolves an FC code from a resource to a class by reflection and runs it. execute first tries a
 * class name prefixed with the "pkg_header" string resource, then the unprefixed name. Each lookup
 * creates the object with its no-arg constructor and returns null on a lookup failure, so a
 * missing class makes execute return false.
 */
package zct.hsgd.component.libadapter.winlocalfc;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.utils.UtilsResource;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 请在各自工程src目录下创建包zct.hsgd.wincrm.frame.localfc，放置自定义的FC功能集实现。
 */
public class WinLocalFCHelper {

    /**
     * Implementations need a no-arg constructor reachable by newInstance; execute returns this
     * method's result unchanged.
     */
    public static interface ILocalFCExecutor {
        boolean execute(Activity activity, ResourceObject resource);
    }

    private static final String WINLOCALFC = "zct.hsgd.wincrm.frame.localfc";

    private static ILocalFCExecutor getLocalFCClass(Context context, boolean isPkgHeader, String fcCode) {
        // Example: fcCode "X" gives "zct.hsgd.wincrm.frame.localfc.X"; with pkg_header "a.b" it
        // becomes "a.b.zct.hsgd.wincrm.frame.localfc.X".
        String className = WINLOCALFC + "." + fcCode;
        if (isPkgHeader) {
            int resId = UtilsResource.getStringResIdByName("pkg_header");
            // A zero id means the resource does not exist, so the unprefixed name is kept.
            if (resId != 0) {
                String pkg = context.getString(resId);
                if (!TextUtils.isEmpty(pkg)) {
                    className = pkg + "." + WINLOCALFC + "." + fcCode;
                }
            }
        }
        try {
            return (ILocalFCExecutor) Class.forName(className).newInstance();
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (InstantiationException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
        return null;
    }

    public static boolean execute(Activity activity, ResourceObject resource) {
        try {
            String fcCode = resource.getFCCode();
            ILocalFCExecutor executor = getLocalFCClass(activity, true, fcCode);
            if (null == executor) {
                executor = getLocalFCClass(activity, false, fcCode);
            }
            if (null == executor) {
                return false;
            }
            return executor.execute(activity, resource);
        } catch (IllegalArgumentException e) {
            WinLog.e(e);
            return false;
        }
    }

}
