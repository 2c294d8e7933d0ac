// Stand-in for the NetEase IM SDK (nimlib) AuthServiceObserver: login state changes.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface AuthServiceObserver {

    /** register false removes the same observer object again */
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
