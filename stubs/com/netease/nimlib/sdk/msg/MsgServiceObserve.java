// Stand-in for the NetEase IM SDK (nimlib) MsgServiceObserve: incoming messages and read receipts.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;

import java.util.List;

public interface MsgServiceObserve {

    /** register false removes the same observer object again */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register);
}
