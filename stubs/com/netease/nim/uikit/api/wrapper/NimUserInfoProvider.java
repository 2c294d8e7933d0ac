// Stand-in for the NetEase IM UIKit NimUserInfoProvider: names and avatars for message notifications.
package com.netease.nim.uikit.api.wrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.media.imageloader.ImageLoaderKit;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class NimUserInfoProvider implements UserInfoProvider {

    private final Context mContext;

    public NimUserInfoProvider(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The peer's (P2P) or team's (Team) picture if it is already cached, otherwise null for the
     * default icon. Blocks, so it is meant for a background thread.
     */
    @Override
    public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId) {
        String url = null;
        if (sessionType == SessionTypeEnum.P2P) {
            NimUserInfo user = NimUserInfoCache.getInstance().getUserInfo(sessionId);
            url = user == null ? null : user.getAvatar();
        } else if (sessionType == SessionTypeEnum.Team) {
            Team team = TeamDataCache.getInstance().getTeamById(sessionId);
            url = team == null ? null : team.getIcon();
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        ImageLoaderKit loader = NimUIKit.getImageLoaderKit();
        return loader == null ? null : loader.getNotificationBitmapFromCache(url);
    }

    /** the sender's nickname in the team (Team) or profile name, else the account */
    @Override
    public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.Team) {
            return TeamDataCache.getInstance().getTeamMemberDisplayName(sessionId, account);
        }
        return NimUserInfoCache.getInstance().getUserDisplayName(account);
    }
}
