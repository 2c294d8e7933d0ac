// Stand-in for the NetEase IM UIKit TeamHelper: how the contact picker is set up for teams.
package com.netease.nim.uikit.business.team.helper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;

import java.util.ArrayList;

import zct.hsgd.nimsdk.R;

public class TeamHelper {

    /**
     * Picker set-up for creating a team (memberAccounts null) or inviting to one: the members
     * already in aren't offered, and no more may be picked than the team has room for.
     */
    public static ContactSelectActivity.Option getCreateContactSelectOption(ArrayList<String> memberAccounts,
                                                                            int teamCapacity) {
        ContactSelectActivity.Option option = new ContactSelectActivity.Option();
        option.title = NimUIKit.getContext() == null ? null : NimUIKit.getContext().getString(R.string.nim_invite_member);
        int members = memberAccounts == null ? 1 : memberAccounts.size();
        option.maxSelectNum = Math.max(0, teamCapacity - members);
        option.alreadySelectedAccounts = memberAccounts;
        return option;
    }
}
