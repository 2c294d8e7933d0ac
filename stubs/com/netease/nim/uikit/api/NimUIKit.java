// Stand-in for the NetEase IM UIKit NimUIKit: the UIKit's set-up and entry points.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.media.imageloader.ImageLoaderKit;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

import zct.hsgd.component.libadapter.lbs.ILocationProvider;

/**
 * The NetEase UIKit's init sets up much more of the UIKit. This stub's init sets up only the
 * screen utility and the image loader, and the class otherwise just holds the account, options,
 * providers, observables and view-holder map in static fields.
 */
public final class NimUIKit {

    private static Context sContext;
    private static UIKitOptions sOptions;
    private static volatile String sAccount;
    private static ILocationProvider sLocationProvider;
    private static OnlineStateContentProvider sOnlineStateContentProvider;
    private static ImageLoaderKit sImageLoaderKit;
    private static final ContactChangedObservable CONTACT_CHANGED = new ContactChangedObservable();
    private static final UserInfoObservable USER_INFO = new UserInfoObservable();
    private static final OnlineStateChangeObservable ONLINE_STATE = new OnlineStateChangeObservable();
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> VIEW_HOLDERS =
            new HashMap<>();

    private NimUIKit() {
    }

    public static void init(Context context, UIKitOptions options) {
        sContext = context.getApplicationContext();
        sOptions = options == null ? new UIKitOptions() : options;
        ScreenUtil.init(sContext);
        sImageLoaderKit = new ImageLoaderKit(sContext);
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Logs in through the SDK; on success the account becomes the UIKit's current one before the
     * callback runs.
     */
    public static void doLogin(final LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                sAccount = param.getAccount();
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }

    /** the logged-in account, null before a login */
    public static String getAccount() {
        return sAccount;
    }

    /** Forgets the account and the cached profiles and teams, e.g. on logout. */
    public static void clearCache() {
        sAccount = null;
        NimUserInfoCache.getInstance().clear();
        TeamDataCache.getInstance().clear();
    }

    public static void setLocationProvider(ILocationProvider locationProvider) {
        sLocationProvider = locationProvider;
    }

    public static ILocationProvider getLocationProvider() {
        return sLocationProvider;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        NimUIKitImpl.setCustomPushContentProvider(provider);
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        sOnlineStateContentProvider = provider;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return sOnlineStateContentProvider;
    }

    /** online states are shown once a provider of their text has been set */
    public static boolean enableOnlineState() {
        return sOnlineStateContentProvider != null;
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return CONTACT_CHANGED;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return USER_INFO;
    }

    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return ONLINE_STATE;
    }

    public static ImageLoaderKit getImageLoaderKit() {
        return sImageLoaderKit;
    }

    /** Opens the contact picker; the picked accounts come back to requestCode. */
    public static void startContactSelector(Context context, ContactSelectActivity.Option option, int requestCode) {
        ContactSelectActivity.startActivityForResult(context, option, requestCode);
    }

    /** Opens the team's chat; anchor, when set, is the message to show first. */
    public static void startTeamSession(Context context, String tid, SessionCustomization customization,
                                        IMMessage anchor) {
        TeamMessageActivity.start(context, tid, customization, anchor);
    }

    /** Messages whose attachment is of attachClass are shown with a holder of viewHolder's class. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attachClass,
                                                 Class<? extends MsgViewHolderBase> viewHolder) {
        synchronized (VIEW_HOLDERS) {
            VIEW_HOLDERS.put(attachClass, viewHolder);
        }
    }

    /** the holder class registered for the attachment's class, null when none was */
    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(MsgAttachment attachment) {
        if (attachment == null) {
            return null;
        }
        synchronized (VIEW_HOLDERS) {
            return VIEW_HOLDERS.get(attachment.getClass());
        }
    }
}
