/*
 * Resolves a treecode to a stored ResourceObject and opens the page it describes. Lookup goes
 * through ResourceObject.get; when the object is not in the database, a ResourceLoader downloads
 * it and saves it, and the jump is retried with the downloaded treecode. The loaded object goes to
 * mLoadCallBack, whose default hands it to doAction. doAction either switches the main tab screen
 * to a child of the root treecode or delegates to NaviEngine.doAction with the stored extras,
 * request code and task result. mTaskResult is shared by all these paths and is aborted on failure
 * paths and after a tab switch.
 */
package zct.hsgd.component.naviengine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;

import zct.hsgd.component.authenticator.AuthorityMgr;
import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.resmgr.object.ResourceLoader;
import zct.hsgd.component.resmgr.object.ResourceObjBase;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.utils.UtilsApplication;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winif.WinTaskResult;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * <pre>
 * 功能简述
 * 根据Treecode进行跳转的类
 *
 * </pre>
 *
 */
public class NaviTreecodeJump {

    private static final String TAG = "NaviTreecodeJump";

    /**
     * Held weakly, so a jump that finishes after the activity is gone ends in doAction with an
     * abort, and toMainActivity returns false.
     */
    private WeakReference<Activity> mActivityRef;

    /**
     * The default callback sends every loaded object to doAction and ignores failures; the
     * two-argument constructor replaces it.
     */
    private LoadCallback mLoadCallBack = new LoadCallback() {
        @Override
        public void onLoadDone(ResourceObject resObj, int requestCode) {
            doAction(resObj, requestCode);
        }

        @Override
        public void onLoadFailed() {
        }
    };

    /**
     * Passed to ResourceLoader.setCanLoadRoot on every download; it stays false until
     * setCanLoadRoot is called.
     */
    private boolean mIsMainCoreBaseActivity = false;
    private String mExtraParams;
    private Bundle mExtraBundle;

    /**
     * May be null; taskAbort and taskFinish check for that, and NaviEngine.doAction receives it as
     * is.
     */
    private WinTaskResult mTaskResult;

    /**
     * The supplied callback replaces the default one, so the caller, not doAction, decides what
     * happens with the loaded object.
     */
    public NaviTreecodeJump(Activity activity, LoadCallback callback) {
        mActivityRef = new WeakReference<Activity>(activity);
        mLoadCallBack = callback;
    }

    public NaviTreecodeJump(Activity activity) {
        mActivityRef = new WeakReference<Activity>(activity);
    }

    private void taskAbort() {
        if (mTaskResult != null) {
            mTaskResult.abort();
        }
    }

    @SuppressWarnings("unused")
    private void taskFinish() {
        if (mTaskResult != null) {
            mTaskResult.finish();
        }
    }

    public void setTaskResult(WinTaskResult result) {
        mTaskResult = result;
    }

    /**
     * Uses a one-shot instance with no extras, no task result and root loading off.
     */
    public static void jumpByTreecode(Activity activity, String treecode) {
        new NaviTreecodeJump(activity).doJump(treecode);
    }

    public static void doJumpToShopCar(Activity activity) {
        jumpByTreecode(activity, "gouwuche");
    }

    public static void doJumpToPolicyShopCar(Activity activity) {
        jumpByTreecode(activity, "shoppingcart_mp");
    }

    /**
     * The bundle is forwarded to NaviEngine.doAction once the object is resolved.
     */
    public static void doJumpToPolicyShopCar(Activity activity,Bundle extraBundle) {
        NaviTreecodeJump treecodeJump = new NaviTreecodeJump(activity);
        treecodeJump.setExtraBundle(extraBundle);
        treecodeJump.doJump("shoppingcart_mp");
    }

    public static void doJump(Activity activity, Bundle extra, String treeCode) {
        NaviTreecodeJump naviTreecodeJump = new NaviTreecodeJump(activity);
        if (extra != null) {
            naviTreecodeJump.setExtraBundle(extra);
        }
        naviTreecodeJump.doJump(treeCode);
    }

