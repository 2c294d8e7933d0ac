/*
 * Declares the callbacks a session module calls to send or save messages, expand or collapse
 * input, and check long-click.
 */
package com.netease.nim.uikit.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface IModuleProxy {
    // bottom bar action
    boolean sendMessage(IMMessage message);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();

    boolean saveMessageToLocal(IMMessage message);

}
