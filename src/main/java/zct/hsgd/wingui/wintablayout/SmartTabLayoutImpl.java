/*
 * Adapts the SmartTabLayout widget to IWinTabLayout so that WinTabLayout can hold it behind the
 * interface. Each interface method forwards unchanged to the superclass method of the same name,
 * and each constructor passes its arguments straight to the matching superclass constructor. The
 * behaviour is therefore exactly that of SmartTabLayout.
 */
package zct.hsgd.wingui.wintablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import zct.hsgd.wingui.wintablayout.smarttablayout.SmartTabLayout;

/*
* 实现类，具体的实现实际上都调用了第三方tablayout的方法
* */
public class SmartTabLayoutImpl extends SmartTabLayout implements IWinTabLayout {

    public SmartTabLayoutImpl(Context context) {
        super(context);
    }

    public SmartTabLayoutImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTabLayoutImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void lsetOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        super.lsetOnPageChangeListener(listener);
    }

    @Override
    public void lsetCustomTabView(WinTabLayout.ITabProvider tabProvider) {
        super.lsetCustomTabView(tabProvider);
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        super.setViewPager(viewPager);
    }

    /**
     * Returns whatever SmartTabLayout holds at that index.
     */
    @Override
    public View getTabAt(int position) {
        return super.getTabAt(position);
    }

}
