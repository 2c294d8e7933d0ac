// Stand-in for the NetEase IM UIKit UserInfoObservable: the UserInfoObservers NimUIKit keeps.
package com.netease.nim.uikit.api.model.user;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserInfoObservable {

    private final List<UserInfoObserver> mObservers = new CopyOnWriteArrayList<>();

    /** register false removes the same observer object again */
    public void registerObserver(UserInfoObserver observer, boolean register) {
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

    /** Tells every observer that these accounts' profiles changed. */
    public void notifyUserInfoChanged(List<String> accounts) {
        for (UserInfoObserver observer : mObservers) {
            observer.onUserInfoChanged(accounts);
        }
    }
}
