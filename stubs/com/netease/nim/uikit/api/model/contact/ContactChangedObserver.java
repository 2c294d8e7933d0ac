// Stand-in for the NetEase IM UIKit ContactChangedObserver: changes of the friend list and blacklist.
package com.netease.nim.uikit.api.model.contact;

import java.util.List;

public interface ContactChangedObserver {

    void onAddedOrUpdatedFriends(List<String> accounts);

    void onDeletedFriends(List<String> accounts);

    void onAddUserToBlackList(List<String> account);

    void onRemoveUserFromBlackList(List<String> account);
}
