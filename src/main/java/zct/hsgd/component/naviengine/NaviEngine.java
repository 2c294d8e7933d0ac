/*
 * Turns a ResourceObject's action into a screen or app launch. The constructor falls back to the
 * parent's action and tree code when the resource has none. doAction then plays the resource's
 * media and handles the FC_REFER and FC_REFER_CON tree-code redirects and the FC_X007 parameter
 * setup. After checking the action and authority, it dispatches on the action type to an installed
 * or downloadable add-on, a NaviExecutor, a web fragment or the activity mapped from the FC code.
 * Each launch carries a "bundledata" Bundle built from the resource, its parent and any extra
 * params and bundle set beforehand; a requestCode of -1 means no result is expected.
 */
package zct.hsgd.component.naviengine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.activity.FCNotFoundFragment;
import zct.hsgd.component.audio.AudioPlayManager;
import zct.hsgd.component.authenticator.AuthorityMgr;
import zct.hsgd.component.common.WinResFragmentActivity;
import zct.hsgd.component.libadapter.wincordova.WinCordovaHelper;
import zct.hsgd.component.resmgr.object.ResourceObjAction;
import zct.hsgd.component.resmgr.object.ResourceObjBase;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.resmgr.utils.UtilsGetResTitleOrActionName;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.component.xmlparser.FcFvXMLManager;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.constant.WinFcConstant;
import zct.hsgd.winbase.libadapter.winconfig.WinLibInitHelper;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winif.WinTaskResult;
import zct.hsgd.winbase.winlog.WinLog;

public class NaviEngine extends NaviEngineBase {
    public static final String ACTIVITY_DECTOR_VIEW = "dectorView";
    private static final String GROUP_NAME = "group_name";
    private static final String JUMP = "jump";
    private static final String SCAPE_TREECODE = "scape_treecode";
    public static final String STARTFLAG = "startflg";
    private static final String TITLE = "title";
    private static final String TITLE_RIGHT_TO_TREECODE = "title_right_to_treecode";
    private Activity mActivity;
    private ResourceObjAction mAction;
    /**
     * Stored as "extra_params" in the launch bundle when non-empty; FC_X007 overwrites it with its
     * own JSON.
     */
    private String mBundleExtraParams = null;
    /**
     * Merged last into the launch bundle, so its keys override the computed ones.
     */
    private Bundle mExtraBundle = null;
    /**
     * When set, lets an execute action run even if the FC code maps to no class.
     */
    private NaviExecuteCallback mNaviExecuteCallback;
    /**
     * Used only for click statistics.
     */
    private String mParentTreeCode;
    private ResourceObject mParentResObj;
    private ResourceObject mResObj;
    /**
     * Optional and set only by the static doAction helpers; failures are reported through its
     * abort.
     */
    private WinTaskResult mTaskResult;
    private String mTreeCode;

    public NaviEngine(ResourceObject parentResObj, ResourceObject resObj, Activity context) {
        this.mActivity = context;
        this.mResObj = resObj;
        this.mAction = resObj.getAction();
        this.mTreeCode = resObj.getTreeCode();
        this.mParentTreeCode = resObj.getParentTreeCode();
        this.mParentResObj = parentResObj;
        // An inherited action also switches the parent tree code to the parent's own tree code
        // rather than the one stored on resObj.
        if (this.mAction == null && this.mParentResObj != null) {
            this.mAction = this.mParentResObj.getAction();
            this.mParentTreeCode = this.mParentResObj.getTreeCode();
        }
    }

    private void taskAbort() {
        if (this.mTaskResult != null) {
            this.mTaskResult.abort();
        }
    }

    private void taskFinish() {
        if (this.mTaskResult != null) {
            this.mTaskResult.finish();
        }
    }

    /**
     * DIAL only opens the dialer with the number filled in; it does not place the call.
     */
    public static void doJumpToCallPhone(Activity context, String targetNumber) {
        doJumpForwardWithoutChangeIntent(context, new Intent("android.intent.action.DIAL", Uri.parse("tel:" + targetNumber)));
    }

    /**
     * A requestCode of -1 replaces the current screen through doJumpForwardFinishNow; any other
     * code waits for a result. The bundle goes to getLoginIntent and is also copied into the
     * intent's extras. A null intent starts nothing.
     */
    public static void doJumpToLogin(Activity context, int requestCode, Bundle bundle) {
        Intent intent = WinLibInitHelper.getLoginIntent(context, bundle);
        if (bundle != null && intent != null) {
            intent.putExtras(bundle);
        }
        if (intent != null) {
            if (requestCode == -1) {
                doJumpForwardFinishNow(context, intent);
            } else {
                doJumpForwardWithResult(context, intent, requestCode);
            }
        }
    }

