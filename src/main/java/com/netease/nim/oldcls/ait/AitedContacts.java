package com.netease.nim.oldcls.ait;

import com.netease.nimlib.sdk.robot.model.NimRobotInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The robots @-mentioned in the message being typed, by account, in the order they were picked.
 * The chat clears them after each sent message.
 */
public class AitedContacts {

    private static final AitedContacts INSTANCE = new AitedContacts();

    private final Map<String, NimRobotInfo> mSelectedRobots = new LinkedHashMap<>();

    public static AitedContacts getInstance() {
        return INSTANCE;
    }

    private AitedContacts() {
    }

    /**
     * The live selection: removing from it removes the robot from the selection.
     */
    public Map<String, NimRobotInfo> getSelectedRobots() {
        return mSelectedRobots;
    }

    public void clearAitContact() {
        mSelectedRobots.clear();
    }
}
