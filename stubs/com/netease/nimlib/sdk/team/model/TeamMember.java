// Stand-in for the NetEase IM SDK (nimlib) TeamMember: one member of a team.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface TeamMember extends Serializable {

    String getAccount();

    /** the member's nickname inside the team, null when none was set */
    String getTeamNick();
}
