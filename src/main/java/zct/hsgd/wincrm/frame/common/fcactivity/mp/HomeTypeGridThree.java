/*
 * Adds nothing to HomeTypeGridBase; the grid's column count comes entirely from the col argument
 * the caller passes.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.view.View;

import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * 类导航
 */

public class HomeTypeGridThree extends HomeTypeGridBase {

    public HomeTypeGridThree(WinStatBaseActivity activity, String factoryCode, String tname, View view,int col) {
        super(activity, factoryCode, tname, view,col);
    }
}
