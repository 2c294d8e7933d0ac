// Stand-in for the NetEase IM SDK (nimlib) MessageBuilder: creates the messages the app sends or stores.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.local.LocalMessage;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;

import java.io.File;

public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.text, text, null);
    }

    /**
     * A message carrying an app-defined attachment; content is the text shown where the attachment
     * can't be, e.g. in notifications.
     */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment) {
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.custom, content, attachment);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file,
                                               String displayName) {
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.image, displayName,
                new ImageAttachment(file.getAbsolutePath(), displayName));
    }

    /** A place; the address is also the message's text. */
    public static IMMessage createLocationMessage(String sessionId, SessionTypeEnum sessionType, double latitude,
                                                  double longitude, String address) {
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.location, address,
                new LocationAttachment(latitude, longitude, address));
    }

    /** A tip shown in the session; its text goes in the remote extension under "content". */
    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.tip, null, null);
    }

    /** An empty message of the session at time; anchors a history query, is never sent. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new LocalMessage(sessionId, sessionType, time);
    }

    /**
     * A message to a robot: text is what the session shows, content what the robot gets.
     */
    public static IMMessage createRobotMessage(String sessionId, SessionTypeEnum sessionType, String robotAccount,
                                               String text, String type, String content, String target,
                                               String params) {
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.robot, text,
                new RobotAttachment(robotAccount, type, content, target, params));
    }
}
