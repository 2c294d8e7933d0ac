/*
 * Forwards sharing calls to a class loaded by name at runtime, using reflection so this helper
 * needs no compile-time reference to it. The static initializer resolves that class and its two
 * flag methods once, and each other method looks up a matching static method by signature when
 * called and invokes it with a null receiver. Reflection failures are logged through WinLog and
 * swallowed, so callers never see an exception and the getters return a default value. For a
 * WinStatBaseActivity, four startShare overloads first check permission through UtilsPermission
 * and may defer the share to a permission callback on that activity.
 */
package zct.hsgd.component.libadapter.winshare;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import zct.hsgd.winbase.libadapter.winsharesdk.Image;
import zct.hsgd.winbase.libadapter.winsharesdk.ShareParam;
import zct.hsgd.winbase.libadapter.winsharesdk.WinShareResultListener;
import zct.hsgd.winbase.utils.UtilsPermission;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.IPermissionListener;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * 注意，请勿直接在代码中使用zct.hsgd.winshare下的类（WinShareSDKHelper除外），请务必使用此类！
 */
public class WinShareSDKHelper {
    /**
     * Holds the loaded share class, or null when it cannot be found; every method below checks
     * this field (or one of the two fields after it), so with no class present each call does
     * nothing, getFlag returns false and getPlatform returns an empty string.
     */
    private static Class<?> share = null;
    /**
     * Cached handles for the target's static getFlag() and setFlag(boolean); both stay null if the
     * class is missing, and if getFlag cannot be found the exception skips the next lookup, so
     * sSetFlag stays null too.
     */
    private static Method sGetFlag = null;
    private static Method sSetFlag = null;

    static {
        // Runs once when this helper is first used; only the two lookup exceptions are caught, and
        // each is logged rather than rethrown, so loading the helper does not fail when the share
        // class is absent.
        try {
            share = Class.forName("zct.hsgd.sharedsdk.Share");
            if (share != null) {
                sGetFlag = share.getMethod("getFlag");
                sSetFlag = share.getMethod("setFlag",boolean.class);
            }
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        }
    }

