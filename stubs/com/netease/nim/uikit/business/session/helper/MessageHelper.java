// Stand-in for the NetEase IM UIKit MessageHelper: tip messages shown in a session.
package com.netease.nim.uikit.business.session.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public class MessageHelper {

    private static final MessageHelper INSTANCE = new MessageHelper();

    public static MessageHelper getInstance() {
        return INSTANCE;
    }

    private MessageHelper() {
    }

    /**
     * Puts a tip with content into the session: kept locally only, not counted as unread, and
     * shown to the open chat.
     */
    public void onTipMessage(String sessionId, SessionTypeEnum sessionType, String content) {
        IMMessage msg = MessageBuilder.createTipMessage(sessionId, sessionType);
        Map<String, Object> ext = new HashMap<>();
        ext.put("content", content);
        msg.setRemoteExtension(ext);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        msg.setConfig(config);
        msg.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(msg, true);
    }
}
