// Stand-in for the NetEase IM SDK (nimlib) LoginInfo: an account and its token.
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class LoginInfo implements Serializable {

    private final String mAccount;
    private final String mToken;

    public LoginInfo(String account, String token) {
        mAccount = account;
        mToken = token;
    }

    public String getAccount() {
        return mAccount;
    }

    public String getToken() {
        return mToken;
    }
}
