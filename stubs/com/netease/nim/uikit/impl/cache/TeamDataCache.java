// Stand-in for the NetEase IM UIKit TeamDataCache: teams and their members kept in memory.
package com.netease.nim.uikit.impl.cache;

import android.text.TextUtils;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TeamDataCache {

    private static final TeamDataCache INSTANCE = new TeamDataCache();

    private final Map<String, Team> mTeams = new ConcurrentHashMap<>();

    public static TeamDataCache getInstance() {
        return INSTANCE;
    }

    private TeamDataCache() {
    }

    /** the team from memory, else from the SDK's local data; null when unknown */
    public Team getTeamById(String teamId) {
        if (TextUtils.isEmpty(teamId)) {
            return null;
        }
        Team team = mTeams.get(teamId);
        if (team == null) {
            team = NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
            if (team != null) {
                mTeams.put(teamId, team);
            }
        }
        return team;
    }

    /** Looks the team up afresh and reports it; success is false with 404 for an unknown team. */
    public void fetchTeamById(String teamId, SimpleCallback<Team> callback) {
        Team team = TextUtils.isEmpty(teamId) ? null : NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
        if (team != null) {
            mTeams.put(teamId, team);
        }
        if (callback != null) {
            callback.onResult(team != null, team, team != null ? ResponseCode.RES_SUCCESS : ResponseCode.RES_ENONEXIST);
        }
    }

    /** the team's name, its id when it has none or is unknown */
    public String getTeamName(String teamId) {
        Team team = getTeamById(teamId);
        return team == null || TextUtils.isEmpty(team.getName()) ? teamId : team.getName();
    }

    /** the member's nickname in the team, else the member's profile name, else the account */
    public String getTeamMemberDisplayName(String teamId, String account) {
        if (!TextUtils.isEmpty(teamId) && !TextUtils.isEmpty(account)) {
            List<TeamMember> members = NIMClient.getService(TeamService.class).queryMemberListBlock(teamId);
            for (TeamMember member : members) {
                if (account.equals(member.getAccount()) && !TextUtils.isEmpty(member.getTeamNick())) {
                    return member.getTeamNick();
                }
            }
        }
        return NimUserInfoCache.getInstance().getUserDisplayName(account);
    }

    public void clear() {
        mTeams.clear();
    }
}
