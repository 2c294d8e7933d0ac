// Stand-in for the NetEase IM UIKit CommonRecentViewHolder: a P2P row of the recent sessions list.
package com.netease.nim.uikit.recent;

import android.text.TextUtils;

import com.netease.nim.oldcls.recentcontacts.RecentContactsCallback;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class CommonRecentViewHolder extends RecentViewHolder {

    public CommonRecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getContent(RecentContact recent) {
        return descOfMsg(recent);
    }

    /**
     * Text of the last message: text as is, tips and attachments as the list's callback describes
     * them, else a bracketed kind such as "[图片]".
     */
    protected String descOfMsg(RecentContact recent) {
        MsgTypeEnum type = recent.getMsgType();
        if (type == MsgTypeEnum.text) {
            return recent.getContent();
        }
        RecentContactsCallback callback = getCallback();
        if (type == MsgTypeEnum.tip && callback != null) {
            String digest = callback.getDigestOfTipMsg(recent);
            return TextUtils.isEmpty(digest) ? recent.getContent() : digest;
        }
        if (recent.getAttachment() != null && callback != null) {
            String digest = callback.getDigestOfAttachment(recent.getAttachment());
            if (!TextUtils.isEmpty(digest)) {
                return digest;
            }
        }
        if (type == null) {
            return "";
        }
        switch (type) {
            case image:
                return "[图片]";
            case audio:
                return "[语音]";
            case video:
                return "[视频]";
            case location:
                return "[位置]";
            case file:
                return "[文件]";
            case notification:
                return "[通知]";
            case robot:
                return "[机器人消息]";
            default:
                return TextUtils.isEmpty(recent.getContent()) ? "[未知消息]" : recent.getContent();
        }
    }
}
