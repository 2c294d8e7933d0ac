/*
 * Opens screens and calls helpers that live in other modules. It reaches them only by class name,
 * so this component compiles without them. The reflection helpers load a class with Class.forName,
 * often under the running app's package name, and call a static or instance method. They log
 * checked reflection exceptions through WinLog and return null or an empty string instead of
 * throwing. The navigation helpers set a target class on the caller's Intent, merge optional
 * extras, and start it either through NaviEngine or through NaviEngineBase.changeIntent followed
 * by startActivity. The order-detail routers choose a seller or buyer detail screen from Project
 * flags, a business type and the user's stored isFirst value.
 */
package zct.hsgd.component.libadapter.winretail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import zct.hsgd.component.R;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviEngineBase;
import zct.hsgd.component.protocol.p7xx.model.M731Response;
import zct.hsgd.component.protocol.p7xx.model.ProductItem;
import zct.hsgd.component.usermgr.IWinUserManager;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winkeep.Dealer;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.winbase.winif.WinTaskResult;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.IActivityProgressDialog;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * Holds only static members and keeps no state. Every call resolves its target class again, so a
 * renamed or moved target shows up only at runtime, as a logged exception or a null result.
 */
public class WinRetailHelper {
    /**
     * Gets the brand dealer manager's singleton through its public static getInstance, then calls
     * clear on that object. getDeclaredMethod also finds a non-public clear, but invoke without
     * setAccessible would then throw IllegalAccessException, which is only logged.
     */
    public static void brandDealerManagerClear() {
        try {
            Class<?> clazz = Class.forName(WinBase.getApplicationContext().getPackageName() + ".frame.winretail.BrandDealerManager");
            Method getInstance = clazz.getMethod("getInstance");
            // A null target is passed because getInstance is called as a static method.
            Object object = getInstance.invoke(null);
            Method clear = clazz.getDeclaredMethod("clear");
            clear.invoke(object);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }

    }

    /**
     * Calls the static getInstance only for whatever that call does; the returned object is
     * discarded. A missing class or method is logged and nothing else happens.
     */
    public static void brandDealerManagerGetInstance() {
        try {
            Class<?> clazz = Class.forName(WinBase.getApplicationContext().getPackageName() + ".frame.winretail.BrandDealerManager");
            Method getInstance = clazz.getMethod("getInstance");
            getInstance.invoke(null);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }

    }

    /**
     * Class.newInstance needs an accessible no-arg constructor. A fresh object is made on each
     * call and start is invoked on it; any checked reflection failure is logged and the call does
     * nothing.
     */
    public static void startLoadTask() {
        try {
            Class<?> clazz = Class.forName("zct.hsgd.wincrm.frame.common.task.StartLoadTask");
            Object cls = clazz.newInstance();
            Method start = clazz.getMethod("start");
            start.invoke(cls);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        } catch (InstantiationException e) {
            WinLog.e(e);
        }
    }

    /**
     * Creates a new photo manager object and returns the raw List from queryAllPhoto(hasUpload),
     * unchecked as to element type. Callers must handle null, because any reflection failure ends
     * in the null return below.
     */
    public static List queryUploadFile(boolean hasUpload) {
        try {
            Class<?> clazz = Class.forName("zct.hsgd.wincrm.frame.common.task.WinPhotoInfoDbManager");
            Object cls = clazz.newInstance();
            Method queryAllPhoto = clazz.getMethod("queryAllPhoto", boolean.class);
            return (List) queryAllPhoto.invoke(cls, hasUpload);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        } catch (InstantiationException e) {
            WinLog.e(e);
        }
        // Reached only after one of the caught exceptions has been logged.
        return null;
    }

    //--------------------------------------newlens uk------------------------------------------

