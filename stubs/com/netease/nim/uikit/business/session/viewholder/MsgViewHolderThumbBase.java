// Stand-in for the NetEase IM UIKit MsgViewHolderThumbBase: base of messages shown as a picture thumbnail.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.res.Resources;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /** longest edge of a thumbnail: about half the screen width, px */
    public static int getImageMaxEdge() {
        int width = ScreenUtil.screenWidth > 0 ? ScreenUtil.screenWidth
                : Resources.getSystem().getDisplayMetrics().widthPixels;
        return (int) (165.0f / 320.0f * width);
    }
}
