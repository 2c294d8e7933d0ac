/*
 * Holds an in-memory map from account to WinNimUserInfo. The map is filled from the contact
 * database when the cache is built and topped up by remote lookups, and reads fall back to the
 * database on a miss. Display names come from three sources in turn: the friend alias in
 * FriendDataCache, then the cached or stored user name, then the raw account. Remote lookups for
 * one account are merged. The first caller starts the request, later callers only queue their
 * callbacks, and the queue is dropped when the request finishes. One shared instance is reached
 * through getInstance.
 */
package com.netease.nim.uikit.cache;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.framework.NimSingleThreadExecutor;
import com.netease.nim.uikit.impl.cache.DataCacheManager;
import com.netease.nim.uikit.impl.cache.FriendDataCache;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import zct.hsgd.component.contactdb.DataContactDBOperation;
import zct.hsgd.component.protocol.p11xx.manager.WinImUserInfoManager;
import zct.hsgd.component.protocol.p11xx.model.WinNimUserInfo;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winif.IMallCallback;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 用户资料缓存，通讯录等用户基本信息缓存在此。
 */
public class WinFriendUserInfoCache {

    // 数据
    private Map<String, WinNimUserInfo> mAccount2UserMap = new ConcurrentHashMap<>();
    /**
     * Maps each account to the callbacks waiting on its in-flight remote request. A key being
     * present means a request for that account is still outstanding.
     */
    private Map<String, List<RequestCallback<WinNimUserInfo>>> mRequestUserInfoMap = new ConcurrentHashMap<>();

    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches this class, and JVM
     * class initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        final static WinFriendUserInfoCache INSTANCE = new WinFriendUserInfoCache();
    }

    public static WinFriendUserInfoCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Clears the map and then reloads every friend from the database. Between the two steps a
     * reader sees an empty map, and getUserInfo then falls back to the database.
     */
    public void buildCache() {
        clear();
        addOrUpdateUsers(getWinNimUserInfos(), false);
        WinLog.t("USER_CACHE", "build WinFriendUserInfoCache completed, users count = " + mAccount2UserMap.size());
    }

    /**
     * Moves the database read of buildCache onto NimSingleThreadExecutor, so the caller does not
     * block on it.
     */
    public void buildDataCacheAsync() {
        NimSingleThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                buildCache();
                WinLog.t("USER_CACHE", "build data cache completed");
            }
        });
    }

    public void clear() {
        clearUserCache();
    }


    /**
     * An empty account returns at once without touching the callback. A null callback still starts
     * or joins a request, but nothing is queued for it.
     */
    public void getUserInfoFromRemote(final String account, final RequestCallback<WinNimUserInfo> callback) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        // A request is already pending, so the callback joins its list and no second network call
        // is made.
        if (mRequestUserInfoMap.containsKey(account)) {
            if (callback != null) {
                mRequestUserInfoMap.get(account).add(callback);
            }
            return;
        }
        // 去重，防止重复请求
        List<RequestCallback<WinNimUserInfo>> callbackList = new ArrayList<>();
        if (callback != null) {
            callbackList.add(callback);
        }
        mRequestUserInfoMap.put(account, callbackList);
        WinImUserInfoManager.getImUserInfo(WinBase.getApplicationContext(), account, new IMallCallback<WinNimUserInfo>() {

            @Override
            public void onFail(int code, String errMsg, String extra) {
                // Every queued callback receives the error code. The entry is then removed so the
                // next call starts a fresh request.
                for (RequestCallback<WinNimUserInfo> requestCallback : mRequestUserInfoMap.get(account)) {
                    requestCallback.onFailed(code);
                }
                mRequestUserInfoMap.remove(account);
            }

            @Override
            public void onSucc(WinNimUserInfo result, String extra) {
                // A non-null result goes into the map and is also written to the database as a
                // one-element list.
                if (null != result) {
                    // 更新缓存后数据
                    mAccount2UserMap.put(account, result);
                    List<WinNimUserInfo> list = new ArrayList<>();
                    list.add(result);
                    DataContactDBOperation.getInstance(WinBase.getApplicationContext()).saveDataInfo(list, null, null);
                }
                if (null != result) {
                    // The list can be empty when every caller passed a null callback.
                    boolean flag = mRequestUserInfoMap.get(account).size() > 0;
                    if (flag) {
                        for (RequestCallback<WinNimUserInfo> requestCallback : mRequestUserInfoMap.get(account)) {
                            requestCallback.onSuccess(result);
                        }
                    }
                }
                // Removing the entry last lets callers arriving during notification join the
                // current list instead of starting another request.
                mRequestUserInfoMap.remove(account);
            }
        });
    }

    /**
     * A non-empty map yields a new list of its values. An empty map triggers a database read, and
     * that list is cached and returned as is.
     */
    public List<WinNimUserInfo> getAllUsersOfMyFriend() {
        List<WinNimUserInfo> users = null;
        if (mAccount2UserMap != null && mAccount2UserMap.size() > 0) {
            users = new ArrayList<>();
            for (Map.Entry<String, WinNimUserInfo> entry : mAccount2UserMap.entrySet()) {
                users.add(entry.getValue());
            }
        } else {
            users = getWinNimUserInfos();
            addOrUpdateUsers(users, false);
        }
        return users;
    }

    private List<WinNimUserInfo> getWinNimUserInfos() {
        return DataContactDBOperation.getInstance(WinBase.getApplicationContext()).getAllFriend();
    }

    /**
     * 查询某个用户资料
     * * @param account
     * * @return
     */
    public WinNimUserInfo getUserInfo(String account) {
        WinNimUserInfo user = getUserInfoCache(account);
        if (null == user) {
            user = DataContactDBOperation.getInstance(WinBase.getApplicationContext()).getImUserInfo(account);
        }
        return user;
    }

    /**
     * A null or empty account logs an error and yields null.
     */
    private WinNimUserInfo getUserInfoCache(String account) {
        if (!TextUtils.isEmpty(account) && null != mAccount2UserMap) {
            return mAccount2UserMap.get(account);
        }
        WinLog.e("USER_CACHE", "getUserInfo null, account=" + account + ", mAccount2UserMap=" + mAccount2UserMap);
        return null;
    }

    /**
     * 获取用户显示名，优先级：好友备注-->昵称-->账号
     *
     * @param account
     * @return
     */
    public String getUserDisplayName(String account) {
        String alias = getAlias(account);
        if (!TextUtils.isEmpty(alias)) {
            return alias;
        } else {
            return getUserName(account);
        }
    }

    /**
     * 获取好友备注名
     *
     * @param account
     * @return
     */
    public String getAlias(String account) {
        // Returns null when there is no friend record or the alias is empty.
        String name = null;
        Friend friend = FriendDataCache.getInstance().getFriendByAccount(account);
        if (null != friend && !TextUtils.isEmpty(friend.getAlias())) {
            name = friend.getAlias();
        }
        return name;
    }

    /**
     * 获取昵称
     *
     * @param account
     * @return
     */
    public String getUserName(String account) {
        String name = null;
        WinNimUserInfo user = getUserInfo(account);
        if (null != user && !TextUtils.isEmpty(user.getName())) {
            name = user.getName();
        } else {
            name = account;
        }
        return name;
    }

    /**
     * 获取用户显示名，优先级：好友备注-->昵称-->账号
     *
     * @param account
     * @return
     */
    public String getUserDisplayNameEx(String account) {
        String name = null;
        if (account.equals(NimUIKit.getAccount())) {
            name = "我";
        } else {
            name = getUserDisplayName(account);
        }
        return name;
    }

    /**
     * 获取用户显示名，优先级：好友备注-->昵称-->账号
     *
     * @param account
     * @return
     */
    public String getUserDisplayNameYou(String account) {
        String name = null;
        if (account.equals(NimUIKit.getAccount())) {
            name = "你";
        } else {
            name = getUserDisplayName(account);
        }
        return name;
    }


    private void clearUserCache() {
        mAccount2UserMap.clear();
    }

    /**
     * 新增或更新多个用户信息
     *
     * @param users
     * @param notify
     */
    private void addOrUpdateUsers(List<WinNimUserInfo> users, boolean notify) {
        if (users == null || users.isEmpty()) {
            return;
        }

        for (WinNimUserInfo item : users) {
            mAccount2UserMap.put(item.getAccount(), item);
        }

        DataCacheManager.log(getAccounts(users), "on userInfo changed", "USER_CACHE");
    }


    /**
     * Returns null for null or empty input, otherwise the accounts in list order.
     */
    private List<String> getAccounts(List<WinNimUserInfo> users) {
        if (users == null || users.isEmpty()) {
            return null;
        }

        List<String> result = new ArrayList<>(users.size());
        for (WinNimUserInfo item : users) {
            result.add(item.getAccount());
        }

        return result;
    }

    /**
     * 获取用户好友数
     *
     * @return int
     */
    public int getMyFriendCounts() {
        return mAccount2UserMap.size();
    }
}
