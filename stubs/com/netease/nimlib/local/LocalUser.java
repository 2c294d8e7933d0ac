// Stand-in for the NetEase IM SDK's user profile: the NimUserInfo the stand-in's cloud keeps per account.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

class LocalUser implements NimUserInfo {

    private final String mAccount;
    private final String mName;
    private final String mAvatar;

    LocalUser(String account, String name, String avatar) {
        mAccount = account;
        mName = name;
        mAvatar = avatar;
    }

    @Override
    public String getAccount() {
        return mAccount;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getAvatar() {
        return mAvatar;
    }
}
