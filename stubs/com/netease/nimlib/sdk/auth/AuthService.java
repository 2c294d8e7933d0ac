// Stand-in for the NetEase IM SDK (nimlib) AuthService: login and logout.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {

    /** Succeeds only for an account the stand-in's cloud holds, with its token; fails with 302 otherwise. */
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
