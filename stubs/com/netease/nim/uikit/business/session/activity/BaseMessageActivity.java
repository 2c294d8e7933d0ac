// Stand-in for the NetEase IM UIKit BaseMessageActivity: the base of the UIKit's chat screens.
package com.netease.nim.uikit.business.session.activity;

import com.netease.nim.uikit.common.activity.UI;

public abstract class BaseMessageActivity extends UI {
}
