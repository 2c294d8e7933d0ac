// Stand-in for the NetEase IM SDK (nimlib) NimUserInfo: an account's profile.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface NimUserInfo extends Serializable {

    String getAccount();

    /** nickname, null when none was set */
    String getName();

    /** avatar URL, null when none was set */
    String getAvatar();
}
