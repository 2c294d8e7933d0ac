// Stand-in for the NetEase IM UIKit ContactChangedObservable: the ContactChangedObservers NimUIKit keeps.
package com.netease.nim.uikit.api.model.contact;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContactChangedObservable {

    private final List<ContactChangedObserver> mObservers = new CopyOnWriteArrayList<>();

    /** register false removes the same observer object again */
    public void registerObserver(ContactChangedObserver observer, boolean register) {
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
}