    public static void initData(Application module) {
        // The Constructor lookup first confirms that a public no-arg constructor exists; without
        // one, NoSuchMethodException is logged and initData is never reached. The Application is
        // then passed to initData(Application).
        try {
            Class<?> clazz = Class.forName("com.lkl.pay.app.application.ApplicationController");
            Constructor<?> cons = clazz.getConstructor();
            Method onCreate = clazz.getMethod("initData", Application.class);
            onCreate.invoke(cons, module);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }

    /**
     * Calls init(Context) on the init class, following the same lookup-then-invoke steps as
     * initData above; every checked reflection exception is logged and swallowed.
     */
    public static void initNewlens(Context context) {
        try {
            Class<?> clazz = Class.forName("zct.hsgd.newlens.NewlensInit");
            Constructor<?> cons = clazz.getConstructor();
            Method onCreate = clazz.getMethod("init", Context.class);
            onCreate.invoke(cons, context);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }

    /**
     * Same lookup steps, calling install(Context); the class is resolved again on every call
     * rather than cached.
     */
    public static void install(Context context) {
        try {
            Class<?> clazz = Class.forName("zct.hsgd.newlens.NewlensInit");
            Constructor<?> cons = clazz.getConstructor();
            Method install = clazz.getMethod("install", Context.class);
            install.invoke(cons, context);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }

    /**
     * onCreateBegin and onCreateEnd below are separate reflective calls. Nothing here enforces
     * that both are called, or in which order.
     */
    public static void onCreateBegin(Context context) {
        try {
            Class<?> clazz = Class.forName("zct.hsgd.newlens.NewlensInit");
            Constructor<?> cons = clazz.getConstructor();
            Method onCreate = clazz.getMethod("onCreateBegin", Context.class);
            onCreate.invoke(cons, context);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }

    /**
     * Calls onCreateEnd(Context); a missing method is logged and the call returns normally.
     */
    public static void onCreateEnd(Context context) {
        try {
            Class<?> clazz = Class.forName("zct.hsgd.newlens.NewlensInit");
            Constructor<?> cons = clazz.getConstructor();
            Method onCreate = clazz.getMethod("onCreateEnd", Context.class);
            onCreate.invoke(cons, context);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }
    //--------------------------------------newlens uk------------------------------------------
    //--------------------------------------brandmgr -------------------------------------------

    public static IBrandMgr brandGetInstance(Context context) {
        // Builds a new manager object through its declared (Context) constructor, not the
        // getInstance singleton used by the two methods above. The object is cast to IBrandMgr; a
        // class that does not implement it throws ClassCastException, which is not among the
        // caught exceptions. Returns null after any logged reflection failure.
        try {
            Class<?> clazz = Class.forName(WinBase.getApplicationContext().getPackageName() + ".frame.winretail.BrandDealerManager");
            Constructor<?> cons = clazz.getDeclaredConstructor(Context.class);
            // setAccessible lets a private constructor be used.
            cons.setAccessible(true);
            return (IBrandMgr) cons.newInstance(context);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (InstantiationException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
        return null;
    }

    //--------------------------------------barcodecenter -------------------------------------------

    public static IBarcodeCenter barcodeCenterInstance() {
        // Resolves the barcode center under the app package and casts a newly built object to
        // IBarcodeCenter, or returns null on a logged failure.
        try {
            Class<?> clazz = Class.forName(WinBase.getApplicationContext().getPackageName() + ".frame.utils.BarcodeCenter");
            Constructor<?> cons = clazz.getDeclaredConstructor();
            cons.setAccessible(true);
            Method getInstance = clazz.getMethod("getInstance");
            // The static getInstance result is discarded. The object returned comes from the
            // accessible no-arg constructor on the next line, not from getInstance.
            getInstance.invoke(null);
            return (IBarcodeCenter) cons.newInstance();
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (InstantiationException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        }
        return null;
    }

    //--------------------------------------productadapter -------------------------------------------

    public static IProductAdapter productAdapter(Activity activity, List<ProductItem> list) {
        // Wraps the given activity and list in a new adapter through its public (Activity, List)
        // constructor. Null comes back after a logged failure, so callers must check before using
        // any IProductAdapter method.
        try {
            Class<?> clazz = Class.forName(WinBase.getApplicationContext().getPackageName() + ".frame.adapter.ProdAdapter");
            Constructor<?> cons = clazz.getConstructor(Activity.class, List.class);
            return (IProductAdapter) cons.newInstance(activity, list);
        } catch (InstantiationException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        }
        return null;
    }

    /**
     * Returns the welcome-page class, or null when it is not in the build; the failure is logged.
     */
    public static Class getMainBeforePageFragment() {
        Class clazz = null;
        try {
            clazz = Class.forName(WinBase.getApplicationContext().getPackageName() + ".frame.activity.RetailWelcomePageFragment");
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }

        return clazz;
    }

    /**
     * Because context is an Activity, the Activity overloads are chosen, which launch through
     * NaviEngine.doJumpForward. Builds that are neither D, saler nor sr open nothing, and a D
     * build without a user manager opens nothing.
     */
    public static void gotoOrderInfoFragment(Activity context, Intent intent, Bundle bundle ){
        if (Project.isWinretailD()) {
            IWinUserManager manager = WinUserManagerHelper.getUserManager(context);
            if (manager != null) {
                String isFirst = manager.getUserInfo().getString("isFirst");
                // Opens the seller detail when isFirst is empty or differs from
                // WinBase.getGroupString(). Example: if isFirst equals the group string, the test
                // is false and no screen opens.
                if (TextUtils.isEmpty(isFirst) || !WinBase.getGroupString().equals(isFirst)) {
                    toRetailDealerOrderInfo(context, intent, bundle);
                }
            }
        } else if (Project.isWinretailsaler()) {
            // The saler and sr branches both open the buyer detail screen.
            toRetailSalerOrderInfo(context, intent, bundle);
        } else if (Project.isWinretailsr()) {
            toRetailSalerOrderInfo(context, intent, bundle);
        }
    }

    /**
     * Builds handled by toSrOrderInfo return at once. Otherwise a user manager is required; with
     * none, nothing opens. All launches here use the Context overloads, which call startActivity
     * directly.
     */
    public static void chatToOrderInfo(Context context, Intent intent, String disposeType, String creator) {
        if (toSrOrderInfo(context, intent, null)) {
            return;
        }

        IWinUserManager manager = WinUserManagerHelper.getUserManager(context);
        if (manager != null) {
            String id = manager.getUserInfo().getId();
            if (Project.isWinretailD()) {

                // In the D build, disposeType decides the screen. For "0", the user being the
                // creator gets the seller detail and anyone else the buyer detail; for "1" this is
                // reversed. Example: disposeType "1" with id "42" and creator "42" opens the buyer
                // detail. Any other value falls back to the isFirst check.
                if (TextUtils.equals("0", disposeType)) {
                    if (TextUtils.equals(id, creator)) {
                        toRetailDealerOrderInfo(context, intent, null);
                    } else {
                        toRetailSalerOrderInfo(context, intent, null);
                    }
                } else if (TextUtils.equals("1", disposeType)) {
                    if (TextUtils.equals(id, creator)) {
                        toRetailSalerOrderInfo(context, intent, null);
                    } else {
                        toRetailDealerOrderInfo(context, intent, null);
                    }
                } else {
                    String isFirst = manager.getUserInfo().getString("isFirst");
                    if (TextUtils.isEmpty(isFirst) || !WinBase.getGroupString().equals(isFirst)) {
                        toRetailDealerOrderInfo(context, intent, null);
                    }
                }
            } else if (Project.isWinretailsaler()) {
                // Saler builds always get the buyer detail whatever disposeType is; other builds
                // open nothing.
                toRetailSalerOrderInfo(context, intent, null);
            }
        }
    }

    /**
     * SR 版本跳转订单详情,已跳转时返回 true
     */
    private static boolean toSrOrderInfo(Context context, Intent intent, Bundle bundle) {
        // The NewSR flag is tested before the zctsr flag, so if both were set the buyer detail
        // screen would be chosen over the Lsr screen.
        if (Project.isWinretailzctNewSR()) {
            toRetailSalerOrderInfo(context, intent, bundle);
            return true;
        } else if (Project.isWinretailzctsr()) {
            toRetailLsrOrderInfo(context, intent, bundle);
            return true;
        }
        return false;
    }

    /**
     * Unlike toSrOrderInfo, this handles only the NewSR flag, so a zctsr build falls through to
     * the caller's other branches.
     */
    private static boolean toSrOrderInfoWithResult(Activity context, Intent intent, Bundle bundle, int requestCode) {
        if (Project.isWinretailzctNewSR()) {
            toRetailSalerOrderInfoWithResult(context, intent, bundle, requestCode);
            return true;
        }
        return false;
    }

    /**
     * Returns at once after a NewSR launch. In the other branches, wherever no screen is started,
     * abort is called on winTaskResult when one is given. The target helpers may still return
     * early on a null context or intent without aborting.
     */
    public static void gotoOrderInfoFragmentWithResult(Activity context, Intent intent, Bundle bundle, int businessType, int requestCode, WinTaskResult winTaskResult) {
        if (toSrOrderInfoWithResult(context, intent, bundle, requestCode)) {
            return;
        }

        // Shows the business type through WinToast.appendB_UAT before routing; which builds
        // display it is decided in that call.
        WinToast.appendB_UAT(new WinToastParam().setMsg("businessType = " + businessType));

        if (Project.isWinretailD()) {
            // In the D build, businessType 0 opens the buyer detail for requestCode.
            if (businessType == 0) {
                toRetailSalerOrderInfoWithResult(context, intent, bundle, requestCode);
            } else if (businessType == 1) {
                IWinUserManager manager = WinUserManagerHelper.getUserManager(context);
                if (manager != null) {
                    String isFirst = manager.getUserInfo().getString("isFirst");
                    // A non-empty isFirst equal to the group string withholds the seller detail.
                    // Example: isFirst equal to WinBase.getGroupString() aborts the task; an empty
                    // isFirst opens the seller detail.
                    if (!TextUtils.isEmpty(isFirst) && WinBase.getGroupString().equals(isFirst)) {
                        if (winTaskResult != null) winTaskResult.abort();
                    } else {
                        toRetailDealerOrderInfoWithResult(context, intent, bundle, requestCode);
                    }
                } else {
                    if (winTaskResult != null) winTaskResult.abort();
                }
            } else {
                // Any businessType other than 0 or 1 follows exactly the same rules as 1.
                IWinUserManager manager = WinUserManagerHelper.getUserManager(context);
                if (manager != null) {
                    String isFirst = manager.getUserInfo().getString("isFirst");
                    if (!TextUtils.isEmpty(isFirst) && WinBase.getGroupString().equals(isFirst)) {
                        if (winTaskResult != null) winTaskResult.abort();
                    } else {
                        toRetailDealerOrderInfoWithResult(context, intent, bundle, requestCode);
                    }
                } else {
                    if (winTaskResult != null) winTaskResult.abort();
                }
            }
        } else if (Project.isWinretailsaler()) {
            toRetailSalerOrderInfoWithResult(context, intent, bundle, requestCode);
        } else {
            // Builds that are neither D nor saler start nothing, so the task is aborted.
            if (winTaskResult != null) winTaskResult.abort();
        }
    }

    /**
     * Follows the same routing as the result variant, but with no request code and no task to
     * abort. When isFirst matches the group string, or no user manager exists, it simply returns.
     * Here toSrOrderInfo also covers the zctsr flag.
     */
    public static void gotoOrderInfoFragment(Context context, Intent intent, Bundle bundle, int businessType) {
        if (toSrOrderInfo(context, intent, bundle)) {
            return;
        }

        WinToast.appendB_UAT(new WinToastParam().setMsg("businessType = " + businessType));

        if (Project.isWinretailD()) {
            if(businessType == 0){
                toRetailSalerOrderInfo(context, intent, bundle);
            } else if(businessType == 1){
                IWinUserManager manager = WinUserManagerHelper.getUserManager(context);
                if (manager != null) {
                    String isFirst = manager.getUserInfo().getString("isFirst");
                    // When this test holds, the empty branch means no screen opens.
                    if (!TextUtils.isEmpty(isFirst) && WinBase.getGroupString().equals(isFirst)) {
                    } else {
                        toRetailDealerOrderInfo(context, intent, bundle);
                    }
                }
            } else {
                IWinUserManager manager = WinUserManagerHelper.getUserManager(context);
                if (manager != null) {
                    String isFirst = manager.getUserInfo().getString("isFirst");
                    if (!TextUtils.isEmpty(isFirst) && WinBase.getGroupString().equals(isFirst)) {
                    } else {
                        toRetailDealerOrderInfo(context, intent, bundle);
                    }
                }
            }
        } else if (Project.isWinretailsaler()) {
            toRetailSalerOrderInfo(context, intent, bundle);
        }
    }

    /**
     * Opens the system settings page showing this app's details. NEW_TASK is added first, and the
     * two SDK tests together cover every API level.
     */
    public static void getAppDetailSettingIntent(Activity context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9, the standard APPLICATION_DETAILS_SETTINGS action with a package: URI is
        // used. The older branch names the settings app's InstalledAppDetails activity directly
        // and passes the package name as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        // Launches through NaviEngine rather than calling startActivity here.
        NaviEngine.doJumpForward(context, intent);
    }

    /**
     * Returns silently when context or intent is null. setFlags replaces any flags the caller set
     * with NEW_TASK alone, which Android requires when context is not an Activity.
     */
    public static void getBridgewebViewFragment(Context context, Intent intent, Bundle bundle) {
        if (context == null || intent == null)
            return;
        intent.setClassName(context, "zct.hsgd.wincrm.winjsbridge.BridgewebViewFragment");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null)
            intent.putExtras(bundle);
        // changeIntent runs after the target and extras are set, so it sees the final intent.
        NaviEngineBase.changeIntent(context, intent);
        context.startActivity(intent);
    }

    /**
     * Result variant of the bridge web view launch. The activity's onActivityResult later receives
     * requestCode.
     */
    public static void getBridgewebViewFragmentWithResult(Activity context, Intent intent, Bundle bundle, int requestCode) {
        if (context == null || intent == null)
            return;
        intent.setClassName(context, "zct.hsgd.wincrm.winjsbridge.BridgewebViewFragment");
        // Clears only NEW_TASK and keeps the caller's other flags, because a result cannot come
        // back across a new task. Example: NEW_TASK|CLEAR_TOP becomes CLEAR_TOP.
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngineBase.changeIntent(context, intent);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Like toRetailDealerOrderInfoWithResult, but merges no extras; the caller's intent is sent as
     * is.
     */
    public static void toDealerOrderInfoForResult(Activity context, Intent intent, int requestCode) {
        if (context == null || intent == null)
            return;
        intent.setClassName(context, "zct.hsgd.wincrm.detail.sellerorder.SellerOrderDetailFragment");
        NaviEngine.doJumpForwardWithResult(context, intent, requestCode);
    }

    /**
     * Activity overloads launch through NaviEngine.doJumpForward, while the Context overloads call
     * NaviEngineBase.changeIntent and startActivity themselves. Java picks this one whenever the
     * argument's static type is Activity.
     */
    public static void toRetailDealerOrderInfo(Activity context, Intent intent, Bundle bundle) {
        if (context == null || intent == null)
            return;
        intent.setClassName(context, "zct.hsgd.wincrm.detail.sellerorder.SellerOrderDetailFragment");
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngine.doJumpForward(context, intent);
    }

    /**
     * Seller detail for a result; the result comes back with requestCode through NaviEngine's
     * result helper.
     */
    public static void toRetailDealerOrderInfoWithResult(Activity context, Intent intent, Bundle bundle, int requestCode) {
        if (context == null || intent == null)
            return;
        intent.setClassName(context, "zct.hsgd.wincrm.detail.sellerorder.SellerOrderDetailFragment");
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngine.doJumpForwardWithResult(context, intent, requestCode);
    }

    /**
     * Starts directly without adding NEW_TASK, so for a non-Activity context the caller's intent
     * must already carry that flag.
     */
    public static void toRetailDealerOrderInfo(Context context, Intent intent, Bundle bundle) {
        if (context == null || intent == null)
            return;
        intent.setClassName(context, "zct.hsgd.wincrm.detail.sellerorder.SellerOrderDetailFragment");
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngineBase.changeIntent(context, intent);
        context.startActivity(intent);
    }

    /**
     * Opens the buyer detail screen, the one the routers above use for the saler side.
     */
    public static void toRetailSalerOrderInfo(Activity context, Intent intent, Bundle bundle) {
        if (context == null || intent == null)
            return;

        intent.setClassName(context, "zct.hsgd.wincrm.detail.buyer.BuyerOrderDetailFragment");
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngine.doJumpForward(context, intent);
    }

    /**
     * Unlike the seller result variant, this starts with startActivityForResult on the activity
     * itself after changeIntent, not through NaviEngine.
     */
    public static void toRetailSalerOrderInfoWithResult(Activity context, Intent intent, Bundle bundle, int requestCode) {
        if (context == null || intent == null)
            return;
        intent.setClassName(context, "zct.hsgd.wincrm.detail.buyer.BuyerOrderDetailFragment");
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngineBase.changeIntent(context, intent);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Context overload: NEW_TASK must already be on intent when context is not an Activity.
     */
    public static void toRetailSalerOrderInfo(Context context, Intent intent, Bundle bundle) {
        if (context == null || intent == null)
            return;
        intent.setClassName(context, "zct.hsgd.wincrm.detail.buyer.BuyerOrderDetailFragment");
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngineBase.changeIntent(context, intent);
        context.startActivity(intent);
    }

    /**
     * The target class lives under the running app's package, so the class opened depends on which
     * app calls it.
     */
    public static void toRetailLsrOrderInfo(Context context, Intent intent, Bundle bundle) {
        String className = context.getPackageName() + ".frame.activity.RetailLsrOrderInfoFragment";
        if (context == null || intent == null)
            return;
        intent.setClassName(context, className);
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngineBase.changeIntent(context, intent);
        context.startActivity(intent);
    }

    /**
     * Opens the order info screen under the app package, with the same null checks and direct
     * launch as the other Context overloads.
     */
    public static void toRetailExpressOrderInfo(Context context, Intent intent, Bundle bundle) {
        String className = context.getPackageName() + ".frame.activity.RetailOrderInfoFragment";
        if (context == null || intent == null)
            return;
        intent.setClassName(context, className);
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngineBase.changeIntent(context, intent);
        context.startActivity(intent);
    }

    /**
     * Builds its own intent with NEW_TASK so it can start from any context. It passes the record
     * id, the message id and an approval extra fixed at 0.
     */
    public static void toRetailBrandShenHeInfo(Context context, String id, String msgId) {
        String className = context.getPackageName() + ".frame.fragment.BrandApprovalDetailFragment";
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName(context, className);
        intent.putExtra("id", id);
        intent.putExtra("msgId", msgId);
        intent.putExtra("approval", 0);
        NaviEngineBase.changeIntent(context, intent);
        context.startActivity(intent);
    }

    /**
     * Opens the dealer list under the app package through NaviEngine.
     */
    public static void toDealerListRetail(Activity context, Intent intent, Bundle bundle) {
        String className = context.getPackageName() + ".frame.activity.DealerListRetailFragment";
        if (context == null || intent == null)
            return;
        intent.setClassName(context, className);
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngine.doJumpForward(context, intent);
    }

    /**
     * Result variant of the dealer list; requestCode is handed to
     * NaviEngine.doJumpForwardWithResult.
     */
    public static void toDealerListRetailWithResult(Activity context, Intent intent, Bundle bundle, int requestCode) {
        String className = context.getPackageName() + ".frame.activity.DealerListRetailFragment";
        if (context == null || intent == null)
            return;
        intent.setClassName(context, className);
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngine.doJumpForwardWithResult(context, intent, requestCode);
    }

    /**
     * Context overload of the dealer list, started directly after changeIntent.
     */
    public static void toDealerListRetail(Context context, Intent intent, Bundle bundle) {
        String className = context.getPackageName() + ".frame.activity.DealerListRetailFragment";
        if (context == null || intent == null)
            return;
        intent.setClassName(context, className);
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngineBase.changeIntent(context, intent);
        context.startActivity(intent);
    }

    /**
     * Opens the in-storage order info screen under the app package through NaviEngine.
     */
    public static void toRetailExpressInStorageOrderInfo(Activity context, Intent intent, Bundle bundle) {
        String className = context.getPackageName() + ".frame.activity.RetailExpressInStorageOrderInfoFragment";
        if (context == null || intent == null)
            return;
        intent.setClassName(context, className);
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngine.doJumpForward(context, intent);

    }

    /**
     * Context overload of the in-storage screen, started directly.
     */
    public static void toRetailExpressInStorageOrderInfo(Context context, Intent intent, Bundle bundle) {
        String className = context.getPackageName() + ".frame.activity.RetailExpressInStorageOrderInfoFragment";
        if (context == null || intent == null)
            return;
        intent.setClassName(context, className);
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngineBase.changeIntent(context, intent);
        context.startActivity(intent);

    }

    /**
     * Only a Context overload exists for this chat screen; it always starts directly with
     * startActivity.
     */
    public static void toChatCustomer(Context context, Intent intent, Bundle bundle) {
        if (context == null || intent == null)
            return;
        intent.setClassName(context, "zct.hsgd.hxsdk.customer.activity.ChatCustomerFragment");
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngineBase.changeIntent(context, intent);
        context.startActivity(intent);
    }

    /**
     * Activity overload for the chat screen, launched through NaviEngine.
     */
    public static void toHxChat(Activity context, Intent intent, Bundle bundle) {
        if (context == null || intent == null)
            return;
        intent.setClassName(context, "zct.hsgd.hxsdk.customer.activity.HxChatFragment");
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngine.doJumpForward(context, intent);

    }

    /**
     * Context overload for the chat screen; the intent must carry NEW_TASK for a non-Activity
     * context.
     */
    public static void toHxChat(Context context, Intent intent, Bundle bundle) {
        if (context == null || intent == null)
            return;
        intent.setClassName(context, "zct.hsgd.hxsdk.customer.activity.HxChatFragment");
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngineBase.changeIntent(context, intent);
        context.startActivity(intent);

    }

    /**
     * Unless Project.isVersion3() is true, opens the older saler order screen; on version 3, opens
     * the buyer detail used by the other routers. Both branches apply the same null check and
     * NaviEngine launch.
     */
    public static void toRetailSalersOrderInfo(Activity context, Intent intent, Bundle bundle) {
        if (!Project.isVersion3()) {
            if (context == null || intent == null)
                return;
            intent.setClassName(context, "zct.hsgd.wincrm.ss.activity.RetailSalerOrderInfoFragment");
            if (bundle != null)
                intent.putExtras(bundle);
            NaviEngine.doJumpForward(context, intent);
        } else {
            if (context == null || intent == null)
                return;

            intent.setClassName(context, "zct.hsgd.wincrm.detail.buyer.BuyerOrderDetailFragment");
            if (bundle != null)
                intent.putExtras(bundle);
            NaviEngine.doJumpForward(context, intent);

        }
    }

    /**
     * Sends intent as a local broadcast instead of starting a component. It reaches receivers
     * registered with LocalBroadcastManager whose IntentFilter matches the intent.
     */
    public static void toSyncContactsDataCompletedReceiver(Activity context, Intent intent) {
        if (context == null || intent == null)
            return;
        intent.setClassName(context, "zct.hsgd.nimsdk.receiver.SyncContactsDataCompletedReceiver");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Context overload of the same local broadcast.
     */
    public static void toSyncContactsDataCompletedReceiver(Context context, Intent intent) {
        if (context == null || intent == null)
            return;
        intent.setClassName(context, "zct.hsgd.nimsdk.receiver.SyncContactsDataCompletedReceiver");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * bundle is read before the null checks, so it must be non-null. The repalce_order_from value
     * picks the click statistic: the h5 and nim sources each record their own event, and any other
     * value records nothing.
     */
    public static void toReplaceOrder(Context context, Intent intent, Bundle bundle) {
        String from = bundle.getString("repalce_order_from");
        if ("repalce_order_from_h5".equals(from)) {
            WinStatHelper.getInstance().addClickEvent("click_SMS_ydd", null, null, context.getString(R.string.CLICK_SMS_YDD));
        } else if ("repalce_order_from_nim".equals(from)) {
            WinStatHelper.getInstance().addClickEvent("click_yunxin_ydd", null, null, context.getString(R.string.CLICK_YUNXIN_YDD));
        }

        String nameClass;
        // Version 3 builds open the new order-commit screen; the others open the older pre-order
        // commit screen.
        if (Project.isVersion3()) {
            nameClass = "zct.hsgd.wincrm.frame1.preorder.NewOrderCommitFragment";
        } else {
            nameClass = "zct.hsgd.wincrm.frame.order.PreOlderOrderCommitFragment";
        }

        if (context == null || intent == null)
            return;

        intent.setClassName(context, nameClass);
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngineBase.changeIntent(context, intent);
        context.startActivity(intent);
    }

    /**
     * Records the same statistics and makes the same version choice as toReplaceOrder. The
     * activity receives the result with requestCode through startActivityForResult.
     */
    public static void toReplaceOrderWithResult(Activity context, Intent intent, Bundle bundle, int requestCode) {
        String from = bundle.getString("repalce_order_from");
        if ("repalce_order_from_h5".equals(from)) {
            WinStatHelper.getInstance().addClickEvent("click_SMS_ydd", null, null, context.getString(R.string.CLICK_SMS_YDD));
        } else if ("repalce_order_from_nim".equals(from)) {
            WinStatHelper.getInstance().addClickEvent("click_yunxin_ydd", null, null, context.getString(R.string.CLICK_YUNXIN_YDD));
        }

        String nameClass;
        if (Project.isVersion3()) {
            nameClass = "zct.hsgd.wincrm.frame1.preorder.NewOrderCommitFragment";
        } else {
            nameClass = "zct.hsgd.wincrm.frame.order.PreOlderOrderCommitFragment";
        }

        if (context == null || intent == null)
            return;

        intent.setClassName(context, nameClass);
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngineBase.changeIntent(context, intent);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the mine-other screen under the app package through NaviEngine.
     */
    public static void toHuiTvMineOther(Activity context, Intent intent, Bundle bundle) {
        String className = context.getPackageName() + ".frame.fragment.tv.HuiTvMineOtherFragment";
        if (context == null || intent == null)
            return;

        intent.setClassName(context, className);
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngine.doJumpForward(context, intent);
    }

    /**
     * The only helper here that aborts winTaskResult when context or intent is null, so a waiting
     * task learns that nothing was opened.
     */
    public static void toHuiTvMineOtherWithResult(Activity context, Intent intent, Bundle bundle, int requestCode, WinTaskResult winTaskResult) {
        String className = context.getPackageName() + ".frame.fragment.tv.HuiTvMineOtherFragment";
        if (context == null || intent == null) {
            if (winTaskResult != null) winTaskResult.abort();
            return;
        }

        intent.setClassName(context, className);
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngine.doJumpForwardWithResult(context, intent, requestCode);
    }

    /**
     * Context overload of the mine-other screen, started directly.
     */
    public static void toHuiTvMineOther(Context context, Intent intent, Bundle bundle) {
        String className = context.getPackageName() + ".frame.fragment.tv.HuiTvMineOtherFragment";
        if (context == null || intent == null)
            return;

        intent.setClassName(context, className);
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngineBase.changeIntent(context, intent);
        context.startActivity(intent);
    }

    /**
     * Unlike the other lookups, a missing class is not logged here; ClassNotFoundException reaches
     * the caller.
     */
    public static Class salerUserInfoFrgt() throws ClassNotFoundException {
        return Class.forName(WinBase.getApplicationContext().getPackageName() + ".frame.view.FcMyUserInfoFragment");
    }

    /**
     * Also lets ClassNotFoundException reach the caller.
     */
    public static Class storeManagement() throws ClassNotFoundException {
        return Class.forName(WinBase.getApplicationContext().getPackageName() + ".frame.fragment.storemanagement.FvStoreManagementFragment");
    }


    //-------------------bridge进入其他barndle----------------------

    public static void toSrTaskListFragment(Activity context, Intent intent) {
        // Has no null checks: intent must be non-null. It is pointed at the task list under the
        // app package and launched through NaviEngine.
        intent.setClassName(context, context.getPackageName() + ".frame.fragment.RetailSrTaskListFragment");
        NaviEngine.doJumpForward(context, intent);
    }

    /**
     * Returns the class under the caller's app package, or null after a logged
     * ClassNotFoundException.
     */
    public static Class getExpressFV_1N00Fragment(Context context) {
        String className = context.getPackageName() + ".frame.fragment.FV_1N00Fragment";
        Class clz = null;
        try {
            clz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
        return clz;
    }

    /**
     * Fixed class name, independent of the app package; null when it is absent.
     */
    public static Class getDealerFV1N01Fragment() {
        Class clz = null;
        try {
            clz = Class.forName("zct.hsgd.hxdorder.fragment.FV1N01Fragment");
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
        return clz;
    }

    /**
     * Same lookup as above, resolving the FV1N01 class under the app package.
     */
    public static Class getExpressFV1N01Fragment(Context context) {
        String className = context.getPackageName() + ".frame.fragment.FV1N01Fragment";
        Class clz = null;
        try {
            clz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
        return clz;
    }

    /**
     * Version 3 returns the shared seller detail class and ignores context. Other builds look the
     * class up under the app package. Null always means a logged lookup failure.
     */
    public static Class getDealerOrderInfoFragment(Context context) {
        if (Project.isVersion3()) {
            try {
                return Class.forName("zct.hsgd.wincrm.detail.sellerorder.SellerOrderDetailFragment");
            } catch (ClassNotFoundException e) {
                WinLog.e(e);
                return null;
            }
        }
        String className = context.getPackageName() + ".frame.activity.order.RetailDealerOrderInfoFragment";
        Class clz = null;
        try {
            clz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
        return clz;
    }

    /**
     * Version 3 returns the buyer detail class; other builds delegate to
     * getOldSalerOrderInfoFragment.
     */
    public static Class getSalerOrderInfoFragment(Context context) {
        if (Project.isVersion3()) {
            try {
                return Class.forName("zct.hsgd.wincrm.detail.buyer.BuyerOrderDetailFragment");
            } catch (ClassNotFoundException e) {
                WinLog.e(e);
            }
            return null;
        }

        return getOldSalerOrderInfoFragment(context);
    }

    /**
     * context is not used; the class name is fixed.
     */
    public static Class getOldSalerOrderInfoFragment(Context context) {
        Class clz = null;
        try {
            clz = Class.forName("zct.hsgd.wincrm.ss.activity.RetailSalerOrderInfoFragment");
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
        return clz;
    }

    /**
     * Returns the buyer detail class regardless of build flags, which matches the screen the NewSR
     * route opens.
     */
    public static Class getSrOrderInfoFragment(Context context) {
        Class clz = null;
        try {
            clz = Class.forName("zct.hsgd.wincrm.detail.buyer.BuyerOrderDetailFragment");
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
        return clz;
    }

    /**
     * Resolves the order detail class under the app package; null when missing.
     */
    public static Class getSrProductListFragment(Context context) {
        String className = context.getPackageName() + ".frame.fragment.RetailSrOrderDetailFragment";
        Class clz = null;
        try {
            clz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
        return clz;
    }

    /**
     * Returns only a class name built from the package, without checking that the class exists.
     */
    public static String getSalerRegisterStep(Context context) {
        return context.getPackageName() + ".frame.activity.loginandregister.WinRetailRegisterStep1Activity";
    }

    /**
     * Returns the store info class name as a String; the next method launches the same class.
     */
    public static String getSalerMineInfo(Context context) {
        return context.getPackageName() + ".frame.fragment.storeinfo.MineStoreFragment";
    }

    /**
     * Opens the store info screen under the app package through NaviEngine.
     */
    public static void toRetailSalerMyInfo(Activity context, Intent intent, Bundle bundle) {
        String className = context.getPackageName() + ".frame.fragment.storeinfo.MineStoreFragment";
        if (context == null || intent == null)
            return;

        intent.setClassName(context, className);
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngine.doJumpForward(context, intent);
    }

    /**
     * Launches the same store info screen for requestCode through NaviEngine's result helper; no
     * WinTaskResult is involved.
     */
    public static void toRetailSalerMyInfowinTaskResult(Activity context, Intent intent, Bundle bundle, int requestCode) {
        String className = context.getPackageName() + ".frame.fragment.storeinfo.MineStoreFragment";
        if (context == null || intent == null)
            return;

        intent.setClassName(context, className);
        if (bundle != null)
            intent.putExtras(bundle);
        NaviEngine.doJumpForwardWithResult(context, intent, requestCode);
    }

    /**
     * Only context is checked for null, so intent must be non-null. NaviEngine.doJumpForwardFinish
     * opens the success screen.
     */
    public static void preOrderCommitSuccessFragment(Activity context, Intent intent) {
        if (context == null)
            return;

        intent.setClassName(context, "zct.hsgd.wincrm.frame.order.PreOrderCommitSuccessFragment");
        NaviEngine.doJumpForwardFinish(context, intent);
    }

    /**
     * Calls a static showDialog(Activity) with a null target. Failures are logged and no dialog
     * appears.
     */
    public static void showPerInfoDialog(Activity context) {
        String className = WinBase.getApplicationContext().getPackageName() + ".frame.view.ShowPerInfoDialog";
        try {
            Class<?> clazz = Class.forName(className);
            Method showDialog = clazz.getMethod("showDialog", Activity.class);
            showDialog.invoke(null, context);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }

    /**
     * Returns the String from getPayType(Context, M731Response), or an empty string after a logged
     * reflection failure. Callers cannot tell that failure apart from an empty pay type.
     */
    public static String getPayType(Context context, M731Response response) {
        try {
            Class<?> clazz = Class.forName("zct.hsgd.hxdorder.utils.OrderUtils");
            Constructor<?> cons = clazz.getConstructor();
            Method getPayType = clazz.getMethod("getPayType", Context.class, M731Response.class);
            return (String) getPayType.invoke(cons, context, response);
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
        return "";
    }

    /**
     * Builds an explicit Intent from the resolved Class and launches through NaviEngine. A missing
     * class prints a stack trace instead of going through WinLog.
     */
    public static void toSpeechSearchProdFragment(Activity activity, Bundle bundle) {
        String className = WinBase.getApplicationContext().getPackageName() + ".frame.fragment.productsearch.SpeechSearchProdsFragment";
        try {
            Class<?> clazz = Class.forName(className);

            Intent intent = new Intent(activity, clazz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            NaviEngine.doJumpForward(activity, intent);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an explicit intent for the store list class under the app package, or null when that
     * class is missing. Callers must check for null before launching.
     */
    public static Intent getPerformanceStoreListIntent(Activity activity) {
        String className = WinBase.getApplicationContext().getPackageName() + ".frame.fragment.SrMonthStoreFragment";
        try {
            Class<?> clazz = Class.forName(className);
            return new Intent(activity, clazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same pattern for the assist-register class; null when it is absent.
     */
    public static Intent getPerformanceRegisterStoreIntent(Activity activity) {
        String className = WinBase.getApplicationContext().getPackageName() + ".frame.fragment.RetailSrAssistRegisterFragment";
        try {
            Class<?> clazz = Class.forName(className);
            return new Intent(activity, clazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same pattern for the store detail class; null when it is absent.
     */
    public static Intent getStoreDetailIntent(Activity activity) {
        String className = WinBase.getApplicationContext().getPackageName() + ".frame.fragment.RetailSrSfaStoreFragment";
        try {
            Class<?> clazz = Class.forName(className);
            return new Intent(activity, clazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Uses a fixed class name that does not depend on the app package.
     */
    public static Intent getCombinedFragmentIntent(Activity activity) {
        String className = "zct.hsgd.wincrm.frame1.mall.CombinedProdFragment";
        try {
            Class<?> clazz = Class.forName(className);
            return new Intent(activity, clazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Fixed class name as well; null return when the class is absent.
     */
    public static Intent getGridOrderInfoFragmentIntent(Activity activity) {
        String className = "zct.hsgd.wincrm.ss.activity.GridOrderInfoFragment";
        try {
            Class<?> clazz = Class.forName(className);
            return new Intent(activity, clazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Delegates to getIntentFromClassName with a fixed class name.
     */
    public static Intent getNewOrderCommitFragmentIntent(Activity activity) {
        String className = "zct.hsgd.wincrm.frame1.preorder.NewOrderCommitFragment";

        return getIntentFromClassName(activity, className);
    }

    /**
     * Delegates with the suggest-order commit class name.
     */
    public static Intent getNewPreOrderCommitFragmentIntent(Activity activity) {
        String className = "zct.hsgd.wincrm.frame1.preorder.PreSuggestOrderCommitFragment";

        return getIntentFromClassName(activity, className);
    }

    /**
     * className must be fully qualified. A missing class prints a stack trace and returns null.
     */
    public static Intent getIntentFromClassName(Activity activity, String className) {
        try {
            Class<?> clazz = Class.forName(className);
            return new Intent(activity, clazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Type that brandGetInstance casts its result to. Default dealers are looked up per
     * consumerId, and asynchronous results come back through IMallCallback.
     */
    public interface IBrandMgr {
        void saveDefaultDealer(Context context, String consumerId, Dealer dealer, IMallCallback<Boolean> callback, boolean fromProdcut);

        void loadProdDetailInfo(IActivityProgressDialog dialog, String prodId, IMallCallback<Response> callback);

        Dealer getDefaultDealer(String consumerId);
    }

    /**
     * Type of the barcodeCenterInstance result. askDecideDealer takes the objects built by
     * brandGetInstance and productAdapter, which ties the three interfaces together.
     */
    public interface IBarcodeCenter {
        void showNoProductHit(int code, String barcode, final String shopId, final Activity activity, Runnable runnable);
        void showMsg(final String msg, final Activity activity, Runnable runnable);
        void askDecideDealer(final ProductItem item, boolean needAsk, final IBrandMgr brandMgr, IProductAdapter adapter, WinStatBaseActivity activity, final boolean isSRMall, List<ProductItem> highLightOrderItems, Map<String, ProductItem> currentOrderProdMap);
    }

    /**
     * Type of the productAdapter result. setDataSource replaces the shown products, and
     * setCallback sets the callback that receives adapter events.
     */
    public interface IProductAdapter {
        void inputCountDialog(ProductItem prod, Dealer curDealer);
        void setDataSource(List<ProductItem> rcdList);
        void setCallback(IMallCallback callback);
    }
}
