// Stand-in for the NetEase IM SDK (nimlib) TeamService: teams and their members.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface TeamService {

    /**
     * Creates a team of the logged-in user and members; postscript is the invitation text. Fails
     * with 403 without a login.
     */
    InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                                  String postscript, List<String> members);

    /** the team, or null when there is no such team */
    Team queryTeamBlock(String teamId);

    /** the team's members, empty for an unknown team */
    List<TeamMember> queryMemberListBlock(String teamId);
}
