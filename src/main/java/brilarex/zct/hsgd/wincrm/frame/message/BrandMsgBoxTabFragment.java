package brilarex.zct.hsgd.wincrm.frame.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import brand.zct.hsgd.wincrm.R;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.resmgr.object.ResourceObjTitle;
import zct.hsgd.wingui.wintablayout.TabViewLayout;

/**
 * Brand message box: today's messages and the message history, one BrandMsgBoxFragment per tab
 * in a ViewPager. The tab strip and the pager follow each other.
 */
public class BrandMsgBoxTabFragment extends WinResBaseFragment {

    private LinearLayout mTabLL;
    private TabViewLayout mTabViewLayout;
    private ViewPager mViewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.brand_frgt_msgbox_tab);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLL = (LinearLayout) findViewById(R.id.ll_channelTab);
        // The tab labels in R.array.brand_msgbox_tabs are in the same order as the pages below.
        mTabViewLayout = new TabViewLayout(mActivity, R.array.brand_msgbox_tabs);
        mTabLL.addView(mTabViewLayout);
        mTabViewLayout.setTabItemListener(new TabViewLayout.ITabItemListener() {
            @Override
            public void clickTab(int position) {
                mViewPager.setCurrentItem(position);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabViewLayout.flingAnimation(position);
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new BrandMsgBoxFragment(MsgboxUpdateReadStatusProtocol.MSGTYPE_TODAY));
        fragments.add(new BrandMsgBoxFragment(MsgboxUpdateReadStatusProtocol.MSGTYPE_HISTORY));
        mViewPager.setAdapter(new RbMessageTabPagerAdapter(getChildFragmentManager(), fragments));
    }

    /**
     * Opened from the "mine" page without a tree code, the page has no resource title, so the title
     * is set here; with a tree code the resource title is replaced the same way below.
     */
    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        mTitleBarView.setTitle(getString(R.string.brand_msgbox_title));
    }

    @Override
    public void onInitTitleBar(ResourceObjTitle titleBar) {
        super.onInitTitleBar(titleBar);
        mTitleBarView.setTitle(getString(R.string.brand_msgbox_title));
    }
}
