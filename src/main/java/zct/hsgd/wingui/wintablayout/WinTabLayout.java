/*
 * Wraps one of two inflated tab-layout implementations behind IWinTabLayout. The type, taken from
 * the constructor or the wintablayout_type XML attribute, picks the layout to inflate. Every
 * interface call is forwarded unchanged to the view with id wtl_tablayout found inside that
 * layout.
 */
package zct.hsgd.wingui.wintablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import zct.hsgd.wingui.R;

/*
 * auto-select implement of inner tablayout
 * external call use just as tablayout
 * */
public class WinTabLayout extends FrameLayout implements IWinTabLayout {

    private IWinTabLayout mWinTabLayoutImpl;

    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_ORANGE = 1;
    /**
     * Read only once during initView; changing the type later does not re-inflate.
     */
    private int mType = TYPE_DEFAULT;

    public WinTabLayout(Context context, int type) {
        super(context);
        mType = type;
        initView(context, null);
    }

    public WinTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WinTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // With the (context, type) constructor attrs is null, so the attribute read falls back to
        // mType and keeps the passed type.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.wintablayout);
        if (a != null) {
            mType = a.getInteger(R.styleable.wintablayout_wintablayout_type, mType);

            a.recycle();
        }

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Any value other than TYPE_ORANGE, including unknown ones, gets the default layout.
        if (mType != TYPE_ORANGE) {
            layoutInflater.inflate(R.layout.gui_wgt_wintablayout, this, true);
        } else {
            layoutInflater.inflate(R.layout.gui_wgt_wintablayout_orange, this, true);
        }
        // Both layouts must contain a view with this id that implements IWinTabLayout; otherwise
        // the cast fails or the delegate is null and every forwarding method fails.
        mWinTabLayoutImpl = (IWinTabLayout) findViewById(R.id.wtl_tablayout);
    }

    /*
    * 设置viewpager页面滚动监听
    * */
    @Override
    public void lsetOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mWinTabLayoutImpl.lsetOnPageChangeListener(listener);
    }

    /*
    * 使用自定义tab项在Viewpager的PagerAdapter中实现
    * */
    @Override
    public void lsetCustomTabView(ITabProvider tabProvider){
        mWinTabLayoutImpl.lsetCustomTabView(tabProvider);
    }

    /*
    * 设置viewpager
    * */
    @Override
    public void setViewPager(ViewPager viewPager){
        mWinTabLayoutImpl.setViewPager(viewPager);
    }


    /*
    * 使用默认tab项时，点击具体的每一项
    * */
    @Override
    public View getTabAt(int position){
        return mWinTabLayoutImpl.getTabAt(position);
    }

    /**
     * Builds the view for one tab, given the tab container, the page index and the pager's
     * adapter.
     */
    public interface ITabProvider{
        View createTabView(ViewGroup container, final int position,PagerAdapter pagerAdapter);
    }
}