    /**
     * <pre>
     * 跳转treecode
     * <p>
     * 如果不知道当前treecode对应的数据，先联网获取；
     * 如果从数据库查到当前treecode，直接执行逻辑。
     * </pre>
     *
     * @param treeCode treeCode
     */
    public void doJump(String treeCode) {
        // An empty treecode returns without aborting the task, unlike the requestCode overload.
        if (TextUtils.isEmpty(treeCode)) {
            return;
        }
        try {
            ResourceObject resObj = ResourceObject.get(treeCode);
            // A request code of -1 is passed when the caller gives none.
            mLoadCallBack.onLoadDone(resObj, -1);
        } catch(JSONException e) {
            // A JSON error here is logged and the task is aborted, as in the requestCode overload.
            WinLog.e(e);
            taskAbort();
        } catch (NotExistInDBException e) {
            WinLog.e(e);
            // On a cache miss the object is fetched in the background, and the outcome arrives in
            // the callback below.
            ResourceLoader loader = new ResourceLoader(WinBase.getApplicationContext(),
                    treeCode);
            loader.setCanLoadRoot(mIsMainCoreBaseActivity);
            loader.setCallback(new ResourceLoader.IResourceDownloaderCallback() {
                @Override
                public void onResourceDownloadFinish(int resultCode, ResourceObject resObj2) {
                    if (0 == resultCode) {
                        if (resObj2 != null && !TextUtils.isEmpty(resObj2.getTreeCode())) {
                            // When the server returns a different treecode, the requested one
                            // becomes its parent; for example, requesting "A" and receiving "B"
                            // saves B with parent A, which is what doAction compares against the
                            // root treecode.
                            if (!resObj2.getTreeCode().equals(treeCode)) {
                                resObj2.setParentTreeCode(treeCode);
                            }

                            ResourceObject.save(resObj2);
                            // Retries through the database after saving; a null object or empty
                            // treecode on success aborts the task.
                            doJump(resObj2.getTreeCode());
                        } else {
                            taskAbort();
                        }
                    } else {
                        // A non-zero result code shows a toast, notifies the callback and aborts
                        // the task.
                        WinToast.appendB_UAT(new WinToastParam().setMsg("下载 "+treeCode+" 失败"));
                        mLoadCallBack.onLoadFailed();
                        taskAbort();
                    }
                }
            });
            loader.loadResourceObject();
        }
    }

    /**
     * <pre>
     * 跳转treecode,并设置返回码
     * <p>
     * 如果不知道当前treecode对应的数据，先联网获取；
     * 如果从数据库查到当前treecode，直接执行逻辑。
     * </pre>
     *
     */
    public void doJump(String treeCode, final int requestCode) {
        if (TextUtils.isEmpty(treeCode)) {
            taskAbort();
            return;
        }
        try {
            ResourceObject resObj = ResourceObject.get(treeCode);
            // The caller's request code travels through doAction to NaviEngine.doAction.
            mLoadCallBack.onLoadDone(resObj, requestCode);
        } catch(JSONException e) {
            WinLog.e(e);
            taskAbort();
        } catch (NotExistInDBException e) {
            WinLog.e(e);
            ResourceLoader loader = new ResourceLoader(WinBase.getApplicationContext(),
                    treeCode);
            loader.setCanLoadRoot(mIsMainCoreBaseActivity);
            loader.setCallback(new ResourceLoader.IResourceDownloaderCallback() {
                @Override
                public void onResourceDownloadFinish(int resultCode, ResourceObject resObj2) {
                    if (0 == resultCode) {
                        if (resObj2 != null && !TextUtils.isEmpty(resObj2.getTreeCode())) {
                            if (!resObj2.getTreeCode().equals(treeCode)) {
                                resObj2.setParentTreeCode(treeCode);
                            }

                            ResourceObject.save(resObj2);
                            // The retry keeps the original request code, so the object read back
                            // from the database is handled like a cached hit.
                            doJump(resObj2.getTreeCode(), requestCode);
                        } else {
                            taskAbort();
                        }
                    } else {
                        WinToast.appendB_UAT(new WinToastParam().setMsg("下载 "+treeCode+" 失败"));
                        mLoadCallBack.onLoadFailed();
                        taskAbort();
                    }
                }
            });
            loader.loadResourceObject();
        }
    }

    /**
     * <pre>
     * 功能简述
     * 设置能否从核心向上寻找有效mdb
     * </pre>
     *
     * @param isCoreActivity 是否是核心包
     */
    public void setCanLoadRoot(boolean isCoreActivity) {
        mIsMainCoreBaseActivity = isCoreActivity;
    }

