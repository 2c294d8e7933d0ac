/*
 * Serves user profiles from a shared cache singleton. The synchronous lookups answer only from the
 * cache, and on a miss they start a remote fetch with no callback so that a later call can find
 * the profile. The asynchronous lookups always go to the remote fetch and turn its response code
 * into a success flag for the caller.
 */
package com.netease.nim.uikit.impl.provider;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class DefaultNimUserInfoProvider implements IUserInfoProvider<NimUserInfo> {

    @Override
    public NimUserInfo getUserInfo(String account) {
        // On a miss this returns null at once, and the fetch it starts only helps later calls.
        NimUserInfo info = NimUserInfoCache.getInstance().getUserInfo(account);
        if (info == null) {
            NimUserInfoCache.getInstance().getUserInfoFromRemote(account, null);
        }
        return info;
    }

    @Override
    public List<NimUserInfo> getUserInfo(List<String> accounts) {
        // Missing accounts are dropped, so positions need not line up: for [a, b, c] with b
        // uncached, the result is [infoA, infoC] and a fetch for b starts.
        List<NimUserInfo> nimUsers = new ArrayList<>();
        for (String str : accounts) {
            NimUserInfo info = getUserInfo(str);
            if (info != null) {
                nimUsers.add(info);
            }
        }
        return nimUsers;
    }

    @Override
    public void getUserInfoAsync(final String account, final SimpleCallback<NimUserInfo> callback) {
        NimUserInfoCache.getInstance().getUserInfoFromRemote(account, new RequestCallbackWrapper<NimUserInfo>() {
            @Override
            public void onResult(int code, NimUserInfo result, Throwable exception) {
                if (callback != null) {
                    // Only RES_SUCCESS counts as success; the raw code is passed too. A null
                    // callback still lets the fetch run, but its result is dropped.
                    callback.onResult(code == ResponseCode.RES_SUCCESS, result, code);
                }
            }
        });
    }

    @Override
    public void getUserInfoAsync(final List<String> accounts, final SimpleCallback<List<NimUserInfo>> callback) {
        NimUserInfoCache.getInstance().getUserInfoFromRemote(accounts, new RequestCallbackWrapper<List<NimUserInfo>>() {
            @Override
            public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                if (callback != null) {
                    callback.onResult(code == ResponseCode.RES_SUCCESS, result, code);
                }
            }
        });
    }
}
