// Stand-in for the NetEase IM UIKit UserInfoObserver: some accounts' profiles changed.
package com.netease.nim.uikit.api.model.user;

import java.util.List;

public interface UserInfoObserver {

    void onUserInfoChanged(List<String> accounts);
}
