/*
 * Contract for a tab strip bound to a ViewPager, with custom tab views, page-change listening and
 * lookup of tab views by position.
 */
package zct.hsgd.wingui.wintablayout;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public interface IWinTabLayout {

    void lsetOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void lsetCustomTabView(WinTabLayout.ITabProvider tabProvider);

    void setViewPager(ViewPager viewPager);

    View getTabAt(int position);
}