    /**
     * If the object's parent is the root treecode, it is a main tab child; its tab index counts
     * the authorised root children listed before it. For example, with children [a, b, c] where b
     * fails authCheck, target c gets index 1.
     */
    private void doAction(ResourceObject resObj, int requestCode) {
        ResourceObject rootResObj = null;
        try {
            // If the root object cannot be loaded, rootResObj stays null and the object goes
            // straight to NaviEngine.doAction.
            rootResObj = new ResourceObject(ResourceObjBase.getRootTreeCode());
        } catch (JSONException e) {
            WinLog.e(e);
        } catch (NotExistInDBException e) {
            WinLog.e(e);
        }
        if (rootResObj != null) {
            String rootTreeCode = ResourceObjBase.getRootTreeCode();
            if (rootTreeCode.equals(resObj.getParentTreeCode())) {
                Intent ev = new Intent();
                int index = 0;
                String treeCode = null;
                ArrayList<String> changdaoList = rootResObj.getAllChilds();
                if (!UtilsCollections.isEmpty(changdaoList)) {
                    for (String temp : changdaoList) {
                        if (TextUtils.equals(temp, resObj.getTreeCode())) {
                            treeCode = temp;
                            break;
                        }
                        // Only children that pass AuthorityMgr.authCheck add to the index; the
                        // target itself stops the loop before it is counted.
                        if (AuthorityMgr.authCheck(temp, false)) {
                            index++;
                        }
                    }
                }
                // A target not found among the root children falls through to the NaviEngine path.
                if (!TextUtils.isEmpty(treeCode)) {
                    // The index is stored either way, but ACTION_SHOW_PAGE is broadcast only when
                    // toMainActivity reports a tab change or has just launched the main screen.
                    boolean isToThisTab = toMainActivity(index);
                    if (isToThisTab) {
                        ev.setAction("ACTION_SHOW_PAGE");
                        UtilsSharedPreferencesCommonSetting.setMainActivityCurrentTabIndex(index);
                        LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).sendBroadcast(ev);
                    } else {
                        UtilsSharedPreferencesCommonSetting.setMainActivityCurrentTabIndex(index);
                    }
                    // The task is aborted even after a successful tab switch, because
                    // NaviEngine.doAction is never reached here.
                    taskAbort();
                    return;
                }
            }
        }
        // The activity is needed by NaviEngine.doAction, so a cleared reference ends the jump
        // here.
        if (mActivityRef == null || mActivityRef.get() == null) {
            WinLog.t("activity is null");
            taskAbort();
            return;
        }
        NaviEngine.doAction(null, resObj, mActivityRef.get(), mExtraParams , mExtraBundle, requestCode, mTaskResult);
    }

    /**
     * Returns true when the main tab screen is running with a different stored tab index, or when
     * it is not running and has just been launched; returns false when the tab is already current
     * or the activity is gone.
     */
    public boolean toMainActivity(int changdaoIndex) {
        if (mActivityRef == null || mActivityRef.get() == null) {
            WinLog.t("activity is null");
            return false;
        }
        Activity activity = mActivityRef.get();
        Class<?> clz = UtilsApplication.getRunningActivity(activity);
        Class<? extends MainTabFragmentActivity> clz2 = null;
        if (clz != null) {
            try {
                // asSubclass throws when the running activity is not a MainTabFragmentActivity;
                // the catch leaves clz2 null so the launch path below runs.
                clz2 = clz.asSubclass(MainTabFragmentActivity.class);
            } catch (ClassCastException e) {
                WinLog.e(e);
            }
        }
        if (clz2 != null) {
            int prevIndex = UtilsSharedPreferencesCommonSetting.getMainActivityCurrentTabIndex();
            if (prevIndex != changdaoIndex) {
                return true;
            }
            WinLog.t();
            return false;
        }

        // 当前不在主界面的顶层时，跳转到该界面
        WinLog.t();
        Intent intent = ResourceObjBase.getMainTabIntent(activity);
        // The tab index is saved before the main screen is launched.
        UtilsSharedPreferencesCommonSetting.setMainActivityCurrentTabIndex(changdaoIndex);
        NaviEngine.doJumpForwardDelayFinish(activity, intent);
        return true;
    }

    /**
     * Both setters return this for chaining and must be called before a jump, because doAction
     * reads the fields only when it runs.
     */
    public NaviTreecodeJump setExtraParams(String extraParams) {
        mExtraParams = extraParams;
        return this;
    }

    public NaviTreecodeJump setExtraBundle(Bundle extraBundle) {
        mExtraBundle = extraBundle;
        return this;
    }

    /**
     * <pre>
     * 功能简述
     * 跳转到某个treecode的页面并关闭本页面。
     * </pre>
     *
     * @param activity activity
     * @param treecode treeCode
     */
    public void doJumpAndFinish(final Activity activity, final String treecode) {
        if (TextUtils.isEmpty(treecode)) {
            WinLog.t("bad treecode!");
            return;
        }
        try {
            ResourceObject resObj = ResourceObject.get(treecode);
            mLoadCallBack.onLoadDone(resObj, -1);
            // The activity is finished only if the callback returns without throwing.
            activity.finish();
        } catch (JSONException e) {
            WinLog.e(e);
            taskAbort();
        } catch (NotExistInDBException e) {
            WinLog.e(e);
            ResourceLoader loader = new ResourceLoader(WinBase.getApplicationContext(),
                    treecode);
            loader.setCanLoadRoot(mIsMainCoreBaseActivity);
            loader.setCallback(new ResourceLoader.IResourceDownloaderCallback() {
                @Override
                public void onResourceDownloadFinish(int resultCode, ResourceObject resObj2) {
                    if (0 == resultCode) {
                        if (resObj2 != null && !TextUtils.isEmpty(resObj2.getTreeCode())) {
                            if (!resObj2.getTreeCode().equals(treecode)) {
                                resObj2.setParentTreeCode(treecode);
                            }

                            ResourceObject.save(resObj2);
                            doJump(resObj2.getTreeCode());
                        } else {
                            taskAbort();
                        }
                    } else {
                        WinToast.appendB_UAT(new WinToastParam().setMsg("下载 "+treecode+" 失败"));
                        mLoadCallBack.onLoadFailed();
                        taskAbort();
                    }
                    // Runs after success, an empty result and a failed download alike.
                    NaviEngine.doJumpBack(activity);
                }
            });
            loader.loadResourceObject();
        }
    }
}
