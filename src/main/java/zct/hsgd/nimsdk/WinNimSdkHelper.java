/*
 * Connects the app to the NetEase NIM SDK and its UIKit. The constructor registers a local
 * receiver for contact-sync completion. initImSdkApp or initImSdk then configure the client with
 * any saved login, and in the main process initImSdk also sets up push, pinyin, the UIKit and an
 * incoming-message observer. loginIm saves the lowercased account and the token to the
 * "imLoginInfo" preferences on success, and getLoginInfo reads them back on the next start so the
 * SDK can log in automatically. The incoming-message observer checks NimCache's current and
 * chatting accounts and the current main tab before IMNotifier shows anything, while the remaining
 * public methods hand chat navigation and text sending to SessionHelper and MsgService.
 */
package zct.hsgd.nimsdk;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.support.common.ActivityMgr;
import com.netease.nim.oldcls.ApnsPushContentProvider;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.wrapper.NimUserInfoProvider;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nim.uikit.business.contact.core.util.ContactHelper;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.util.NIMUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.UserPreferences;
import zct.hsgd.component.libadapter.winim.IMequestCallback;
import zct.hsgd.component.libadapter.winim.ImChatInfo;
import zct.hsgd.component.resmgr.object.ResourceObjBase;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.nimsdk.notifier.IMNotifier;
import zct.hsgd.nimsdk.receiver.DispatchLanchIntentReceiver;
import zct.hsgd.nimsdk.receiver.SyncContactsDataCompletedReceiver;
import zct.hsgd.nimsdk.session.NimLocationProvider;
import zct.hsgd.nimsdk.session.SessionHelper;
import zct.hsgd.nimsdk.utils.SystemUtil;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsSharedPreferences;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winif.WinTaskResult;
import zct.hsgd.winbase.winlog.WinLog;

@Keep
public class WinNimSdkHelper {

    /**
     * Field initializers run before the constructor body, so the application context and the
     * "imLoginInfo" preference file already exist when the constructor registers its receiver.
     */
    private Context mContext = WinBase.getApplicationContext();
    private UtilsSharedPreferences mPreferences = new UtilsSharedPreferences(mContext, "imLoginInfo");
    private SyncContactsDataCompletedReceiver mSyncCompletedreceiver = new SyncContactsDataCompletedReceiver();
    private IMNotifier mImNotifier;
    /**
     * Created only in initImSdk, so that method must run before a login succeeds; it is registered
     * on login success and unregistered in logoutIm.
     */
    private DispatchLanchIntentReceiver mLanchIntentReceiver;

    public WinNimSdkHelper() {
        IntentFilter intentFilter = new IntentFilter();
        //内部使用, 同步通讯录完成时调用
        intentFilter.addAction("brilarex.zct.hsgd.action.ACTION_SYNC_CONTACT_COMPLETED");
        // Stays registered for the helper's whole lifetime; nothing in this class unregisters it.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mSyncCompletedreceiver, intentFilter);
        mImNotifier = new IMNotifier(mContext);
    }

    /**
     * Lighter setup than initImSdk: it stores the context in NimCache and calls NIMClient.config
     * with the saved login, or null when none is stored. It sets up no UIKit, observer, push or
     * receiver.
     */
    public void initImSdkApp(Context context ){
        // 应用运行时，保存application 关键变量
        NimCache.setContext(context);
        SDKOptions options = NimSDKOptionConfig.getSDKOptions(context);
        NIMClient.config(context, getLoginInfo(), options);

    }

