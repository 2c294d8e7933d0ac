// Stand-in for the NetEase IM UIKit FriendDataCache: the user's friends kept in memory by account.
package com.netease.nim.uikit.impl.cache;

import android.text.TextUtils;

import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FriendDataCache {

    private static final FriendDataCache INSTANCE = new FriendDataCache();

    private final Map<String, Friend> mFriendMap = new ConcurrentHashMap<>();

    public static FriendDataCache getInstance() {
        return INSTANCE;
    }

    private FriendDataCache() {
    }

    /**
     * The friend entry of account, or null when account is empty or not a friend.
     */
    public Friend getFriendByAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        return mFriendMap.get(account);
    }
}
