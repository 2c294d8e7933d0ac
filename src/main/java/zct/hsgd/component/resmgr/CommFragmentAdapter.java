/*
 * Pager adapter that serves a fixed list of WinResBaseFragment pages and, once registered through
 * setViewPage, tells fragments when they leave or enter view. On each page change the fragment at
 * the previous index gets onHiddenChanged(true) and the newly selected one gets
 * onHiddenChanged(false), so pages can pause and resume their work; page titles come from each
 * fragment's arguments.
 */
package zct.hsgd.component.resmgr;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.annotations.NonNull;

import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.winbase.utils.UtilsCollections;

/**
 * 通用的fragment adapter，所有使用viewpager的地方可以使用
 */
public class CommFragmentAdapter<T> extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    private List<WinResBaseFragment> mFragments;
    /**
     * Index of the page treated as visible; it starts at 0 to match the first page shown and is
     * updated only in onPageSelected.
     */
    private int mCurrentPageIndex = 0;

    public CommFragmentAdapter(FragmentManager fm, List<WinResBaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (!UtilsCollections.isEmpty(mFragments)) {
            return mFragments.get(position);
        }

        return null;
    }

    /**
     * 给viewpager添加事件
     */
    public void setViewPage(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public int getCount() {
        if (!UtilsCollections.isEmpty(mFragments)) {
            return mFragments.size();
        }

        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        WinResBaseFragment fragment = mFragments.get(position);
        if (fragment.getArguments() != null) {
            // The title is the "contenttitle" string argument; a fragment without arguments gets
            // an empty title.
            return fragment.getArguments().getString("contenttitle");
        } else {
            return "";
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mFragments.get(mCurrentPageIndex).onHiddenChanged(true);
        if (null != mFragments.get(position))
            mFragments.get(position).onHiddenChanged(false);
        mCurrentPageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
