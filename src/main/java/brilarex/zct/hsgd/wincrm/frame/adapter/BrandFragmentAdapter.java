/*
 * Feeds a fixed list of fragments to a ViewPager. Once setViewPage registers it as a page
 * listener, it tells fragments when they are hidden or shown by calling onHiddenChanged on each
 * page change. Page titles come from each fragment's "contenttitle" argument, or null when the
 * fragment has no arguments.
 */
package brilarex.zct.hsgd.wincrm.frame.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.winbase.utils.UtilsCollections;

public class BrandFragmentAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener{
    private List<WinResBaseFragment> mFragments;
    /**
     * Index of the last selected page. It starts at 0, so the first selection change hides
     * fragment 0.
     */
    private int mCurrentPageIndex = 0;
    public BrandFragmentAdapter(FragmentManager fm, List<WinResBaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        if(!UtilsCollections.isEmpty(mFragments)){
            return mFragments.get(position);
        }
        return null;
    }

    /**
     * Without this registration onPageSelected never runs, and fragments receive no hidden-state
     * calls.
     */
    public void setViewPage(ViewPager viewPage){
        viewPage.addOnPageChangeListener(this);

    }

    @Override
    public int getCount() {
        // An empty fragment list gives zero pages, so getItem is not asked for a position.
        if(!UtilsCollections.isEmpty(mFragments)){
            return mFragments.size();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        WinResBaseFragment fragment = mFragments.get(position);
        if (fragment.getArguments() != null) {
            return fragment.getArguments().getString("contenttitle");
        }
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // For a move from page 0 to page 2, fragment 0 gets true and fragment 2 gets false, and
        // then the index becomes 2.
        mFragments.get(mCurrentPageIndex).onHiddenChanged(true);
        if(mFragments.get(position)!=null){
            mFragments.get(position).onHiddenChanged(false);
        }

        mCurrentPageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
