// Stand-in for the NetEase IM SDK (nimlib) UserService: account profiles.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {

    /** the profiles of those accounts the cloud knows; unknown accounts are left out */
    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}
