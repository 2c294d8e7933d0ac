// Stand-in for the NetEase IM SDK (nimlib) UserInfoProvider: names and avatars for the SDK's notifications.
package com.netease.nimlib.sdk.uinfo;

import android.graphics.Bitmap;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface UserInfoProvider {

    /** the avatar for a notification of the session, null for the default one */
    Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId);

    /** the sender's name for a notification, null for the account itself */
    String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType);
}
