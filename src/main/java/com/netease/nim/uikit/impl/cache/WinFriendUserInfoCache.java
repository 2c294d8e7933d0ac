/*
 * Keeps one process-wide in-memory cache with two account-keyed maps: list entries of type
 * WinNimUserInfo and detail records of type CrmAddressBookDetailVO. Both maps are
 * ConcurrentHashMaps, so lookups and writes from different threads need no extra locking. Detail
 * records are filled by getUserInfoFromRemote, which stores each successful response under its
 * account before passing it on to the caller's callback. buildCache, buildDataCacheAsync and clear
 * all end in clearing both maps, while alias and friendship checks consult FriendDataCache rather
 * than these maps.
 */
package com.netease.nim.uikit.impl.cache;

import android.text.TextUtils;

import com.netease.nim.uikit.common.framework.NimSingleThreadExecutor;
import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.p11xx.manager.WinImUserInfoManager;
import zct.hsgd.component.protocol.p11xx.model.CrmAddressBookDetailVO;
import zct.hsgd.component.protocol.p11xx.model.WinNimUserInfo;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.winlog.WinLog;

public class WinFriendUserInfoCache {

    /**
     * The JVM initializes InstanceHolder only on the first getInstance call, so the single
     * instance is created lazily without explicit synchronization.
     */
    private static class InstanceHolder {
        final static WinFriendUserInfoCache INSTANCE = new WinFriendUserInfoCache();
    }

    public static WinFriendUserInfoCache getInstance() {
        return WinFriendUserInfoCache.InstanceHolder.INSTANCE;
    }

    /**
     * Keyed by account; read by getAllUsersOfMyFriend, getListUserInfo and getMyFriendCounts, and
     * written only by addOrUpdateUsers.
     */
    private Map<String, WinNimUserInfo> list135001 = new ConcurrentHashMap<>();
    /**
     * Keyed by account; written only when a getUserInfoFromRemote request succeeds.
     */
    private Map<String, CrmAddressBookDetailVO> detail135002 = new ConcurrentHashMap<>();

    /**
     * 清空缓存
     */
    public void buildCache() {
        clear();
    }

    /**
     * 异步构建数据缓存
     */
    public void buildDataCacheAsync() {
        // Clearing runs on the shared single-thread executor, so it is ordered after tasks queued
        // there earlier, and this method returns before the maps are actually cleared.
        NimSingleThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                buildCache();
                // log
                WinLog.t("USER_CACHE", "build data cache completed");
            }
        });
    }

    public void clear() {
        clearUserCache();
    }

    /**
     * 远程更新某个用户信息
     */
    public void getUserInfoFromRemote(final String account, final IProtocolCallback<CrmAddressBookDetailVO> callback) {
        WinImUserInfoManager.getImUserInfo(WinBase.getApplicationContext(), account, new IProtocolCallback<CrmAddressBookDetailVO>() {
            @Override
            public void onDone() {

            }

            @Override
            public void onSuccessful(ResponseData<CrmAddressBookDetailVO> data) {
                // The response is cached before the caller is notified, so a getDetailUserInfo
                // call made inside the callback already sees the new entry; a null response is
                // neither cached nor forwarded, so the callback then gets no call at all.
                if (data != null) {
                    detail135002.put(account, data.getData());
                }
                if (callback != null && data != null) {
                    callback.onSuccessful(data);
                }
            }

            @Override
            public void onFailure(ResponseData data) {
                // A failure leaves any previously cached detail for the account in place.
                if (callback != null) {
                    callback.onFailure(data);
                }
            }
        });
    }

    public List<WinNimUserInfo> getAllUsersOfMyFriend() {
        // Returns null rather than an empty list when the map is empty, so callers must check for
        // null; otherwise the list order follows map iteration, not insertion.
        List<WinNimUserInfo> users = null;
        if (list135001 != null && list135001.size() > 0) {
            users = new ArrayList<>();
            for (Map.Entry<String, WinNimUserInfo> entry : list135001.entrySet()) {
                users.add(entry.getValue());
            }
        }
        return users;
    }

    public WinNimUserInfo getListUserInfo(String account) {
        // A null or empty account is answered with null after logging, which also keeps
        // ConcurrentHashMap.get from receiving a null key.
        if (!TextUtils.isEmpty(account) && list135001 != null) {
            return list135001.get(account);
        }
        WinLog.e("USER_CACHE", "getUserInfo null, account=" + account + ", mAccount2UserMap=" + list135001);
        return null;
    }

    /**
     * Detail the information of user
     */
    public CrmAddressBookDetailVO getDetailUserInfo(String account) {
        if (!TextUtils.isEmpty(account) && detail135002 != null) {
            return detail135002.get(account);
        }
        WinLog.e("USER_CACHE", "getUserInfo null, account=" + account + ", mAccount2UserMap=" + list135001);
        return null;
    }

    public String getAlias(String account) {
        // The alias comes from FriendDataCache, not from either map here, and an empty alias is
        // reported as null.
        Friend friend = FriendDataCache.getInstance().getFriendByAccount(account);
        if (friend != null && !TextUtils.isEmpty(friend.getAlias())) {
            return friend.getAlias();
        }
        return null;
    }


    private void clearUserCache() {
        list135001.clear();
        detail135002.clear();
    }

    private void addOrUpdateUsers(List<WinNimUserInfo> users, boolean update) {
        // Null or empty input returns before anything is stored or logged.
        if (users == null || users.isEmpty()) {
            return;
        }

        for (WinNimUserInfo user : users) {
            // A later user with the same account overwrites the earlier entry.
            list135001.put(user.getAccount(), user);
        }
        DataCacheManager.log(getAccounts(users), "on userInfo changed", "USER_CACHE");
    }

    private List<String> getAccounts(List<WinNimUserInfo> users) {
        if (users == null || users.isEmpty()) {
            // Returns null, not an empty list, for null or empty input.
            return null;
        }

        List<String> accounts = new ArrayList<>(users.size());
        for (WinNimUserInfo user : users) {
            accounts.add(user.getAccount());
        }

        return accounts;
    }

    public int getMyFriendCounts() {
        // Counts only list entries, so it can differ from how many accounts isMyFriend accepts.
        return list135001.size();
    }

    /**
     * 判断accId是不是我的好友
     */
    public boolean isMyFriend(String accId) {
        Friend friend = FriendDataCache.getInstance().getFriendByAccount(accId);
        return null != friend;
    }
}
