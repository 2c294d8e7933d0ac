// Stand-in for the NetEase IM SDK (nimlib) NIMClient: set-up of the client and access to its services.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.local.LocalImCloud;
import com.netease.nimlib.local.LocalServices;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * The services work against the stand-in's local cloud (LocalImCloud), since the maker's cloud
 * can't be reached.
 */
public class NIMClient {

    private static Context sContext;
    private static SDKOptions sOptions;

    /** Keeps the context and options without starting anything. */
    public static void config(Context context, LoginInfo info, SDKOptions options) {
        sContext = context == null ? null : context.getApplicationContext();
        sOptions = options == null ? new SDKOptions() : options;
    }

    /** Sets the client up; with a saved login it logs in right away. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        config(context, info, options);
        if (info != null) {
            getService(AuthService.class).login(info);
        }
    }

    public static <T> T getService(Class<T> clazz) {
        return LocalServices.get(clazz);
    }

    /** whether the SDK itself may post status-bar notifications for new messages */
    public static void toggleNotification(boolean on) {
        LocalImCloud.getInstance().setNotificationEnabled(on);
    }
}
