/*
 * Bridges the app to two optional modules, an IM SDK helper and a live-streaming helper, which are
 * found by class name when this class loads and are driven only through reflection. A static
 * initializer resolves each helper class, creates one shared instance and caches its method
 * handles. Most wrappers then check the class and the handle, invoke on the shared instance and
 * log failures instead of throwing, so a missing module turns those calls into no-ops. init
 * registers a local receiver that turns a forced-logout broadcast into logout, and login starts
 * the streaming login only after the IM login succeeds. The WithResult wrappers abort their
 * WinTaskResult on each failure path.
 */
package zct.hsgd.component.libadapter.nimhelper;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import zct.hsgd.component.libadapter.winim.IMequestCallback;
import zct.hsgd.component.libadapter.winim.ImChatInfo;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.nimzb.GetLiveList;
import zct.hsgd.component.protocol.nimzb.GetLiveWatchInfoByLiveId;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winif.WinTaskResult;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class WinNimHelper {
    /**
     * Read only by initUI; while it is true, initUI never initializes anything.
     */
    public static boolean initall = false;
    /**
     * Guards initUI so it calls init at most once; it is set before init runs, so a later initUI
     * call is a no-op even if init failed.
     */
    public static boolean inited = false;
    public static boolean watchzbing =false;
    /**
     * Lifecycle callbacks for hidden, pause, resume, start, stop, selection and release events
     * that a view can implement; nothing in this class calls them.
     */
    public interface IAudenView {
        void onHiddenChanged(boolean hidden);
        void onPause();
        void onResume();
        void onStart();
        void onStop();
        void select();
        void onRelase();
    }
    /**
     * Uses the application object as the context, so init here never holds on to an activity.
     */
    public static void initUI() {
        if (!initall && !inited) {
            inited = true;
            init(WinBase.getApplication());
        }
    }
    /**
     * IM SDK handles. If the class lookup or any getMethod call throws, this handle and all later
     * ones stay null while earlier ones stay set, which is why each wrapper checks its own handle.
     */
    private static Class<?> winNimSDKHelper;
    private static Object winNimSDKObj;
    private static Method sInit;
    private static Method sInitApp;
    private static Method sLogin;
    private static Method sLogout;
    private static Method sSendChatMsg;
    private static Method sStartP2PChatting;
    private static Method sStartTeamChatting;
    private static Method sStartTeamChattingWithResult;
    private static Method sJumpToChatting;
    private static Method sJumpToChattingWithResult;

    /**
     * Live-streaming handles, filled the same way as the IM handles but in a separate try block,
     * so one module loading or failing does not affect the other.
     */
    private static Class<?> winNimZBHelper;
    private static Object winNimZBObj;
    private static Method szbInit;
    private static Method zbLogin;
    private static Method zbLogout;
    private static Method sLaunchAudiencePage;
    private static Method launchAudiencePageByH5;
    private static Method zbGetLiveItemLayout;

    static {
        // Class.forName throws when the class is absent, which lands in the catch and leaves every
        // handle of this module null. newInstance needs a public no-argument constructor on the
        // helper.
        try {
            winNimSDKHelper = Class.forName("zct.hsgd.nimsdk.WinNimSdkHelper");
            if (winNimSDKHelper != null) {
                winNimSDKObj = winNimSDKHelper.newInstance();
                sInit = winNimSDKHelper.getMethod("initImSdk", Context.class);
                sInitApp = winNimSDKHelper.getMethod("initImSdkApp", Context.class);
                sLogin = winNimSDKHelper.getMethod("loginIm", String.class, String.class, IMequestCallback.class);
                sLogout = winNimSDKHelper.getMethod("logoutIm");
                sSendChatMsg = winNimSDKHelper.getMethod("sendChatMsg", String.class, String.class);
                sStartP2PChatting = winNimSDKHelper.getMethod("startP2PChatting", Context.class, String.class);
                sStartTeamChatting = winNimSDKHelper.getMethod("startTeamChatting", ImChatInfo.class);
                // getMethod matches parameter types exactly, including the primitive int here. A
                // mismatch throws NoSuchMethodException and leaves this handle and the jump
                // handles below it null.
                sStartTeamChattingWithResult = winNimSDKHelper.getMethod("startTeamChattingWithResult", ImChatInfo.class, int.class, WinTaskResult.class);
                sJumpToChatting = winNimSDKHelper.getMethod("jumpChatActivity", ImChatInfo.class);
                sJumpToChattingWithResult = winNimSDKHelper.getMethod("jumpChatActivityWithResult", ImChatInfo.class, int.class, WinTaskResult.class);
            }
        }catch (Exception e) {
            WinLog.e(e);
        }
        try {
            winNimZBHelper = Class.forName("zct.hsgd.nimzb.WinNimZBHelper");
            if (winNimZBHelper != null) {
                winNimZBObj = winNimZBHelper.newInstance();
                szbInit = winNimZBHelper.getMethod("init");
                zbLogin = winNimZBHelper.getMethod("login");
                zbLogout = winNimZBHelper.getMethod("logout");
                sLaunchAudiencePage = winNimZBHelper.getMethod("launchAudiencePage", Context.class, String.class);
                launchAudiencePageByH5 = winNimZBHelper.getMethod("launchAudiencePageByH5", Context.class, GetLiveWatchInfoByLiveId.LiveWatchInfoVO.class, int.class, WinTaskResult.class);
                zbGetLiveItemLayout = winNimZBHelper.getMethod("getLiveItemLayout", Activity.class);
            }
        }catch (Exception e) {
            WinLog.e(e);
        }
    }

    public static void initzb() {


    }

    /**
     * Steps run in order: register the logout receiver, run the IM init, then the streaming init.
     * If the IM helper is absent, it returns before any of them, so the streaming module is never
     * initialized and forced logout is never wired.
     */
    public static void init(Context context) {
        if (winNimSDKHelper == null) {
            return;
        }
        IntentFilter mainFilter = new IntentFilter();
        mainFilter.addAction("brilarex.zct.hsgd.action.ACTION_FORCE_LOGOUT");
        // Registered with the LocalBroadcastManager of the application context, so only broadcasts
        // sent through that manager with this exact action reach mReceiver.
        LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).registerReceiver(mReceiver,mainFilter);//注册登出广播接收者
        try {
            if (sInit != null) {
                sInit.invoke(winNimSDKObj, context);
            }
        }catch (Exception e) {
            WinLog.e(e);
        }

        // Streaming init depends on the IM helper being present. Its failure is logged separately,
        // so it cannot undo the IM init above.
        if (winNimZBHelper == null) {
            return;
        }
        if (szbInit != null) {
            try {
                szbInit.invoke(winNimZBObj);
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
    }

    /**
     * App-level IM init only: it registers no receiver and does not touch the streaming module.
     */
    public static void initApp(Context context) {
        if (winNimSDKHelper == null) {
            return;
        }
        try {
            if (sInitApp != null) {
                sInitApp.invoke(winNimSDKObj, context);
            }
        }catch (Exception e) {
            WinLog.e(e);
        }

    }

    /**
     * Wraps the caller's callback so that, on success, the caller is told first and the streaming
     * login runs after it. Failures and exceptions are only forwarded. If the IM helper is absent,
     * it returns without calling the callback at all, and a null callback is allowed.
     */
    public static void login(String account, String token, final IMequestCallback callback) {
        if (winNimSDKHelper == null) {
            return;
        }
        try {
            if (sLogin != null) {
                sLogin.invoke(winNimSDKObj, account, token, new IMequestCallback() {
                    @Override
                    public void onSuccess() {
                        if(callback != null){
                            callback.onSuccess();
                        }
                        WinLog.t("im login zb");
                        if (winNimZBHelper == null) {
                            return;
                        } else {
                            WinLog.t("im login zb1");
                            if (zbLogin != null) {
                                try {
                                    // Runs inside the SDK's success callback. Reflection errors
                                    // here are printed with printStackTrace rather than sent to
                                    // WinLog.
                                    zbLogin.invoke(winNimZBObj);
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                } catch (InvocationTargetException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if(callback != null){
                            callback.onFailed(code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if(callback != null){
                            callback.onException(exception);
                        }
                    }
                });
            }
        }catch (Exception e) {
            WinLog.e(e);
        }


    }

    /**
     * IM logout runs before the streaming logout in a single try block, so if the IM call throws,
     * the streaming logout is skipped. With no IM helper, neither runs.
     */
    public static void logout() {
        if (winNimSDKHelper == null) {
            return;
        }
        try {
            if (sLogout != null) {
                sLogout.invoke(winNimSDKObj);
            }
            if (winNimZBHelper == null) {
                return;
            }
            if (zbLogout != null) {
                zbLogout.invoke(winNimZBObj);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * Depends only on the streaming module and, unlike the chat wrappers, does not check the IM
     * helper.
     */
    public static void launchAudiencePage(Context context, String liveId) {
        try {
            if (winNimZBHelper == null) {
                return;
            }
            if (sLaunchAudiencePage != null) {
                sLaunchAudiencePage.invoke(winNimZBObj, context, liveId);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }


    /**
     * Aborts winTaskResult on three paths: module missing, method missing, or invocation throwing.
     * When the invoke succeeds, completing winTaskResult is left to the streaming helper.
     */
    public static void launchAudiencePageByH5(Context context, GetLiveWatchInfoByLiveId.LiveWatchInfoVO liveInfo, int liveStatus, WinTaskResult winTaskResult) {
        try {
            if (winNimZBHelper == null) {
                if (winTaskResult != null) {
                    winTaskResult.abort();
                }
                return;
            }
            if (launchAudiencePageByH5 != null) {
                launchAudiencePageByH5.invoke(winNimZBObj, context, liveInfo, liveStatus, winTaskResult);
            } else {
                if (winTaskResult != null) {
                    winTaskResult.abort();
                }
            }
        } catch (Exception e) {
            WinLog.e(e);
            if (winTaskResult != null) {
                winTaskResult.abort();
            }
        }
    }

    public static void startP2PChatting(Context context, String address) {
        // The h5launch trace steps show how far the call got: 1 on entry, 2 once the SDK class
        // exists, 3 once the method handle exists.
        WinLog.t("h5launch","1");
        if (winNimSDKHelper == null) {
            return;
        }
        WinLog.t("h5launch","2");
        try {
            if (sStartP2PChatting != null) {
                WinLog.t("h5launch","3");
                sStartP2PChatting.invoke(winNimSDKObj, context, address);
            }
        } catch (Exception e) {
            WinLog.t("h5launch",e.getMessage());
            WinLog.e(e);
        }
    }

    public static void jumpChatActivity(ImChatInfo chatInfo) {
        if (winNimSDKHelper == null) {
            return;
        }
        try {
            if (sJumpToChatting != null) {
                sJumpToChatting.invoke(winNimSDKObj, chatInfo);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }
    /**
     * Follows the same abort rule as launchAudiencePageByH5. requestCode is passed through
     * unchanged for the SDK to use.
     */
    public static void jumpChatActivityWithResult(ImChatInfo chatInfo, int requestCode, WinTaskResult taskResult) {
        if (winNimSDKHelper == null) {
            if (taskResult != null) {
                taskResult.abort();
            }
            return;
        }
        try {
            if (sJumpToChattingWithResult != null) {
                sJumpToChattingWithResult.invoke(winNimSDKObj, chatInfo, requestCode, taskResult);
            } else{
                if (taskResult != null) {
                    taskResult.abort();
                }
            }
        } catch (Exception e) {
            if (taskResult != null) {
                taskResult.abort();
            }
            WinLog.e(e);
        }
    }

    /**
     * Fire-and-forget variant. Failures are only logged and the caller gets no signal.
     */
    public static void startTeamChatting(ImChatInfo chatInfoi) {
        if (winNimSDKHelper == null) {
            return;
        }
        try {
            if (sStartTeamChatting != null) {
                sStartTeamChatting.invoke(winNimSDKObj, chatInfoi);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }


    /**
     * As with the other WithResult methods, taskResult is aborted on every failure path so the
     * caller is not left waiting.
     */
    public static void startTeamChattingWithResult(ImChatInfo chatInfoi, int retailId, WinTaskResult taskResult) {
        if (winNimSDKHelper == null) {
            if (taskResult != null) {
                taskResult.abort();
            }
            return;
        }
        try {
            if (sStartTeamChattingWithResult != null) {
                sStartTeamChattingWithResult.invoke(winNimSDKObj, chatInfoi, retailId, taskResult);
            } else {
                if (taskResult != null) {
                    taskResult.abort();
                }
            }
        } catch (Exception e) {
            if (taskResult != null) {
                taskResult.abort();
            }
            WinLog.e(e);
        }
    }

    /**
     * Makes no reflection call. It builds an explicit intent whose target class name comes from
     * WinRetailHelper for this activity and hands it to NaviEngine for forward navigation.
     */
    public static void toPerfectInfoFrgt(Activity act) {
        Intent intent = new Intent();
        intent.setClassName(act, WinRetailHelper.getSalerMineInfo(act));
        NaviEngine.doJumpForward(act, intent);
    }

    /**
     * Passes retailId and imgUrl to the SDK in that order. It does nothing when the SDK or its
     * handle is missing.
     */
    public static void sendChatMsg(String retailId, String imgUrl) {
        if (winNimSDKHelper == null) {
            return;
        }
        try {
            if (sSendChatMsg != null) {
                sSendChatMsg.invoke(winNimSDKObj, retailId, imgUrl);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * The reflected method takes only the activity, so the item travels through TempData under the
     * key liveitemlist. The put must come before the invoke. It returns null when the module or
     * handle is missing or the invoke throws, so callers must handle null.
     */
    public static View getLiveItemLayout(WinStatBaseActivity act, GetLiveList.LiveItem item) {
        try {
            if (winNimZBHelper == null) {
                return null;
            }
            if (zbGetLiveItemLayout != null) {
                TempData.put("liveitemlist", item);
                return (View) zbGetLiveItemLayout.invoke(winNimZBObj, act);
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
        return null;
    }

    /**
     * Looked up again on every call rather than cached. It returns null when the streaming
     * module's fragment class is absent.
     */
    public static Class<?> getAdvanceInfoFragment() {
        Class clazz = null;
        try {
            clazz = Class.forName("zct.hsgd.nimzb.fragment.AdvanceInfoFragment");
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        }
        return clazz;
    }

    /**
     * Compares actions with TextUtils.equals, so an intent with a null action simply does not
     * match. Its only effect is the same logout path as a manual logout.
     */
    private static BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals("brilarex.zct.hsgd.action.ACTION_FORCE_LOGOUT",intent.getAction())){
                WinNimHelper.logout();
            }
        }
    };

}
