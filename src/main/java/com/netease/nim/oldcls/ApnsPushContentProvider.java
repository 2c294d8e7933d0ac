package com.netease.nim.oldcls;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Offline-push set-up of outgoing messages: the SDK's push text is kept, and the payload says
 * which session to open when the push is tapped.
 */
public class ApnsPushContentProvider implements CustomPushContentProvider {

    /**
     * Null keeps the SDK's push text.
     */
    @Override
    public String getPushContent(IMMessage message) {
        return null;
    }

    /**
     * {"sessionType": 0 for P2P or 1 for Team, "sessionID": the session for the receiver}: the
     * sender's account in a P2P chat, the team id in a team.
     */
    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        if (message == null || message.getSessionType() == null) {
            return null;
        }
        Map<String, Object> payload = new HashMap<>();
        payload.put("sessionType", message.getSessionType().getValue());
        if (message.getSessionType() == SessionTypeEnum.Team) {
            payload.put("sessionID", message.getSessionId());
        } else if (message.getSessionType() == SessionTypeEnum.P2P) {
            payload.put("sessionID", message.getFromAccount());
        }
        return payload;
    }
}
