/*
 * Opens and runs a one-to-one chat screen. The static start methods look up the peer's detail
 * record in WinFriendUserInfoCache, or fetch it remotely when it is not cached. They then launch
 * the activity with "account", "customization" and, when given, "anchor" and "chatInfo" extras.
 * The activity turns those extras into sessionId, passes the same bundle (plus the P2P type) to
 * the nested fragment, and keeps the title bar in step with cached and remote peer details. The
 * fragment builds a Container shared by the message list, input panel and optional head panel,
 * sends messages through MsgService, and posts an order or goods card from the chat info once
 * local messages have loaded.
 */
package com.netease.nim.oldcls.p2p;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.nim.uikit.callback.ILocalMessageLoadFinished;
import com.netease.nim.oldcls.MessageEditWatcher;
import com.netease.nim.oldcls.ait.AitedContacts;
import com.netease.nim.oldcls.head.HeadPanel1;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.ait.selector.AitContactSelectorActivity;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.GoodAction;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.business.session.actions.LocationAction;
import com.netease.nim.uikit.business.session.actions.OrderAction;
import com.netease.nim.uikit.business.session.actions.PictureAction;
import com.netease.nim.uikit.business.session.actions.RedPacketAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.WinFriendUserInfoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.robot.model.NimRobotInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zct.hsgd.component.libadapter.nimhelper.entiy.ChatProtocolEntity;
import zct.hsgd.component.libadapter.winim.ImChatInfo;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.p11xx.model.CrmAddressBookDetailVO;
import zct.hsgd.component.widget.TitleBarView;
import zct.hsgd.nimsdk.NimCache;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.session.HeadOnAvatarEvent;
import zct.hsgd.nimsdk.session.SessionHelper;
import zct.hsgd.nimsdk.utils.UtilsImUnLoginDialog;
import zct.hsgd.nimsdk.utils.UtilsKickoutDialog;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.broadcast.LocalBroadCastFilterConstant;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.winif.WinTaskResult;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 单聊消息界面
 */
public class P2PMessageActivity extends UI {

    // 聊天对象
    protected String sessionId;
    /**
     * Set only when the intent carries a "chatInfo" extra. In that case sessionId comes from its
     * getUserHxId instead of the "account" extra.
     */
    protected ImChatInfo mImChatInfo; //封装了除网云信用户以外的其它信息

    // modules
    private P2PMessageFragment messageFragment;

    /**
     * Read from the "customization" extra in parseIntent. Its buttons go on the toolbar, and
     * onActivityResult forwards results to it.
     */
    private SessionCustomization customization;
    /**
     * Title bar whose title is set from the peer's nickName and whose right button opens the peer
     * detail.
     */
    private TitleBarView mTitleBarView;

    /**
     * Latest detail record of the peer: first the cached one, then the remote one after a
     * successful fetch. The right-button click does nothing while this is null.
     */
    CrmAddressBookDetailVO info;

    private String mExtension;