    public static void doJumpToLogin(Activity context, int requestCode) {
        doJumpToLogin(context, requestCode, null);
    }

    public static void toMainActivity(Activity context) {
        doJumpForwardDelayFinish(context, ResourceObjBase.getMainTabIntent(WinBase.getApplicationContext()));
    }

    public static void doJumpToRegister(Activity context, String fromPfc) {
        doJumpToRegisterWithResult(context, -1, fromPfc);
    }

    /**
     * The SDK init class is looked up with true first and with false as the fallback. Its static
     * getRegistIntent(Activity, Bundle) is called by reflection with a null bundle, and the
     * caller's pfc is added. Any reflection failure, or a null intent, is only logged.
     */
    private static void doJumpToRegisterWithResult(Activity context, int requestCode, String pfc) {
        try {
            Class<?> sdkInitClass = WinLibInitHelper.getSDKInitClass(context, true);
            if (sdkInitClass == null) {
                sdkInitClass = WinLibInitHelper.getSDKInitClass(context, false);
            }
            if (sdkInitClass == null) {
                return;
            }
            Intent intent = (Intent) sdkInitClass.getMethod("getRegistIntent", new Class[]{Activity.class, Bundle.class}).invoke(null, new Object[]{context, null});
            intent.putExtra("pfc", pfc);
            if (requestCode == -1) {
                doJumpForward(context, intent);
            } else {
                doJumpForwardWithResult(context, intent, requestCode);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * The passed bundle is not used as the launch bundle itself: it is kept as the extra bundle
     * and merged over buildBundle's keys. This path goes through doAction(Bundle), so it does
     * nothing when there is no action.
     */
    public static void doAction(ResourceObject parentObj, ResourceObject resObj, Activity context, String extraParams, Bundle bundle, WinTaskResult result) {
        NaviEngine jump = new NaviEngine(parentObj, resObj, context);
        jump.mTaskResult = result;
        if (!TextUtils.isEmpty(extraParams)) {
            jump.setExtraParams(extraParams);
        }
        if (bundle != null) {
            jump.setExtraBundle(bundle);
        }
        jump.doAction();
    }

    /**
     * This path calls the core dispatch directly, so a resource with no action still reaches the
     * FC_REFER branches, or else aborts.
     */
    public static void doAction(ResourceObject parentObj, ResourceObject resObj, Activity context, String extraParams, Bundle bundle, int requestCode, WinTaskResult result) {
        NaviEngine jump = new NaviEngine(parentObj, resObj, context);
        jump.mTaskResult = result;
        if (!TextUtils.isEmpty(extraParams)) {
            jump.setExtraParams(extraParams);
        }
        if (bundle != null) {
            jump.setExtraBundle(bundle);
        }
        jump.doActionForResult(requestCode);
    }

    /**
     * With no action on the resource or its parent, nothing happens and the task result is not
     * notified.
     */
    public void doAction(Bundle bundle) {
        if (this.mAction != null) {
            doAction(bundle, -1);
        }
    }

    /**
     * Core dispatch. Media and FC-code handling run before the action and authority checks, so
     * FC_REFER and FC_REFER_CON redirect even without an action or authorization.
     */
    private void doAction(Bundle bundle, int requestCode) {
        if (!TextUtils.isEmpty(this.mResObj.getResData().getMedia())) {
            AudioPlayManager.getInstance(this.mActivity).play(this.mResObj.getResData().getMedia());
        }
        String fcCode = this.mResObj.getFCCode();
        if (TextUtils.isEmpty(fcCode)) {
            WinLog.e("fc code empty,error!");
            taskAbort();
            return;
        }
        // The class name mapped to the FC code, empty when unmapped; every dispatch branch except
        // web tests it.
        String fcName = FcFvXMLManager.getInstance().getFC(this.mResObj.getFCCode());
        String skipTreeCode;
        // FC_REFER redirects to the tree code held in the resource's SAP code and forwards the
        // extra params. Aborts of the redirect are relayed to this task result.
        if ("FC_REFER".equalsIgnoreCase(fcCode)) {
            skipTreeCode = this.mResObj.getResData().getSapCode();
            NaviTreecodeJump jump = new NaviTreecodeJump(this.mActivity);
            jump.setExtraParams(this.mBundleExtraParams);
            jump.setTaskResult(new WinTaskResult() {
                public void abort() {
                    NaviEngine.this.taskAbort();
                }
            });
            jump.doJump(skipTreeCode, requestCode);
            WinStatHelper.getInstance().addClickEvent(this.mActivity, fcCode, this.mTreeCode, this.mParentTreeCode, this.mResObj.getResData().getName());
            return;
        } else if ("FC_REFER_CON".equalsIgnoreCase(fcCode)) {
            // FC_REFER_CON redirects to this resource's tree code with the current city code
            // appended, e.g. tree code "T1" and city "0571" give "T10571".
            skipTreeCode = this.mResObj.getTreeCode() + UtilsSharedPreferencesCommonSetting.getCityCode();
            NaviTreecodeJump jump = new NaviTreecodeJump(this.mActivity);
            jump.setTaskResult(new WinTaskResult() {
                public void abort() {
                    NaviEngine.this.taskAbort();
                }
            });
            jump.doJump(skipTreeCode, requestCode);
            WinStatHelper.getInstance().addClickEvent(this.mActivity, fcCode, this.mTreeCode, this.mParentTreeCode, this.mResObj.getResData().getName());
            return;
        } else if ("FC_X007".equalsIgnoreCase(fcCode)) {
            // FC_X007 does not return. It packs resource fields into JSON extra params, which
            // buildBundle later stores as "extra_params", and then continues to the normal
            // dispatch. A JSONException keeps the keys put so far.
            JSONObject object = new JSONObject();
            try {
                object.put(GROUP_NAME, WinBase.getGroupString());
                object.put(TITLE, this.mResObj.getResData().getDesc());
                object.put(TITLE_RIGHT_TO_TREECODE, this.mResObj.getResData().getSapCode());
                object.put(SCAPE_TREECODE, this.mResObj.getResData().getSpec());
                object.put(JUMP, this.mResObj.getResData().getJump());
            } catch (JSONException e) {
                WinLog.e(e);
            }
            setExtraParams(object.toString());
            WinStatHelper.getInstance().addClickEvent(this.mActivity, fcCode, this.mTreeCode, this.mParentTreeCode, this.mResObj.getResData().getName());
        }
        if (this.mAction == null) {
            taskAbort();
            return;
        } else if (!AuthorityMgr.authCheck(this.mResObj.getTreeCode(), true)) {
            taskAbort();
            return;
        } else {
            switch (this.mAction.getType()) {
                case addon:
                    // A branch proceeds when the FC code maps to a class name or is a listed
                    // properties value. Otherwise FCNotFoundFragment is shown, and the task result
                    // is not aborted.
                    if (!(TextUtils.isEmpty(fcName) && !WinFcConstant.isPropertiesValue(fcCode))) {
                        WinStatHelper.getInstance().addClickEvent(this.mActivity, this.mAction.getTarget(), this.mTreeCode, this.mParentTreeCode, this.mAction.getName());
                        doJumpToAddOn(bundle, requestCode);
                        break;
                    }
                    doJumpForwardWithResult(this.mActivity, new Intent(this.mActivity, FCNotFoundFragment.class), requestCode);
                    return;
                case execute:
                    WinLog.t(fcName);
                    WinLog.t(fcCode);
                    // Execute also proceeds when a NaviExecuteCallback is set, so an unmapped FC
                    // code with a callback still runs NaviExecutor.
                    if (!(TextUtils.isEmpty(fcName) && !WinFcConstant.isPropertiesValue(fcCode) && this.mNaviExecuteCallback == null)) {
                        WinStatHelper.getInstance().addClickEvent(this.mActivity, fcCode, this.mTreeCode, this.mParentTreeCode, this.mResObj.getResData().getName());
                        new NaviExecutor(this.mActivity, this.mResObj, this.mNaviExecuteCallback, new WinTaskResult() {
                            public void abort() {
                                NaviEngine.this.taskAbort();
                            }
                        }).execute();
                        break;
                    }
                    doJumpForwardWithResult(this.mActivity, new Intent(this.mActivity, FCNotFoundFragment.class), requestCode);
                    return;
                // Web actions skip the FC-name check.
                case web:
                    doJumpToWeb(bundle, requestCode);
                    break;
                default:
                    if (!(TextUtils.isEmpty(fcName) && !WinFcConstant.isPropertiesValue(fcCode))) {
                        doJumpToNormal(bundle, requestCode);
                        break;
                    }
                    doJumpForwardWithResult(this.mActivity, new Intent(this.mActivity, FCNotFoundFragment.class), requestCode);
                    return;
            }
        }
    }

    public void doAction() {
        doAction(null);
    }

    public void setNaviExecuteCallback(NaviExecuteCallback naviExecuteCallback) {
        this.mNaviExecuteCallback = naviExecuteCallback;
    }

    public void removeNaviExecuteCallback() {
        this.mNaviExecuteCallback = null;
    }

    /**
     * Skips the null-action guard of doAction(Bundle).
     */
    public void doActionForResult(int requestCode) {
        doAction(null, requestCode);
    }

    public void doActionForResult(Bundle bundle, int requestCode) {
        doAction(bundle, requestCode);
    }

    public void doJump(Bundle bundle, int requestCode) {
        doAction(bundle);
    }

    public void doJump(int requestCode) {
        doAction();
    }

    private void doJumpToAddOn(Bundle bundle, int requestCode) {
        String area = this.mAction.getTarget();
        // An empty target falls back to the normal FC-mapped launch.
        if (TextUtils.isEmpty(area)) {
            doJumpToNormal(bundle, requestCode);
            return;
        }
        boolean isInstall = false;
        String target = "";
        String[] targets = area.split("\\|");
        if (targets.length > 0) {
            // pick the first installed package among the targets
            for (String app : targets) {
                // Targets are tried in order, e.g. with "p1|p2" and only p2 installed, p2 is
                // launched.
                isInstall = isInstall(this.mActivity.getPackageManager(), app);
                if (isInstall) {
                    target = app;
                    break;
                }
            }
        }
        if (isInstall) {
            // An app that is installed but has no launcher entry yields a null intent, which
            // aborts.
            Intent intent = this.mActivity.getPackageManager().getLaunchIntentForPackage(target);
            if (intent == null) {
                if (this.mTaskResult != null) {
                    this.mTaskResult.abort();
                }
                return;
            }
            Bundle newBundle;
            if (bundle == null) {
                newBundle = new Bundle();
            } else {
                newBundle = bundle;
            }
            Bundle bd = buildBundle(newBundle);
            // The launched app receives the bundle under "bundledata" plus a "fromCRM" marker.
            intent.putExtra("fromCRM", true);
            intent.putExtra("bundledata", bd);
            // The action is forced to VIEW. The setFlags call below replaces any flags the launch
            // intent had, leaving only NEW_TASK.
            intent.setAction("android.intent.action.VIEW");
            // FLAG_ACTIVITY_NEW_TASK is needed because the launched app runs in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (-1 == requestCode) {
                doJumpForward(this.mActivity, intent, 2);
            } else {
                doJumpForwardWithResult(this.mActivity, intent, requestCode, 2);
            }
            return;
        }
        // When no target is installed, NaviAddon takes over, and its aborts are relayed to this
        // task result.
        new NaviAddon(this.mActivity, this.mAction, new WinTaskResult() {
            public void abort() {
                NaviEngine.this.taskAbort();
            }
        }).doDownloadAddon(requestCode);
    }

    private boolean isInstall(PackageManager packageManager, String packageName) {
        try {
            // An unknown package throws NameNotFoundException, which is logged and reported as not
            // installed.
            if (packageManager.getPackageInfo(packageName, 1) != null) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            WinLog.e(e);
            return false;
        }
    }

    /**
     * Writes into and returns the same Bundle, so a caller-supplied bundle is changed in place.
     * The extra bundle is merged last, so an extra "title", for example, replaces the computed
     * one.
     */
    private Bundle buildBundle(Bundle bundle) {
        bundle.putString("treecode", this.mResObj.getTreeCode());
        bundle.putString("title", UtilsGetResTitleOrActionName.getTitleText(this.mResObj));
        bundle.putString("fccode", this.mResObj.getFCCode());
        bundle.putString("fvcode", this.mResObj.getFVCode());
        // A shared-preference debug flag of "1" forces cache "1"; otherwise the resource's own
        // cache value is sent.
        bundle.putString("cache", !"1".equals(WinBaseShared.getShared(this.mActivity, "wincrm_debug_flag")) ? this.mResObj.getCache() : "1");
        // The action type is sent as its enum ordinal, so receivers depend on the enum's
        // declaration order.
        bundle.putInt("action", this.mAction.getType().ordinal());
        if (this.mParentResObj != null) {
            bundle.putString("ptreecode", this.mParentResObj.getTreeCode());
            bundle.putString("pfc", this.mParentResObj.getFCCode());
        }
        if (!TextUtils.isEmpty(this.mBundleExtraParams)) {
            bundle.putString("extra_params", this.mBundleExtraParams);
        }
        if (this.mExtraBundle != null) {
            bundle.putAll(this.mExtraBundle);
        }
        return bundle;
    }

    /**
     * The bundle is built before the login check, so a caller's bundle is filled even when the
     * launch is abandoned.
     */
    private void doJumpToNormal(Bundle bundle, int requestCode) {
        Bundle newBundle;
        if (bundle == null) {
            newBundle = new Bundle();
        } else {
            newBundle = bundle;
        }
        Bundle bd = buildBundle(newBundle);
        WinLog.t();
        // A login redirect aborts this task; jumpToLoginFirst does not read its argument.
        if (jumpToLoginFirst(bundle)) {
            taskAbort();
            return;
        }
        String name = FcFvXMLManager.getInstance().getFC(this.mResObj.getFCCode());
        if (TextUtils.isEmpty(name) && !WinFcConstant.isPropertiesValue(this.mResObj.getFCCode())) {
            doJumpForwardWithResult(this.mActivity, new Intent(this.mActivity, FCNotFoundFragment.class), requestCode);
            return;
        }
        Class strFragmentClass;
        Intent intent;
        try {
            strFragmentClass = Class.forName(name);
            // Activities derived from WinResFragmentActivity take their theme from a static
            // getActivityTheme on the fragment class mapped to the FC and FV codes. The value is
            // passed on through TempData under "themeid".
            if (WinResFragmentActivity.class.isAssignableFrom(strFragmentClass)) {
                // the fragment may supply the theme for its hosting activity
                try {
                    TempData.put("themeid", ((Integer) Class.forName(FcFvXMLManager.getInstance().getFragment(this.mResObj.getFCCode(), this.mResObj.getFVCode())).getMethod("getActivityTheme", new Class[0]).invoke(null, new Object[0])).intValue());
                } catch (NoSuchMethodException e) {
                    WinLog.e(e);
                } catch (InvocationTargetException e2) {
                    WinLog.e(e2);
                } catch (IllegalAccessException e3) {
                    WinLog.e(e3);
                }
            }
            intent = new Intent(this.mActivity, strFragmentClass);
        } catch (Exception e4) {
            WinLog.e(e4);
            taskAbort();
            return;
        }
        intent.putExtra("bundledata", bd);
        // The start flag can come from the caller's bundle or the extra bundle. When absent it
        // reads as 0, and the intent keeps its default flags.
        int startflgInt = bd.getInt(STARTFLAG);
        if (startflgInt != 0) {
            intent.setFlags(startflgInt);
        }
        if (-1 == requestCode) {
            doJumpForward(this.mActivity, intent, 2);
        } else {
            doJumpForwardWithResult(this.mActivity, intent, requestCode, 2);
        }
    }

    /**
     * Returns true after redirecting, when the resource's default flag is "1" and no user is
     * logged in. Login is opened with request code 6789, so its result comes back to the owner
     * activity under that code.
     */
    private boolean jumpToLoginFirst(Bundle bundle) {
        String defaultFlg = this.mResObj.getResData().getDefault();
        WinLog.t();
        if (!"1".equals(defaultFlg) || WinUserManagerHelper.getUserManager(this.mActivity).isLogin()) {
            return false;
        }
        WinToast.appendB(new WinToastParam().setMsg("需要先登陆"));
        doJumpToLogin(this.mActivity, 6789);
        return true;
    }

    private void doJumpToWeb(Bundle bundle, int requestCode) {
        Intent intent = null;
        Bundle newBundle;
        if (bundle == null) {
            newBundle = new Bundle();
        } else {
            newBundle = bundle;
        }
        Bundle bd = buildBundle(newBundle);
        WinLog.t();
        // Unlike doJumpToNormal, a login redirect here returns without aborting the task result.
        if (jumpToLoginFirst(bd)) {
            return;
        }
        // When no web fragment class is available, nothing is launched and the task result is not
        // notified.
        Class<?> cls = WinCordovaHelper.getWebActionCommonFragment();
        if (cls != null) {
            intent = new Intent(this.mActivity, cls);
            intent.putExtra("bundledata", bd);
        }
        if (cls != null) {
            if (-1 == requestCode) {
                doJumpForward(this.mActivity, intent, 2);
            } else {
                doJumpForwardWithResult(this.mActivity, intent, requestCode, 2);
            }
        }
    }

    /**
     * Takes effect only if set before the launch bundle is built.
     */
    public void setExtraParams(String extraParams) {
        this.mBundleExtraParams = extraParams;
    }

    public void setExtraBundle(Bundle bundle) {
        this.mExtraBundle = bundle;
    }
}
