/*
 * Builds the preview line for team conversations. It starts from descOfMsg's description of the
 * last message. When that message came from another member and is not a notification, it prefixes
 * the sender's team display name. If the contact carries an @-mention flag, the flag is cleared
 * once nothing is unread; otherwise the text is wrapped in the mention alert.
 */
package com.netease.nim.uikit.recent;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class TeamRecentViewHolder extends CommonRecentViewHolder {
    public TeamRecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getContent(RecentContact recent) {
        String fromNick = descOfMsg(recent);
        String fromAccount = recent.getFromAccount();
        // Own messages, messages with no sender account, and notification attachments all keep the
        // plain description.
        if (!TextUtils.isEmpty(fromAccount) && !fromAccount.equals(NimUIKit.getAccount()) && !(recent.getAttachment() instanceof NotificationAttachment)) {
            // 消息来自群里其他人，而且并非简单的通知性消息
            String tid = recent.getContactId();

            // 显示来自哪个人
            String personalName = getTeamUserDisplayName(tid, fromAccount);
            // A member display name D and a description T give "D: T".
            fromNick = personalName + ": " + fromNick;

            if (TeamMemberAitHelper.hasAitExtention(recent)) {
                // Clearing happens inside getContent, so binding a row with zero unread removes
                // the mention flag from the contact.
                if (recent.getUnreadCount() == 0) {
                    // 删除标志
                    TeamMemberAitHelper.clearRecentContactAited(recent);
                } else {
                    // 显示"有人@我"
                    fromNick = TeamMemberAitHelper.getAitAlertString(fromNick);
                }
            }
        }

        return fromNick;
    }

    private String getTeamUserDisplayName(String teamId, String account) {
        return TeamDataCache.getInstance().getTeamMemberDisplayName(teamId, account);
    }
}
