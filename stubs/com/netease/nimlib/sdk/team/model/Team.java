// Stand-in for the NetEase IM SDK (nimlib) Team: a group chat.
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface Team extends Serializable {

    String getId();

    String getName();

    /** icon URL, null when none was set */
    String getIcon();

    /** how many members the team has */
    int getMemberCount();

    /** whether the user muted the team's notifications */
    boolean mute();
}
