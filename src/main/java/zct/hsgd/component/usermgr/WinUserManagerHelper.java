/*
 * Static factory that picks the user-manager and user-info implementations for the running
 * project. Each call builds a new object, so callers share no instance.
 */
package zct.hsgd.component.usermgr;

import android.content.Context;

import zct.hsgd.winbase.Project;

public class WinUserManagerHelper {

    /**
     * The context is not used: both overloads choose only by Project.isBrilarex().
     */
    public static IWinUserManager getUserManager(Context appContext) {
        if (Project.isBrilarex()) {
            return new BrandUserManagerImpl();
        } else {
            return new WinUserManagerImpl();
        }
    }

    public static IWinUserManager getUserManager() {
        if (Project.isBrilarex()) {
            return new BrandUserManagerImpl();
        } else {
            return new WinUserManagerImpl();
        }
    }

    public static IWinUserInfo newUserInfoByJson(Context ctx, String json) {
        return new WinUserInfoImpl(ctx, json);
    }

    public static IBrandUserInfo newBrandUserInfoByJson(Context ctx, String json) {
        return new BrandUserInfoImpl(ctx, json);
    }


    /**
     * Callers get null outside the Winretailzctsaler project and must check for it.
     */
    public static IWinretailRbUserManager getRbUserManager() {
        if (Project.isWinretailzctsaler()) {
            return new WinRetailRbUserManager();
        }
        return null;
    }


    /**
     * Always returns null, which sends the express branches in WinUserInfoImpl to their JSON
     * fallbacks.
     */
    public static IWinExpressUserInfo getExpressUserInfo() {
      return null;
    }

    public static IWinExpressUserManager getExpressUserManager() {
        return null;
    }
}
