// Stand-in for the NetEase IM UIKit UI: the base of the UIKit's activities, here on the app's base activity.
package com.netease.nim.uikit.common.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.netease.nim.uikit.common.fragment.TFragment;

import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * The app's chat screens use its page statistics and progress dialog, so the UIKit's base activity
 * stands on WinStatBaseActivity.
 */
public abstract class UI extends WinStatBaseActivity {

    /** the first Toolbar of the content view, null when the layout has none */
    public Toolbar getToolBar() {
        return findToolbar(getWindow().getDecorView());
    }

    /** Shows text under the title, in the toolbar or the action bar, whichever the screen has. */
    public void setSubTitle(String subTitle) {
        Toolbar toolbar = getToolBar();
        if (toolbar != null) {
            toolbar.setSubtitle(subTitle);
            return;
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(subTitle);
        }
    }

    /** Puts the fragment into its container view, replacing what was there; returns it. */
    public TFragment switchContent(TFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(fragment.getContainerId(), fragment)
                .commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar toolbar = findToolbar(group.getChildAt(i));
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }
}
