/*
 * Shared integer codes, 0 to 2, that mark the kind of each mention contact entry.
 */
package com.netease.nim.oldcls.ait.model;

public interface AitContactType {

    int SIMPLE_LABEL = 0;  // 名称标签

    int ROBOT = 1;         // 机器人

    int TEAM_MEMBER = 2;   // 群成员
}
