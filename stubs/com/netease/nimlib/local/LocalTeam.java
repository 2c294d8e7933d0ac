// Stand-in for the NetEase IM SDK's team: the Team and TeamMember objects the stand-in's cloud keeps.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

class LocalTeam implements Team {

    private final String mId;
    private final String mName;
    private final String mIcon;
    private final ArrayList<String> mAccounts;

    LocalTeam(String id, String name, String icon, List<String> accounts) {
        mId = id;
        mName = name;
        mIcon = icon;
        mAccounts = new ArrayList<>(accounts);
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getIcon() {
        return mIcon;
    }

    @Override
    public int getMemberCount() {
        return mAccounts.size();
    }

    /** the stand-in has no per-team mute setting, so no team is muted */
    @Override
    public boolean mute() {
        return false;
    }

    List<TeamMember> getMembers() {
        List<TeamMember> members = new ArrayList<>();
        for (String account : mAccounts) {
            members.add(new Member(account));
        }
        return members;
    }

    private static class Member implements TeamMember {
        private final String mAccount;

        Member(String account) {
            mAccount = account;
        }

        @Override
        public String getAccount() {
            return mAccount;
        }

        /** members get no team nickname in the stand-in */
        @Override
        public String getTeamNick() {
            return null;
        }
    }
}