    /**
     * Reads the target's flag through the cached method; defaults to false when the method was not
     * resolved or the call throws.
     */
    public static Boolean getFlag(){
        Object obj;
        Boolean flag = false;
        try {
            if (sGetFlag != null) {
                // A null receiver works because the target method is static; the result is cast to
                // Boolean, so a null returned by the target comes back from this method as null,
                // not false.
                obj = sGetFlag.invoke(null);
                flag = (Boolean) obj;
            }

        } catch (IllegalArgumentException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
        return flag;
    }

    /**
     * Passes the flag to the target's setFlag(boolean); reflection unboxes the Boolean, and a null
     * argument for the primitive parameter raises IllegalArgumentException, which is logged here
     * and not propagated.
     */
    public static void setFlag(Boolean flag){
        try {
            if (sSetFlag != null)
            sSetFlag.invoke(null,flag);
        } catch (IllegalArgumentException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }

    /**
     * Shares plain text; only a WinStatBaseActivity is accepted, because the permission flow needs
     * its setPermissionListener, and any other context is just logged.
     */
    public static void startShare(final Context context, final String sharetxt){
        if(context instanceof WinStatBaseActivity){
            if(UtilsPermission.needPermission(context, 1, 7)){ //需要先申请权限
            WinStatBaseActivity activity=(WinStatBaseActivity)context;
            // The listener is registered before the request is sent on the line after this block,
            // so it is already in place when the result arrives; it replaces whatever listener the
            // activity held before.
            activity.setPermissionListener(new IPermissionListener() {
                @Override
                public void onPermissionGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                    // Only results carrying request code 100 run the share; results for any other
                    // code are ignored by this listener.
                    if(100==requestCode){
                        //【权限申请结果回调】
                        if (UtilsPermission.isSuccessfulGetPermission(requestCode,grantResults)) {//获得权限
                            if (share != null) {
                                try {
                                    // The method is looked up by exact parameter types on every
                                    // call, so the target must declare a static
                                    // startShare(Context, String); if it does not,
                                    // NoSuchMethodException is logged and nothing is shared.
                                    Method method = share.getMethod("startShare", Context.class, String.class);
                                    method.invoke(null, context, sharetxt);
                                } catch (NoSuchMethodException e) {
                                    WinLog.e(e);
                                } catch (IllegalArgumentException e) {
                                    WinLog.e(e);
                                } catch (IllegalAccessException e) {
                                    WinLog.e(e);
                                } catch (InvocationTargetException e) {
                                    WinLog.e(e);
                                }

                            }
                        }else{
                            UtilsPermission.permissionDialog((WinStatBaseActivity)context); //提示权限dialog
                        }
                    }}
            });
            // Starts the permission request with the same arguments used in the needPermission
            // check above; the share itself then happens, if at all, only inside the callback.
            UtilsPermission.requestPermission(activity, 1, 7);

            }else{
                // Permission is already held, so the share runs at once with the same reflective
                // call as in the callback.
                if (share != null) {
                    try {
                        Method method = share.getMethod("startShare", Context.class, String.class);
                        method.invoke(null, context, sharetxt);
                    } catch (NoSuchMethodException e) {
                        WinLog.e(e);
                    } catch (IllegalArgumentException e) {
                        WinLog.e(e);
                    } catch (IllegalAccessException e) {
                        WinLog.e(e);
                    } catch (InvocationTargetException e) {
                        WinLog.e(e);
                    }
                }
            }
        }else{
            // Non-WinStatBaseActivity contexts get no share at all from this overload, only this
            // log line.
            WinLog.e("WinShareSDKHelper this is context not instance of WinStatBaseActivity");
        }
    }

    /**
     * Shares with a ShareParam and reports through the listener; unlike the other
     * permission-checking overloads it also accepts an Activity that is not a WinStatBaseActivity.
     */
    public static void startShare(final Context context, final ShareParam param, final WinShareResultListener listener){
        if(context instanceof WinStatBaseActivity){
            if(UtilsPermission.needPermission(context, 1, 7)){ //需要先申请权限
                WinStatBaseActivity activity=(WinStatBaseActivity)context;
                activity.setPermissionListener(new IPermissionListener() {
                    @Override
                    public void onPermissionGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                        if(100==requestCode){
                            //【权限申请结果回调】
                            if (UtilsPermission.isSuccessfulGetPermission(requestCode,grantResults)) {//获得权限
                                if (share != null) {
                                    try {
                                        // The target must declare startShare(Context, ShareParam,
                                        // WinShareResultListener); the captured context, param and
                                        // listener are those passed to the outer call.
                                        Method method = share.getMethod("startShare", Context.class, ShareParam.class, WinShareResultListener.class);
                                        method.invoke(null, context, param, listener);
                                    } catch (NoSuchMethodException e) {
                                        WinLog.e(e);
                                    } catch (IllegalArgumentException e) {
                                        WinLog.e(e);
                                    } catch (IllegalAccessException e) {
                                        WinLog.e(e);
                                    } catch (InvocationTargetException e) {
                                        WinLog.e(e);
                                    }
                                }
                            }else{
                                // Denied permission shows the permission dialog instead of
                                // sharing, so the listener receives nothing from this path.
                                UtilsPermission.permissionDialog((WinStatBaseActivity)context); //提示权限dialog
                            }
                        }}
                });
                UtilsPermission.requestPermission(activity, 1, 7);

            }else{
                // Permission already granted: invoke the same three-argument target method
                // directly.
                if (share != null) {
                    try {
                        Method method = share.getMethod("startShare", Context.class, ShareParam.class, WinShareResultListener.class);
                        method.invoke(null, context, param, listener);
                    } catch (NoSuchMethodException e) {
                        WinLog.e(e);
                    } catch (IllegalArgumentException e) {
                        WinLog.e(e);
                    } catch (IllegalAccessException e) {
                        WinLog.e(e);
                    } catch (InvocationTargetException e) {
                        WinLog.e(e);
                    }
                }
            }
        }else if(context instanceof Activity){
            if (share != null) {
                try {
                    Method method = share.getMethod("startShare", Context.class, ShareParam.class, WinShareResultListener.class);
                    method.invoke(null, context, param, listener);
                } catch (NoSuchMethodException e) {
                    WinLog.e(e);
                } catch (IllegalArgumentException e) {
                    WinLog.e(e);
                } catch (IllegalAccessException e) {
                    WinLog.e(e);
                } catch (InvocationTargetException e) {
                    WinLog.e(e);
                }
            }
        }else{
            // Any context that is not an Activity, for example an application context, ends here
            // with only a log line.
            WinLog.e("WinShareSDKHelper this  context not instance of WinStatBaseActivity");
        }
    }

