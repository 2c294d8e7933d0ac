// Stand-in for the NetEase IM UIKit NimUserInfoCache: account profiles kept in memory.
package com.netease.nim.uikit.impl.cache;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NimUserInfoCache {

    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();

    private final Map<String, NimUserInfo> mUsers = new ConcurrentHashMap<>();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    private NimUserInfoCache() {
    }

    /** the cached profile, null when it hasn't been fetched */
    public NimUserInfo getUserInfo(String account) {
        return TextUtils.isEmpty(account) ? null : mUsers.get(account);
    }

    /** the profile name, else the account */
    public String getUserDisplayName(String account) {
        NimUserInfo user = getUserInfo(account);
        return user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : account;
    }

    /**
     * Fetches the profile, caches it and tells the user-info observers; an unknown account is
     * reported as a failure with 404. callback may be null.
     */
    public void getUserInfoFromRemote(final String account, final RequestCallback<NimUserInfo> callback) {
        getUserInfoFromRemote(Collections.singletonList(account), new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> users) {
                if (callback == null) {
                    return;
                }
                if (users.isEmpty()) {
                    callback.onFailed(ResponseCode.RES_ENONEXIST);
                } else {
                    callback.onSuccess(users.get(0));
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

    /** As above for several accounts; the list holds the profiles found. */
    public void getUserInfoFromRemote(List<String> accounts, final RequestCallback<List<NimUserInfo>> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(
                new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> users) {
                        List<String> changed = new ArrayList<>();
                        for (NimUserInfo user : users) {
                            mUsers.put(user.getAccount(), user);
                            changed.add(user.getAccount());
                        }
                        if (!changed.isEmpty()) {
                            NimUIKit.getUserInfoObservable().notifyUserInfoChanged(changed);
                        }
                        if (callback != null) {
                            callback.onSuccess(users);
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

    public void clear() {
        mUsers.clear();
    }
}