    /**
     * 通讯录好友信息变更
     */
    private ContactChangedObserver observer = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            // Any friend change resets the title, without checking whether accounts contains
            // sessionId; the same holds for the three blacklist and delete callbacks below.
            // Registered in onResume and removed in onPause through registerObservers1.
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
        }
    };

    /**
     * Registered in onCreate and removed in onDestroy, and only when online state is enabled in
     * NimUIKit.
     */
    private OnlineStateChangeObserver onlineStateChangeListener = new OnlineStateChangeObserver() {
        @Override
        public void onlineStateChange(Set<String> accounts) {
            // Batches that do not include the current peer leave the subtitle as it is.
            if (!accounts.contains(sessionId)) {
                return;
            }
            displayOnlineState();
        }
    };

    /**
     * Becomes true in onResume but false only in onStop, so it stays true while the activity is
     * paused but still visible.
     */
    private boolean mIsResume = false;

    /**
     * Receives each login-status change while the activity is resumed. showErrorDialog logs every
     * code but shows a dialog only for the kick-out and password/forbidden codes.
     */
    private Observer<StatusCode> mUserStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode statusCode) {
            showErrorDialog(statusCode);
        }
    };

    /**
     * 用户资料变更
     */
    private UserInfoObserver userInfoObserver = new UserInfoObserver() {
        @Override
        public void onUserInfoChanged(List<String> accounts) {
            // Only a change to the current peer triggers requestBuddyInfo, which reads the cache
            // and also always asks the remote service.
            if (!accounts.contains(sessionId)) {
                return;
            }
            requestBuddyInfo();
        }
    };

    /**
     * The launched activity's "account" extra is the fetched record's userAccid, not this
     * sessionId directly. If the lookup fails, nothing opens.
     */
    public static void start(Context context, String sessionId, SessionCustomization customization, IMMessage anchor) {
        requestUserInfo(context, null, anchor, sessionId, customization);
    }

    /**
     * Same lookup as start, but the chat is started for a result through the main tab activity.
     * winTaskResult is aborted on the failure paths.
     */
    public static void startWithResult(Context context, String sessionId, SessionCustomization customization, IMMessage anchor, int rquestCode, WinTaskResult winTaskResult) {
        requestUserInfoWithResult(context, null, anchor, sessionId, customization, rquestCode, winTaskResult);
    }

    /**
     * chatInfo must not be null, since its getUserHxId becomes the session id. The customization
     * comes from SessionHelper.getMyP2pCustomization.
     */
    public static void start(Context context, ImChatInfo chatInfo) {
        requestUserInfo(context, chatInfo, null, chatInfo.getUserHxId(), SessionHelper.getMyP2pCustomization());
    }

    public static void startWithResult(Context context, ImChatInfo chatInfo, int rquestCode, WinTaskResult winTaskResult) {
        requestUserInfoWithResult(context, chatInfo, null, chatInfo.getUserHxId(), SessionHelper.getMyP2pCustomization(), rquestCode, winTaskResult);

    }

    /**
     * 使用带回调的接口
     *
     * @param context
     * @param chatInfo
     * @param anchor
     * @param sessionId
     * @param customization
     * @param winTaskResult
     */
    private static void requestUserInfoWithResult(final Context context,
                                                  final ImChatInfo chatInfo,
                                                  final IMMessage anchor,
                                                  final String sessionId,
                                                  final SessionCustomization customization,
                                                  final int requestcode,
                                                  final WinTaskResult winTaskResult) {
        // A cache hit launches at once. Otherwise an empty id aborts the task with no network
        // call. A remote success launches with responseData.getData(). A remote failure shows the
        // server message as a toast and aborts the task.
        WinFriendUserInfoCache cache = WinFriendUserInfoCache.getInstance();

        final CrmAddressBookDetailVO userInfo = cache.getDetailUserInfo(sessionId);
        if (userInfo != null) {
            startActivityWithResult(context, chatInfo, anchor, userInfo, customization, requestcode, winTaskResult);
        } else {
            // TextUtils.isEmpty also covers null, so a null id is aborted here instead of being
            // sent to getUserInfoFromRemote.
            if (TextUtils.isEmpty(sessionId)) {
                if (winTaskResult != null) {
                    winTaskResult.abort();
                }
                return;
            }
            cache.getUserInfoFromRemote(sessionId, new IProtocolCallback<CrmAddressBookDetailVO>() {
                @Override
                public void onSuccessful(ResponseData<CrmAddressBookDetailVO> responseData) {
                    startActivityWithResult(context, chatInfo, anchor, responseData.getData(), customization, requestcode, winTaskResult);
                }

                @Override
                public void onFailure(ResponseData responseData) {
                    WinToast.appendB(new WinToastParam().setMsg(responseData.getMessage1()));
                    if (winTaskResult != null) {
                        winTaskResult.abort();
                    }
                }

                @Override
                public void onDone() {

                }
            });
        }
    }

    /**
     * Same cache-then-remote lookup as requestUserInfoWithResult, but there is no empty-id guard
     * and no task to abort. On failure only a toast is shown and the chat does not open.
     */
    private static void requestUserInfo(final Context context,
                                        final ImChatInfo chatInfo,
                                        final IMMessage anchor,
                                        final String sessionId,
                                        final SessionCustomization customization) {
        WinFriendUserInfoCache cache = WinFriendUserInfoCache.getInstance();

        final CrmAddressBookDetailVO userInfo = cache.getDetailUserInfo(sessionId);
        if (userInfo != null) {
            startActivity(context, chatInfo, anchor, userInfo, customization);
        } else {
            cache.getUserInfoFromRemote(sessionId, new IProtocolCallback<CrmAddressBookDetailVO>() {
                @Override
                public void onSuccessful(ResponseData<CrmAddressBookDetailVO> responseData) {
                    startActivity(context, chatInfo, anchor, responseData.getData(), customization);
                }

                @Override
                public void onFailure(ResponseData responseData) {
                    WinToast.appendB(new WinToastParam().setMsg(responseData.getMessage1()));
                }

                @Override
                public void onDone() {

                }
            });
        }
    }

    /**
     * 使用带结果启动模式
     *
     * @param context
     * @param anchor
     * @param userInfo
     * @param customization
     * @param winTaskResult
     */
    private static void startActivityWithResult(Context context, ImChatInfo chatInfo, IMMessage anchor, CrmAddressBookDetailVO userInfo, SessionCustomization customization, int requestcode, WinTaskResult winTaskResult) {
        new RedPacketAction();
        // Replaces the passed customization's actions with an empty list before it is serialized.
        // The fragment's getActionList therefore adds nothing beyond its three built-in actions
        // for chats opened this way.
        customization.actions = new ArrayList<>();

        Intent intent = new Intent();
        // The fragment falls back to this value as the session id when no "chatInfo" extra is
        // present.
        intent.putExtra("account", userInfo.userAccid);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        if (chatInfo != null) {
            intent.putExtra("chatInfo", chatInfo);
        }
        intent.putExtra("customization", customization);
        intent.setClass(context, P2PMessageActivity.class);
        // The result is delivered to the main tab activity, so the chat opens in its task (in a new
        // task the main tab would get a cancel at once). When there is none, the pending task is
        // aborted instead of starting the chat.
        Activity mainTabActivity = WinBase.getMainTabActivity();
        if (mainTabActivity != null) {
            mainTabActivity.startActivityForResult(intent, requestcode);
        } else {
            winTaskResult.abort();
        }
    }

    private static void startActivity(Context context, ImChatInfo chatInfo, IMMessage anchor, CrmAddressBookDetailVO userInfo, SessionCustomization customization) {
        new RedPacketAction();
        customization.actions = new ArrayList<>();

        Intent intent = new Intent();
        intent.putExtra("account", userInfo.userAccid);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        if (chatInfo != null) {
            intent.putExtra("chatInfo", chatInfo);
        }
        intent.putExtra("customization", customization);
        intent.setClass(context, P2PMessageActivity.class);
        // NEW_TASK is required when context is not an Activity, for example the application
        // context, otherwise startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * True only for the tags "dealer" and "sr". TextUtils.equals returns false for a null tag.
     */
    private static boolean isDealerOrBd(String userTag) {
        return TextUtils.equals(userTag, "dealer") ||
                TextUtils.equals(userTag, "sr");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_acvt_message);
        mTitleBarView = (TitleBarView) findViewById(R.id.title_bar);
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        parseIntent();
        // fragment() builds its arguments from this intent's extras, so parseIntent and fragment()
        // both read the same launch data.
        messageFragment = (P2PMessageFragment) switchContent(fragment());
        setPageInfo("WC_SESSION_PAGE", null, null, getString(R.string.nim_session_page));

        // Must run after messageFragment is assigned, because a cache hit calls setHeadPanelTitle
        // on it at once. It must also run after parseIntent has set sessionId.
        requestBuddyInfo();
        displayOnlineState();
        registerOnlineStateChangeListener(true);
        SoftKeyInputHidWidget.assistActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registrations in onResume, so login-status and contact/user-info changes
        // are handled only while the chat is in the foreground.
        registerObservers(false);
        registerObservers1(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; it is skipped the same way when online state is
        // disabled.
        registerOnlineStateChangeListener(false);
        // Leaving the chat (not a rotation's re-creation) lets the message box mark its messages read.
        if (isFinishing()) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(LocalBroadCastFilterConstant.CHAT_CONVERSATION_CLOSED));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerObservers(true);
        registerObservers1(true);
        mIsResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsResume = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including parseIntent's, see the new extras
        // instead of the launch intent.
        setIntent(intent);
        // parseIntent also appends the new customization's buttons to the toolbar as another
        // layout.
        parseIntent();
        if (messageFragment != null) {
            // refreshIntent copies only "chatInfo" into the fragment's arguments. The fragment's
            // account, anchor and customization keep their first values. If the new intent has no
            // chatInfo, the fragment falls back to the old "account".
            messageFragment.refreshIntent(intent);
        }

        requestBuddyInfo();
    }

    /**
     * Both parameters go unused. The click handler reads the info field when tapped, so it always
     * acts on the most recent record.
     */
    private void setRightTitleRoleImg(String userTag, final String userAccid) {
        ImageView rightBtnView = new ImageView(mActivity);
        rightBtnView.setImageResource(R.drawable.nim_userinfo_detail);
        mTitleBarView.setRightBtnVisiable(View.VISIBLE);
        // Clearing first keeps one detail button, however many times a remote fetch succeeds.
        mTitleBarView.getRightButton().removeAllViews();
        mTitleBarView.addRightBtn(rightBtnView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info != null) {
                    String userTag = info.userTag;
                    new HeadOnAvatarEvent(userTag, P2PMessageActivity.this, sessionId);
                    addClickEvent(mActivity, "WC_SESSION_PERSON_INFO_CLICK", "", "", mActivity.getString(R.string.nim_session_person_info_click));
                }
            }
        });
    }

    private void requestBuddyInfo() {
        WinFriendUserInfoCache cache = WinFriendUserInfoCache.getInstance();
        // The title is first set from the cached record, when there is one, and then overwritten
        // by the remote result.
        info = cache.getDetailUserInfo(sessionId);
        // With no cached record the title stays as it is until the remote call answers.
        if (info != null) {
            mTitleBarView.setTitle(info.nickName);
            messageFragment.setHeadPanelTitle(info.nickName);
        }
        cache.getUserInfoFromRemote(sessionId, new IProtocolCallback<CrmAddressBookDetailVO>() {
            @Override
            public void onSuccessful(ResponseData<CrmAddressBookDetailVO> responseData) {
                info = responseData.getData();
                mTitleBarView.setTitle(responseData.getData().nickName);
                messageFragment.setHeadPanelTitle(responseData.getData().nickName);
                // The detail button is added only here, so it appears only after a successful
                // remote fetch. On failure only a toast is shown and any cached title remains.
                setRightTitleRoleImg(info.avatarUrl, info.avatarUrl);
            }

            @Override
            public void onFailure(ResponseData responseData) {
                WinToast.appendB(new WinToastParam().setMsg(responseData.getMessage1()));
            }

            @Override
            public void onDone() {

            }
        });
    }


    /**
     * 好友资料变更
     *
     * @param register
     */
    private void registerObservers1(boolean register) {
        // The same observer instances are passed for register and unregister, so onPause removes
        // exactly what onResume added.
        NimUIKit.getContactChangedObservable().registerObserver(observer, register);
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, register);
    }

    /**
     * 是否监听用户在线状态
     *
     * @param register
     */
    private void registerOnlineStateChangeListener(boolean register) {
        // When online state is disabled, the observable is never touched, so there is no listener
        // to remove in onDestroy either.
        if (!NimUIKit.enableOnlineState()) {
            return;
        }
        if (NimUIKit.enableOnlineState()) {
            NimUIKit.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateChangeListener, register);
        }
    }

    /**
     * 显示用户当前详细在线状态
     */
    private void displayOnlineState() {
        if (!NimUIKit.enableOnlineState()) {
            return;
        }
        // The provider turns the peer's account into the display text shown as the subtitle.
        String detailContent = NimUIKit.getOnlineStateContentProvider().getDetailDisplay(sessionId);
        setSubTitle(detailContent);
    }

    /**
     * 初始化消息fragment
     */
    protected P2PMessageFragment fragment() {
        // getExtras returns null for an intent without extras. The start paths always put
        // "account" and "customization", so a bundle exists. The fragment reads the extras under
        // the same keys, plus "type".
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        P2PMessageFragment fragment = new P2PMessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    private void registerObservers(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mUserStatusObserver, register);
    }

    /**
     * 账号状态变化事件，例如账号冲突等
     *
     * @param code
     */
    private void showErrorDialog(StatusCode code) {
        // Every code is logged. Kick-out codes show the kick-out dialog, password or forbidden
        // codes show the not-logged-in dialog with the numeric code, and all other codes are only
        // logged.
        WinLog.e("statusCode = " + code);
        if (code == StatusCode.KICKOUT || code == StatusCode.KICK_BY_OTHER_CLIENT) {
            UtilsKickoutDialog.showKickouDialog(mActivity);
        } else if (code == StatusCode.PWD_ERROR || code == StatusCode.FORBIDDEN) {
            UtilsImUnLoginDialog.showUnloginialog(mActivity, code.getValue());
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment decides first: it returns true when it collapsed the input panel or the
        // list panel consumed the press. Only otherwise does the activity handle back normally.
        if (messageFragment == null || !messageFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment passes the result on to its input panel and list panel, and the
        // customization also sees every result.
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (customization != null) {
            customization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /*
     * 启动或刷新Fragment时调用
     */
    private void parseIntent() {
        // "chatInfo" wins over "account". An intent with both, for example chatInfo id "u1" and
        // account "u2", yields sessionId "u1".
        ImChatInfo chatInfo = (ImChatInfo) getIntent().getParcelableExtra("chatInfo");
        if (chatInfo != null) {
            mImChatInfo = chatInfo;
            sessionId = chatInfo.getUserHxId();
        } else {
            sessionId = getIntent().getStringExtra("account");
        }

        customization = (SessionCustomization) getIntent().getSerializableExtra("customization");
        if (customization != null) {
            // Each call inflates and adds a separate button layout.
            addRightCustomViewOnActionBar(this, customization.buttons);
        }
    }

    /**
     * 添加右上角的自定义按钮
     *
     * @param activity
     * @param buttonList
     */
    private void addRightCustomViewOnActionBar(final UI activity, List<SessionCustomization.OptionsButton> buttonList) {
        // A null or empty button list leaves the toolbar untouched.
        if (buttonList == null || buttonList.size() == 0) {
            return;
        }
        // 一个customization内的按钮位于同一个LinearLayout内
        final Toolbar toolBar = getToolBar();
        // Without a toolbar from the base UI, the buttons are not shown.
        if (toolBar == null) {
            return;
        }

        LinearLayout rightLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.nim_action_bar_custom_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        for (final SessionCustomization.OptionsButton button : buttonList) {
            ImageView buttonView = new ImageView(activity);
            buttonView.setImageResource(button.iconId);
            buttonView.setBackgroundResource(R.drawable.nim_nim_action_bar_button_selector);
            // 10 dp of horizontal padding, converted to pixels, on each side of every button.
            final int padding = ScreenUtil.dip2px(10);
            buttonView.setPadding(padding, 0, padding, 0);
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // sessionId is read when tapped, so after onNewIntent the button acts on the
                    // new session.
                    button.onClick(P2PMessageActivity.this, v, sessionId);
                }
            });

            rightLayout.addView(buttonView, layoutParams);
        }

        // RIGHT with CENTER_VERTICAL pins the layout to the toolbar's end edge, centred in its
        // height.
        toolBar.addView(rightLayout, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
    }

    /**
     * 单聊消息列表与输入面板
     */
    public static class P2PMessageFragment extends TFragment implements ModuleProxy, ILocalMessageLoadFinished {

        protected static final String TAG = "P2PMessageFragment";

        // p2p对方Account或者群id
        protected String sessionId;
        /**
         * Inflated in onCreateView. parseIntent, which runs from onActivityCreated after the view
         * exists, looks up the head layout in it and builds every panel on it.
         */
        private View mRootView;

        // 聊天类型：单聊或群组
        protected SessionTypeEnum sessionType;

        // modules
        protected InputPanel inputPanel;
        protected MessageListPanelEx messageListPanel;
        private HeadPanel1 mHeadPanel1;

        private SessionCustomization mCustomization;

        /**
         * Latest Container built by parseIntent, kept so onLoadLocalMessageFinished can post the
         * card through it.
         */
        private Container mContainer;

        private ImChatInfo mInfo; //封装了除网云信用户以外的其它信息

        MessageEditWatcher watcher = new MessageEditWatcher() {
            @Override
            public void afterTextChanged(Editable s, int start, int count) {
                // Only insertions count; deletions report count 0 and are ignored.
                if (count <= 0) {
                    return;
                }

                // Bounds check before subSequence. For example, typing "@" at index 5 gives start
                // 5 and count 1, so subSequence(5, 6) is "@". The contact selector opens only for
                // Team sessions.
                if (s.length() >= start + count) {
                    CharSequence contactId = s.subSequence(start, start + count);
                    if (contactId != null && contactId.toString().equals("@")) {
                        if (SessionTypeEnum.Team == sessionType) {
                            startAitContactActivity();
                        }
                    }
                }
            }
        };

        /**
         * Has no effect until the head panel exists, which needs a P2P session with chat info.
         */
        public void setHeadPanelTitle(String name) {

            if (null != mHeadPanel1) {
                mHeadPanel1.setTitle(name);
            }
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Runs here rather than in onCreateView so that getActivity and the inflated mRootView
            // are both available.
            parseIntent();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            mRootView = inflater.inflate(R.layout.nim_message_fragment1, container, false);
            return mRootView;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }

        /**
         * 处理来自MessageActivity的Intent请求
         */
        public void refreshIntent(Intent intent) {
            // Only "chatInfo" is replaced in the arguments; the rest of the new intent's extras
            // are not copied.
            Bundle extras = intent.getExtras();
            ImChatInfo chatInfo = extras.getParcelable("chatInfo");
            getArguments().putParcelable("chatInfo", chatInfo);
            parseIntent();
        }

        @Override
        public void onPause() {
            super.onPause();

            // Clearing the chatting account in the SDK and in NimCache means neither treats this
            // session as the one on screen while paused.
            NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
            //旧版本的sessionId
            NimCache.setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE);

            inputPanel.onPause();
            messageListPanel.onPause();
        }

        @Override
        public void onResume() {
            super.onResume();
            messageListPanel.onResume();
            //旧版本
            NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);

            //新版的sessionId
            NimCache.setChattingAccount(sessionId);
            // While the chat is shown, the hardware volume keys adjust the voice-call stream.
            getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            messageListPanel.onDestroy();
            // Removes the receive and receipt observers added in parseIntent.
            registerObservers(false);

            if (inputPanel != null) {
                inputPanel.onDestroy();
            }
            // Clears the shared selection of @-mentioned contacts so it does not carry over into
            // the next chat.
            AitedContacts.getInstance().clearAitContact();
        }

        public boolean onBackPressed() {
            // collapse(true) returns true when it closed something. Only when nothing was
            // collapsed is the list panel asked.
            if (inputPanel.collapse(true)) {
                return true;
            }

            return messageListPanel.onBackPressed();
        }

        public void refreshMessageList() {
            messageListPanel.refreshMessageList();
        }

        protected void startAitContactActivity() {
            AitContactSelectorActivity.start(getActivity(), null, true);
        }

        /**
         * Called at creation and again on each refreshIntent. It rebuilds the Container every
         * time, but creates each panel once and reloads it later, so the same views are reused
         * with the new container.
         */
        private void parseIntent() {
            mInfo = (ImChatInfo) getArguments().getParcelable("chatInfo");
            if (mInfo != null) {
                sessionId = mInfo.getUserHxId();
            } else {
                sessionId = getArguments().getString("account");
            }

            sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
            IMMessage anchor = (IMMessage) getArguments().getSerializable("anchor");
            mCustomization = (SessionCustomization) getArguments().getSerializable("customization");

            Container container = new Container(getActivity(), sessionId, sessionType, this);

            mContainer = container;

            View headLayer = mRootView.findViewById(R.id.head_layout);

            // The head panel and its layout are shown only for P2P sessions that carry chat info;
            // otherwise the layout is hidden.
            if (sessionType != null && sessionType == SessionTypeEnum.P2P && mInfo != null) {
                headLayer.setVisibility(View.VISIBLE);
                if (mHeadPanel1 == null) {
                    mHeadPanel1 = new HeadPanel1(mInfo, getActivity(), sessionType, mRootView);
                } else {
                    mHeadPanel1.reload(mInfo, getActivity(), sessionType, mRootView);
                }
            } else {
                headLayer.setVisibility(View.GONE);
            }
            if (messageListPanel == null) {
                messageListPanel = new MessageListPanelEx(container, mRootView, anchor, false, false);
            } else {
                messageListPanel.reload(container, anchor);
            }
            // Needed for onLoadLocalMessageFinished to fire, which is what posts the order or
            // goods card.
            messageListPanel.setILoadLocalMessageFinished(this);

            if (inputPanel == null) {
                // getActionList is read only here, at first creation. Later reloads keep the
                // original action list and only pass the new customization.
                inputPanel = new InputPanel(container, mRootView, getActionList());
                inputPanel.setCustomization(mCustomization);
                inputPanel.setmOnKeyBoardIF(new IOnKeyBoardIF() {
                    @Override
                    public void hide() {
                        hideKeyboard(getActivity().getCurrentFocus());
                    }

                    @Override
                    public void show() {
                        showKeyboard(true);
                    }
                });
            } else {
                inputPanel.reload(container, mCustomization);
            }
            // 监听聊天窗口
            inputPanel.setWatcher(watcher);
            registerObservers(true);
            if (mCustomization != null) {
                // The chat background is changed only when a customization is present.
                messageListPanel.setChattingBackground(mCustomization.backgroundUri,
                        mCustomization.backgroundColor);
            }
        }

        /**
         * 发自定义通知，这里主要用于发送商品链接信息
         *
         * @param info 与当前会话对象相关的信息
         */
        private void sendCustomMessage(ImChatInfo info, Container container) {
            // An order card takes precedence when the entity has both order and product data. With
            // neither, or a null entity, nothing is sent.
            ChatProtocolEntity entity = info.getEntity();
            if (entity != null && entity.getOrderEntity() != null) {
                OrderAction action = new OrderAction();
                action.setEntity(entity);
                action.setContainer(container);
                // onClick runs the action against the bound container, which sends the card into
                // the current session.
                action.onClick();
            } else if (entity != null && entity.getProductEnity() != null) {
                GoodAction action = new GoodAction();
                action.setEntity(entity);
                action.setContainer(container);
                action.onClick();
            }
        }

        private void registerObservers(boolean register) {
            MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
            // 消息接收
            service.observeReceiveMessage(incomingMessageObserver, register);
            service.observeMessageReceipt(mMessageReceiptObserver, register);
        }

        /**
         * 消息接收观察者
         */
        Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> messages) {
                // Null or empty batches are dropped. Otherwise the list panel takes the messages
                // first, and then read receipts are sent.
                if (messages == null || messages.isEmpty()) {
                    return;
                }

                messageListPanel.onIncomingMessage(messages);
                sendMsgReceipt();
            }
        };

        /**
         * 消息反馈观察者
         */
        private Observer<List<MessageReceipt>> mMessageReceiptObserver = new Observer<List<MessageReceipt>>() {
            @Override
            public void onEvent(List<MessageReceipt> messageReceipts) {
                // The receipt list itself is not used; the list panel refreshes its own receipt
                // state.
                receiveReceipt();
            }
        };


        /**
         * 发送消息后，更新本地消息列表
         *
         * @param message 已经构造好的发送消息，等待发送
         */
        @Override
        public boolean sendMessage(IMMessage message) {
            // Order matters: the permission check, then the robot conversion, then push settings,
            // so the push content and payload go on the message that is actually sent.
            if (!isAllowSendMessage(message)) {
                return false;
            }

            message = changeToRobotMsg(message);

            appendPushConfig(message);
            // The second argument false sends it as a first attempt, not as a resend.
            NIMClient.getService(MsgService.class).sendMessage(message, false);
            messageListPanel.onMsgSend(message);
            // After a send, the @-mention selection is cleared so the next message starts without
            // mentions.
            AitedContacts.getInstance().clearAitContact();

            return true;
        }

        //保存消息到本地
        @Override
        public boolean saveMessageToLocal(IMMessage message) {
            if (!isAllowSendMessage(message)) {
                return false;
            }
            NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);
            messageListPanel.onMsgSend(message);
            AitedContacts.getInstance().clearAitContact();
            return true;
        }

        /**
         * 被@的人是机器人时,修改为机器人消息
         *
         * @param message
         * @return
         */
        private IMMessage changeToRobotMsg(IMMessage message) {
            // Example: with selected robots r1 and r2 and text "@r1 hi @r2 go", both patterns
            // match. indexOf gives 1 for r1 and 8 for r2, so r1 is the target. The content becomes
            // "hi @r2 go", and the text has each "@key " replaced by "@name ".
            Map<String, NimRobotInfo> robots = AitedContacts.getInstance().getSelectedRobots();
            if (robots.isEmpty()) {
                return message;
            }
            Iterator<String> it = robots.keySet().iterator();
            String text = message.getContent();
            int firstPos = -1;
            String firstKey = null;
            while (it.hasNext()) {
                final String key = it.next();
                String regex = "(@" + key + " )";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(text);
                // Robots no longer mentioned as "@key " are removed through the key-set iterator,
                // so they neither become the target nor get renamed below.
                if (!m.find()) {
                    it.remove();
                } else {
                    // The position is the first occurrence of the bare key in the text, not
                    // necessarily where the "@key " pattern matched.
                    int pos = text.indexOf(key);
                    if (firstPos < 0 || firstPos > pos) {
                        firstKey = key;
                        firstPos = pos;
                    }
                }
            }
            if (firstKey == null) {
                return message;
            }
            String after = text.replaceAll("(@" + firstKey + " )", "");
            // If the text held only the mention, for example "@r1 ", stripping leaves "", and the
            // content becomes a single space.
            String content = TextUtils.isEmpty(after) ? " " : after;
            for (String key : robots.keySet()) {
                String name = robots.get(key).getName();
                text = text.replaceAll("(@" + key + " )", "@" + name + " ");
            }
            // The robot message goes to the same session and type as the original. firstKey is the
            // robot addressed, text keeps the display names, and content has the target mention
            // stripped.
            IMMessage msg = MessageBuilder.createRobotMessage(message.getSessionId(),
                    message.getSessionType(), firstKey, text, "01", content, null, null);
            return msg;
        }

        /**
         * 向消息添加额外的离线推送信息
         * 开发者可以在这里更改推送内容及标题，以及其他配置
         *
         * @param message 消息体
         */
        private void appendPushConfig(IMMessage message) {
            // Without a provider the message is sent unchanged. Content is applied only when
            // non-empty and the payload only when non-null, each on its own.
            CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
            if (customConfig == null) {
                return;
            }
            String content = customConfig.getPushContent(message);
            Map<String, Object> payload = customConfig.getPushPayload(message);
            if (!TextUtils.isEmpty(content)) {
                message.setPushContent(content);
            }
            if (payload != null) {
                message.setPushPayload(payload);
            }
        }

        /**
         * Returns true for every message here. Being protected, it can be overridden by a subclass
         * to block sending.
         */
        protected boolean isAllowSendMessage(final IMMessage message) {
            return true;
        }

        @Override
        public void onInputPanelExpand() {
            // Expanding the input panel scrolls the list to the newest message so it stays visible
            // above the panel.
            messageListPanel.scrollToBottom();
        }

        @Override
        public void shouldCollapseInputPanel() {
            inputPanel.collapse(false);
        }

        @Override
        public boolean isLongClickEnabled() {
            // Long-click menus are disabled while the input panel is recording.
            return !inputPanel.isRecording();
        }

        @Override
        public void onItemFooterClick(IMMessage message) {
        }

        @Override
        public void onReplyMessage(IMMessage message) {
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The input panel receives the result first, then the message list panel.
            inputPanel.onActivityResult(requestCode, resultCode, data);
            messageListPanel.onActivityResult(requestCode, resultCode, data);
        }

        // 操作面板集合
        protected List<BaseAction> getActionList() {
            // Picture, image and location actions always come first, followed by any customization
            // actions in their own order.
            List<BaseAction> actions = new ArrayList<BaseAction>();
            actions.add(new PictureAction());
            actions.add(new ImageAction());
            actions.add(new LocationAction());
            if (mCustomization != null && mCustomization.actions != null) {
                actions.addAll(mCustomization.actions);
            }
            return actions;
        }

        /**
         * 发送已读回执
         */
        private void sendMsgReceipt() {
            // Called after each non-empty incoming batch; the list panel decides what receipt to
            // send.
            messageListPanel.sendReceipt();
        }

        /**
         * 收到已读回执
         */
        public void receiveReceipt() {
            messageListPanel.receiveReceipt();
        }

        @Override
        public void onLoadLocalMessageFinished() {
            // Runs whenever the list panel reports a finished local load. The card is sent only
            // for P2P sessions whose chat info has a non-empty id.
            if (sessionType != null && sessionType == SessionTypeEnum.P2P) {
                if (mInfo != null && !TextUtils.isEmpty(mInfo.getUserHxId())) {
                    sendCustomMessage(mInfo, mContainer);
                }
            }
        }
    }
}
