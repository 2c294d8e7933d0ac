/*
 * Receives notice when a team member or a robot is added, the robot call also carrying a
 * head-click flag.
 */
package com.netease.nim.oldcls.ait;

import com.netease.nimlib.sdk.robot.model.NimRobotInfo;
import com.netease.nimlib.sdk.team.model.TeamMember;

public interface AitContactsDataChangeListener {
    void onAitTeamMemberAdded(TeamMember member);

    void onAitRobotAdded(NimRobotInfo robot, boolean bFromHeadClick);
}
