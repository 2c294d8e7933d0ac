// Stand-in for the NetEase IM SDK (nimlib) NimRobotInfo: a chat robot that can be @-mentioned.
package com.netease.nimlib.sdk.robot.model;

import java.io.Serializable;

public interface NimRobotInfo extends Serializable {

    /** the robot's account */
    String getAccount();

    String getName();
}
