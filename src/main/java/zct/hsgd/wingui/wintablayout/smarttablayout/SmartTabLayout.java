package zct.hsgd.wingui.wintablayout.smarttablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import zct.hsgd.wingui.wintablayout.WinTabLayout;

/**
 * The SmartTabLayout library's tab strip with the two setters of the IWinTabLayout contract:
 * the page listener and a tab provider that also receives the pager's adapter.
 */
public class SmartTabLayout extends com.ogaclejapan.smarttablayout.SmartTabLayout {

    public SmartTabLayout(Context context) {
        super(context);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void lsetOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        setOnPageChangeListener(listener);
    }

    /**
     * Must be called before setViewPager, which builds the tabs.
     */
    public void lsetCustomTabView(final WinTabLayout.ITabProvider tabProvider) {
        if (tabProvider == null) {
            return;
        }
        setCustomTabView(new TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                return tabProvider.createTabView(container, position, adapter);
            }
        });
    }
}