    /**
     * Same permission flow as the ShareParam overload above, but without its plain-Activity
     * branch, and with an extra isForceShare value forwarded to the target.
     */
    public static void startShare(final Context context, final ShareParam param, final boolean isForceShare, final WinShareResultListener listener) {
        if(context instanceof WinStatBaseActivity){
            if(UtilsPermission.needPermission(context, 1, 7)){ //需要先申请权限
                WinStatBaseActivity activity=(WinStatBaseActivity)context;
                activity.setPermissionListener(new IPermissionListener() {
                    @Override
                    public void onPermissionGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                        if(100==requestCode){
                            //【权限申请结果回调】
                            if (UtilsPermission.isSuccessfulGetPermission(requestCode,grantResults)) {//获得权限
                                if (share != null) {
                                    try {
                                        // Looked up with boolean.class, so the target parameter
                                        // must be a primitive boolean; the captured isForceShare
                                        // is boxed by invoke and unboxed again on the way in.
                                        Method method = share.getMethod("startShare", Context.class, ShareParam.class, boolean.class, WinShareResultListener.class);
                                        method.invoke(null, context, param, isForceShare, listener);
                                    } catch (NoSuchMethodException e) {
                                        WinLog.e(e);
                                    } catch (IllegalArgumentException e) {
                                        WinLog.e(e);
                                    } catch (IllegalAccessException e) {
                                        WinLog.e(e);
                                    } catch (InvocationTargetException e) {
                                        WinLog.e(e);
                                    }
                                }
                            }else{
                                // On denial the dialog is shown and the share is dropped; the
                                // caller is not told.
                                UtilsPermission.permissionDialog((WinStatBaseActivity)context); //提示权限dialog
                            }
                        }}
                });
                UtilsPermission.requestPermission(activity, 1, 7);

            }else{
                // Permission is already held, so the four-argument target method is called without
                // waiting for a callback.
                if (share != null) {
                    try {
                        Method method = share.getMethod("startShare", Context.class, ShareParam.class, boolean.class, WinShareResultListener.class);
                        method.invoke(null, context, param, isForceShare, listener);
                    } catch (NoSuchMethodException e) {
                        WinLog.e(e);
                    } catch (IllegalArgumentException e) {
                        WinLog.e(e);
                    } catch (IllegalAccessException e) {
                        WinLog.e(e);
                    } catch (InvocationTargetException e) {
                        WinLog.e(e);
                    }
                }
            }
        }else{
            WinLog.e("WinShareSDKHelper this is context not instance of WinStatBaseActivity");
        }
    }

    /**
     * Shares to a named platform string, following the same permission flow; the platform value is
     * passed to the target unchanged and is not checked here.
     */
    public static void startShare(final Context context, final String platform, final ShareParam param, final WinShareResultListener listener){
        if(context instanceof WinStatBaseActivity){
            if(UtilsPermission.needPermission(context, 1, 7)){ //需要先申请权限
                WinStatBaseActivity activity=(WinStatBaseActivity)context;
                activity.setPermissionListener(new IPermissionListener() {
                    @Override
                    public void onPermissionGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                        if(100==requestCode){
                            //【权限申请结果回调】
                            if (UtilsPermission.isSuccessfulGetPermission(requestCode,grantResults)) {//获得权限
                                if (share != null) {
                                    try {
                                        // Argument order matters for the lookup: Context, String,
                                        // ShareParam, WinShareResultListener must match the target
                                        // declaration exactly.
                                        Method method = share.getMethod("startShare", Context.class, String.class, ShareParam.class, WinShareResultListener.class);
                                        method.invoke(null, context, platform, param, listener);
                                    } catch (NoSuchMethodException e) {
                                        WinLog.e(e);
                                    } catch (IllegalArgumentException e) {
                                        WinLog.e(e);
                                    } catch (IllegalAccessException e) {
                                        WinLog.e(e);
                                    } catch (InvocationTargetException e) {
                                        WinLog.e(e);
                                    }
                                }
                            }else{
                                UtilsPermission.permissionDialog((WinStatBaseActivity)context); //提示权限dialog
                            }
                        }}
                });
                // Request is issued only after the listener above is set, as in the other
                // overloads.
                UtilsPermission.requestPermission(activity, 1, 7);

            }else{
                // Permission is already held, so the share runs at once through the same
                // four-argument lookup as in the callback.
                if (share != null) {
                    try {
                        Method method = share.getMethod("startShare", Context.class, String.class, ShareParam.class, WinShareResultListener.class);
                        method.invoke(null, context, platform, param, listener);
                    } catch (NoSuchMethodException e) {
                        WinLog.e(e);
                    } catch (IllegalArgumentException e) {
                        WinLog.e(e);
                    } catch (IllegalAccessException e) {
                        WinLog.e(e);
                    } catch (InvocationTargetException e) {
                        WinLog.e(e);
                    }
                }
            }
        }else{
            // Contexts other than WinStatBaseActivity are only logged here, with no share.
            WinLog.e("WinShareSDKHelper this is context not instance of WinStatBaseActivity");
        }
    }

    /**
     * Shares text with images and no permission check or context-type test; any context, including
     * null, is handed straight to the target.
     */
    public static void startShare(Context context, String sharetxt, ArrayList<Image> imgPaths){
        if (share != null) {
            try {
                // Generic types are erased, so the lookup uses ArrayList.class and the target must
                // declare a raw ArrayList parameter in that position.
                Method method = share.getMethod("startShare", Context.class, String.class, ArrayList.class);
                method.invoke(null, context,sharetxt,imgPaths);
            } catch (NoSuchMethodException e) {
                WinLog.e(e);
            } catch (IllegalArgumentException e) {
                WinLog.e(e);
            } catch (IllegalAccessException e) {
                WinLog.e(e);
            } catch (InvocationTargetException e) {
                WinLog.e(e);
            }
        }
    }

    /**
     * Text share with a result listener that, unlike the plain-text overload, skips the permission
     * flow and accepts any context.
     */
    public static void startShare(Context context, String sharetxt, WinShareResultListener listener) {
        if (share != null) {
            try {
                Method method = share.getMethod("startShare", Context.class, String.class, WinShareResultListener.class);
                method.invoke(null, context,sharetxt,listener);
            } catch (NoSuchMethodException e) {
                WinLog.e(e);
            } catch (IllegalArgumentException e) {
                WinLog.e(e);
            } catch (IllegalAccessException e) {
                WinLog.e(e);
            } catch (InvocationTargetException e) {
                WinLog.e(e);
            }
        }
    }

    /**
     * Combines text, images and a listener in one call, again without a permission check; the
     * lookup needs ArrayList.class followed by WinShareResultListener.class.
     */
    public static void startShare(Context context, String sharetxt, ArrayList<Image> imgPaths, WinShareResultListener listener) {
        if (share != null) {
            try {
                Method method = share.getMethod("startShare", Context.class, String.class, ArrayList.class, WinShareResultListener.class);
                method.invoke(null, context,sharetxt,imgPaths,listener);
            } catch (NoSuchMethodException e) {
                WinLog.e(e);
            } catch (IllegalArgumentException e) {
                WinLog.e(e);
            } catch (IllegalAccessException e) {
                WinLog.e(e);
            } catch (InvocationTargetException e) {
                WinLog.e(e);
            }
        }
    }

    /**
     * Passes the listener to the target's static removeListener; if the class or method is missing
     * the call only logs, so callers cannot tell whether anything was removed.
     */
    public static void removeListener(WinShareResultListener listener) {
        if (share != null) {
            try {
                Method method = share.getMethod("removeListener", WinShareResultListener.class);
                method.invoke(null, listener);
            } catch (NoSuchMethodException e) {
                WinLog.e(e);
            } catch (IllegalArgumentException e) {
                WinLog.e(e);
            } catch (IllegalAccessException e) {
                WinLog.e(e);
            } catch (InvocationTargetException e) {
                WinLog.e(e);
            }
        }
    }

    /**
     * Asks the target for a platform value by key, starting from an empty string so that a missing
     * class, a missing method or a failed invocation all return empty text.
     */
    public static String getPlatform(Context context, String key) {
        String resStr = "";
        if (share != null) {
            try {
                Method method = share.getMethod("getPlatform", Context.class, String.class);
                // The cast keeps whatever the target returns, so a null from the target is
                // returned to the caller as null rather than the empty default.
                resStr = (String) method.invoke(null, context,key);
            } catch (NoSuchMethodException e) {
                WinLog.e(e);
            } catch (IllegalArgumentException e) {
                WinLog.e(e);
            } catch (IllegalAccessException e) {
                WinLog.e(e);
            } catch (InvocationTargetException e) {
                WinLog.e(e);
            }
        }
        return resStr;
    }

}
