// Stand-in for the NetEase IM UIKit ModuleProxy: what the chat screen's panels ask of the screen.
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {

    /** false when the message may not be sent */
    boolean sendMessage(IMMessage msg);

    /** Keeps the message locally without sending it; false when that isn't allowed. */
    boolean saveMessageToLocal(IMMessage msg);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();

    void onItemFooterClick(IMMessage message);

    void onReplyMessage(IMMessage message);
}
