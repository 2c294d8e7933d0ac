// Stand-in for the NetEase IM SDK (nimlib) CreateTeamResult: the team a createTeam call made.
package com.netease.nimlib.sdk.team.model;

public class CreateTeamResult {

    private final Team mTeam;

    public CreateTeamResult(Team team) {
        mTeam = team;
    }

    public Team getTeam() {
        return mTeam;
    }
}