    public void initImSdk(Context context){
        mLanchIntentReceiver = new DispatchLanchIntentReceiver();
        SDKOptions options = NimSDKOptionConfig.getSDKOptions(context);
        // getLoginInfo returns null when no account/token pair was saved, and the SDK then starts
        // without an automatic login.
        NIMClient.init(context, getLoginInfo(),options);
        WinLog.logSwither(true);
        WinLog.t("nimsdkhelper", 1);
        WinLog.t("nimsdkhelper", 4);
        // Push, pinyin, UIKit, observer and notification setup happen only in the main process;
        // other processes get only the client init above and the WebView suffix below.
        if (NIMUtil.isMainProcess(context)) {
            WinLog.t("nimsdkhelper", 5);
            ActivityMgr.INST.init(WinBase.getApplication());
            WinLog.t("nimsdkhelper", 6);

            //OPPO 推送消息初始化
            HeytapPushManager.init(WinBase.getApplication(), true);

            //注册消息观察者
            observerReceiveMsg(true);

            // init pinyin
            PinYin.init(context);
            PinYin.validate();
            // 初始化 UIKit模块 ，登录前做缓存
            initUIKit(context);
            // 初始化消息提醒
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
            NIMInitManager.getInstance().init(true);

        }
        WinLog.t("nimsdkhelper", 7);
        //初始化其他第三方sdk
        initMixSdk(context);

        // From Android P on, WebView does not allow several processes to share one data directory,
        // so each process gets a suffix taken from its process name, which stays the same across launches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
            WebView.setDataDirectorySuffix(processName);
        }

    }

    private void initMixSdk(Context context) {


    }

    /**
     * Installs the providers the UIKit consults: location for location messages, custom push text
     * and online-state text, plus session, chat-room and contact-list customisation.
     */
    private void initUIKit(Context context) {
        // 初始化，需要传入用户信息提供者

        NimUIKit.init(context, buildUIKitOptions(context));

        // 设置地理位置提供者。如果需要发送地理位置消息，该参数必须提供。如果不需要，可以忽略。
        NimUIKit.setLocationProvider(new NimLocationProvider());

        // 会话窗口的定制初始化。
        SessionHelper.init();

        // 聊天室聊天窗口的定制初始化。
        ChatRoomSessionHelper.init();

        // 通讯录列表定制初始化
        ContactHelper.init();

        // 添加自定义推送文案以及选项，请开发者在各端（Android、IOS、PC、Web）保持一致，以免出现通知不一致的情况
        NimUIKit.setCustomPushContentProvider(new ApnsPushContentProvider());
        NimUIKit.setOnlineStateContentProvider(new DemoOnlineStateContentProvider());
    }

    /**
     * The default process of an Android app is named after its package, so a match means this code
     * runs in the main process.
     */
    public boolean inMainProcess() {
        String packageName = mContext.getPackageName();
        String processName = SystemUtil.getProcessName(mContext);
        return packageName.equals(processName);
    }

    /**
     * Passing true adds the observer to the SDK's receive-message stream, and false removes it.
     */
    private void observerReceiveMsg(boolean register) {
        WinLog.t("observerReceiveMsg = " + register);

        Observer<List<IMMessage>> incomingMessageObserver =
                new Observer<List<IMMessage>>() {
                    public void onEvent(List<IMMessage> messages) {
                        // 处理新收到的消息，SDK 保证参数不为 null。
                        IMMessage msg = messages.get(messages.size() - 1);
                        // Only the last message of a batch decides whether to notify. For example,
                        // if a batch holds two messages from a muted team and then one from a
                        // friend, the friend's message is checked, and the whole list still goes
                        // to the notifier.
                        String sessionId = msg.getSessionId();
                        if (msg.getSessionType() == SessionTypeEnum.Team) {

                            Team team = TeamDataCache.getInstance().getTeamById(sessionId);
                            // A team missing from TeamDataCache comes back as null and is not
                            // treated as muted.
                            if (team != null && team.mute()) {
                                return;
                            }
                        }
                        String sender = msg.getFromAccount();
                        String currentUser = NimCache.getAccount();
                        String chattingPerson = NimCache.getChattingAccount();
                        // 自己发出的消息不提醒
                        if (sender.equals(currentUser)) {
                            return;
                        }
                        // A chatting account is set while a chat page is open; if it matches
                        // either the session id or the sender, no notification is shown for that
                        // conversation.
                        if (!TextUtils.isEmpty(chattingPerson)) {
                            //正在和此人单聊
                            if (sessionId.equals(chattingPerson) || sender.equals(chattingPerson)) {
                                return;
                            }
                        }

                        // When the chatting account holds "all", the notification is dropped only
                        // while the main activity's current tab is the FC_RETAIL_HUILIAO entry.
                        if (!TextUtils.isEmpty(chattingPerson) && "all".equals(chattingPerson)) {
                            if (isHuiLiaotTab()) {
                                return;
                            }
                        }

                        // Reached only when none of the checks above returned early.
                        mImNotifier.onNewMesg(messages);
                    }
                };

        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, register);
    }

    /**
     * Finds the first child of the root resource tree whose FC code is FC_RETAIL_HUILIAO and
     * compares its list position with the stored tab index. For example, children [A, HUILIAO, B]
     * with current index 1 give true, and index 2 gives false. An empty list or no match gives
     * false.
     */
    private boolean isHuiLiaotTab() {
        int currentIndex = UtilsSharedPreferencesCommonSetting.getMainActivityCurrentTabIndex();

        ArrayList<ResourceObject> childs = ResourceObject.getChildsNood(ResourceObjBase.getRootTreeCode());
        for (int i = 0; i < childs.size(); i++) {
            ResourceObject resObject = childs.get(i);
            if (!"FC_RETAIL_HUILIAO".equals(resObject.getFCCode())) {
                WinLog.t();
                continue;
            }

            if (i == currentIndex) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    //account 统一转小写
    public void loginIm(String account, String token, IMequestCallback callback) {
        try {
            WinLog.t("loginIm >>>>");
            LoginInfo info = new LoginInfo(account, token);
            NimUIKit.doLogin(info, new RequestCallback<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo param) {
                    WinLog.t("loginIm onSuccess>>>>");
                    // The callback runs before NimCache and the preferences are updated, so inside
                    // onSuccess NimCache.getAccount may still return the previous account.
                    callback.onSuccess();
                    NimCache.setAccount(account.toLowerCase());
                    mPreferences.writeStringValue("imUserName", account.toLowerCase());
                    // getLoginInfo reads both of these keys on the next start.
                    mPreferences.writeStringValue("imPwd", token);

                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("zct.hsgd.im.notificationaction");
                    // Registered again on each successful login; logoutIm unregisters it.
                    LocalBroadcastManager.getInstance(mContext).registerReceiver(mLanchIntentReceiver, intentFilter);
                }

                @Override
                public void onFailed(int code) {
                    WinLog.t("loginIm onFailed code =" + code);
                    callback.onFailed(code);

                }

                @Override
                public void onException(Throwable exception) {
                    callback.onException(exception);
                    exception.printStackTrace();
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building LoginInfo or calling doLogin land here;
            // asynchronous errors arrive through onException above.
            WinLog.e(e);
            callback.onException(e);
        }
    }

    public void logoutIm() {
        WinLog.t("logoutIm >>>>");
        // The imUserName and imPwd preferences are not removed here.
        NIMClient.getService(AuthService.class).logout();
        NimUIKit.clearCache();

        // Null when initImSdk never ran.
        if (mLanchIntentReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mLanchIntentReceiver);
        }
    }

    public void jumpChatActivity(ImChatInfo chatInfo) {
        SessionHelper.jumpChatActivity(mContext, chatInfo);
    }

    /**
     * 页面返回结果
     */
    public void jumpChatActivityWithResult(ImChatInfo chatInfo, int requestCode, WinTaskResult winTaskResult) {
        SessionHelper.jumpChatActivityWithResult(mContext, chatInfo, requestCode, winTaskResult);
    }

    public void startP2PChatting(Context context, String account) {
        SessionHelper.startP2PSession(context, account);
    }

    public void startTeamChatting(ImChatInfo chatInfo) {
        SessionHelper.startTeamSession(mContext, chatInfo);
    }

    /**
     * 页面返回结果
     */
    public void startTeamChattingWithResult(ImChatInfo chatInfo, int requestCode, WinTaskResult winTaskResult) {
        SessionHelper.startTeamSessionWithResult(mContext, chatInfo, requestCode, winTaskResult);
    }

    // 发送文本消息
    public void sendChatMsg(String receiver, String content) {
        // 创建文本消息
        IMMessage msg = MessageBuilder.createTextMessage(
                receiver, // 聊天对象的 ID，如果是单聊，为用户帐号，如果是群聊，为群组 ID
                SessionTypeEnum.P2P, // 聊天类型，单聊或群组
                content // 文本内容
        );
        // 发送消息。如果需要关心发送结果，可设置回调函数。发送完成时，会收到回调。如果失败，会有具体的错误码。
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
    }

    public int getUnreadMsgCount(String user) {
        return 0;
    }

    private SDKOptions getOption() {
        SDKOptions options = new SDKOptions();
        File cacheDir = mContext.getExternalCacheDir();
        String sdkpath = cacheDir.getPath();
        // SDK files are stored under UtilsDir's default path in a "nim1" folder.
        options.sdkStorageRootPath = UtilsDir.getDefaultPath() + "/nim1";
        //配置数据库加密秘钥
        options.databaseEncryptKey = "YOUR_DATABASE_ENCRYPT_KEY";
        options.preloadAttach = true;
        // Thumbnails generated by the SDK are sized to the maximum image edge used by the UIKit's
        // thumbnail message view.
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();
        // 用户信息提供者.
        options.userInfoProvider = new NimUserInfoProvider(mContext);
        //设置对方已读消息回执的回调
        options.sessionReadAck = true;
        return options;
    }

    /**
     * Returns null unless both saved values are non-empty. As a side effect it stores the
     * lowercased account in NimCache, so the incoming-message observer can recognise the user's
     * own messages before any fresh login.
     */
    public LoginInfo getLoginInfo() {

        LoginInfo loginInfo = null;
        String account = mPreferences.getStringValue("imUserName", null);
        String token = mPreferences.getStringValue("imPwd", null);
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            NimCache.setAccount(account.toLowerCase());
            loginInfo = new LoginInfo(account, token);
        }
        return loginInfo;
    }

    private UIKitOptions buildUIKitOptions(Context context) {
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(context) + "/app";
        return options;
    }
}
