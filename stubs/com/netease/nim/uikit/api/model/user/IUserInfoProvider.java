// Stand-in for the NetEase IM UIKit IUserInfoProvider: where the UIKit gets user profiles.
package com.netease.nim.uikit.api.model.user;

import com.netease.nim.uikit.api.model.SimpleCallback;

import java.util.List;

public interface IUserInfoProvider<T> {

    /** the cached profile, null when it isn't cached yet */
    T getUserInfo(String account);

    List<T> getUserInfo(List<String> accounts);

    void getUserInfoAsync(String account, SimpleCallback<T> callback);

    void getUserInfoAsync(List<String> accounts, SimpleCallback<List<T>> callback);
}
