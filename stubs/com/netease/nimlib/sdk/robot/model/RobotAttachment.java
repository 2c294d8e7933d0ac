// Stand-in for the NetEase IM SDK (nimlib) RobotAttachment: a message addressed to a chat robot.
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class RobotAttachment implements MsgAttachment {

    private final String mRobotAccount;
    private final String mType;
    private final String mContent;
    private final String mTarget;
    private final String mParams;

    public RobotAttachment(String robotAccount, String type, String content, String target, String params) {
        mRobotAccount = robotAccount;
        mType = type;
        mContent = content;
        mTarget = target;
        mParams = params;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("robotAccid", mRobotAccount);
            json.put("type", mType);
            json.put("content", mContent);
            json.putOpt("target", mTarget);
            json.putOpt("params", mParams);
        } catch (JSONException e) {
            return null;
        }
        return json.toString();
    }
}
