/*
 * Resolves a web action name to a local BaseWebAction by reflection, first under a name prefixed
 * with the app's group_name string resource, then under the plain package name.
 */
package zct.hsgd.component.libadapter.winwebaction;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import zct.hsgd.winbase.utils.UtilsResource;
import zct.hsgd.winbase.winlog.WinLog;

public class WinWebActionHelper {
    private static final String WINACTIONPACKAGE = "zct.hsgd.winwebaction.webaction";

    /**
     * 获取fapi对应的本地实现类
     *
     * @param usePackageName 是否需要包名前缀
     */
    private static BaseWebAction getLocalFCClass(Context context, boolean usePackageName, String className) {
        // For className Pay this gives zct.hsgd.winwebaction.webaction.Pay; a non-empty group
        // value g turns it into g.zct.hsgd.winwebaction.webaction.Pay.
        String strActionName = WINACTIONPACKAGE + "." + className;
        if (usePackageName) {
            int id = UtilsResource.getStringResIdByName("group_name");
            // Resource id 0 means no group_name resource was found, so the unprefixed name is
            // kept.
            if (id != 0) {
                String gp = context.getString(id);
                if (!TextUtils.isEmpty(gp)) {
                    strActionName = gp + ".zct.hsgd.winwebaction.webaction." + className;
                }
            }
        }
        try {
            Class actionClass = Class.forName(strActionName);
            // Needs an accessible no-argument constructor; lookup or creation failures are logged
            // and return null.
            return (BaseWebAction) actionClass.newInstance();
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
            return null;
        } catch (InstantiationException e) {
            WinLog.e(e);
            return null;
        } catch (IllegalAccessException e) {
            WinLog.e(e);
            return null;
        }
    }

    /**
     * 获取fapi对应的本地实现类的对象
     */
    public static BaseWebAction newInstanceWebAction(Activity activity, String className) {
        BaseWebAction obj = getLocalFCClass(activity, true, className);
        if (obj == null) {
            // Retries with the unprefixed name only when the prefixed lookup gave null.
            obj = getLocalFCClass(activity, false, className);
            if (obj == null)
                return null;
        }
        return obj;
    }
}
