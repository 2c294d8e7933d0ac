// Stand-in for the NetEase IM SDK (nimlib) NotificationAttachment: a team notification (member joined, team renamed, ...).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationAttachment implements MsgAttachment {

    private final String mText;

    public NotificationAttachment(String text) {
        mText = text;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("text", mText);
        } catch (JSONException e) {
            return null;
        }
        return json.toString();
    }
}
