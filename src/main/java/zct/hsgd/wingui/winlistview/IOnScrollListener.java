/*
 * Callback for a list's scroll-state changes, given view and state.
 */
package zct.hsgd.wingui.winlistview;

import android.view.View;

public interface IOnScrollListener {

    public void onScrollStateChanged(View view, int scrollState);

}
