/*
 * Callback that receives the set of accounts whose online state changed.
 */
package com.netease.nim.uikit;

import java.util.Set;

public interface IOnlineStateChangeListener {

    /**
     * 在线状态改变回调
     *
     * @param accounts
     */
    void onlineStateChange(Set<String> accounts);
}
