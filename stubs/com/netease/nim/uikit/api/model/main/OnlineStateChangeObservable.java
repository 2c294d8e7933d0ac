// Stand-in for the NetEase IM UIKit OnlineStateChangeObservable: the OnlineStateChangeObservers NimUIKit keeps.
package com.netease.nim.uikit.api.model.main;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class OnlineStateChangeObservable {

    private final List<OnlineStateChangeObserver> mObservers = new CopyOnWriteArrayList<>();

    /** register false removes the same observer object again */
    public void registerOnlineStateChangeListeners(OnlineStateChangeObserver observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        } else {
            mObservers.remove(observer);
        }
    }

    /** Tells every observer that these accounts' online state changed. */
    public void notifyOnlineStateChange(Set<String> accounts) {
        for (OnlineStateChangeObserver observer : mObservers) {
            observer.onlineStateChange(accounts);
        }
    }
}
