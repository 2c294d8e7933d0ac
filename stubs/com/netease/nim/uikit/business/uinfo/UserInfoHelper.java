// Stand-in for the NetEase IM UIKit UserInfoHelper: the title a session is shown under.
package com.netease.nim.uikit.business.uinfo;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class UserInfoHelper {

    /**
     * P2P: "我的电脑" for the user's own account, else the peer's name; Team: the team's name.
     */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.P2P) {
            if (id != null && id.equals(NimUIKit.getAccount())) {
                return "我的电脑";
            }
            return NimUserInfoCache.getInstance().getUserDisplayName(id);
        } else if (sessionType == SessionTypeEnum.Team) {
            return TeamDataCache.getInstance().getTeamName(id);
        }
        return id;
    }
}
