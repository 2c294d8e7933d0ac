/*
 * Feeds a fixed list of fragments to a ViewPager. Once setViewPage registers it as the pager's
 * page-change listener, it also tells the page being left that it is hidden and the newly selected
 * page that it is shown. A page title comes from the fragment itself when it implements
 * IPageFragmentTitle, and otherwise from its "contenttitle" argument. mCurrentPageIndex is the
 * only state carried from one selection to the next.
 */
package zct.hsgd.component.common.adapter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.annotations.NonNull;

import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.winbase.utils.UtilsCollections;

/**
 * Fragment嵌套ViewPager的填充适配器
 */
public class BaseViewFragmentAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * Held by reference. getItem, getPageTitle and onPageSelected all index straight into this
     * list by pager position.
     */
    private List<WinResBaseFragment> mFragments;
    /**
     * Index of the page last marked as shown. It starts at 0, which matches a pager that opens on
     * its first page.
     */
    private int mCurrentPageIndex = 0;

    public BaseViewFragmentAdapter(FragmentManager fm, List<WinResBaseFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // A null or empty list gives null here. getCount reports 0 in that case, so the pager has
        // no positions to request.
        if (!UtilsCollections.isEmpty(mFragments)) {
            return mFragments.get(position);
        } else {
            return null;
        }

    }

    /**
     * Must be called for onPageSelected to run at all; without it the fragments never receive the
     * hidden and shown callbacks.
     */
    public void setViewPage(ViewPager viewPage) {
        viewPage.addOnPageChangeListener(this);
    }

    @Override
    public int getCount() {
        if (!UtilsCollections.isEmpty(mFragments)) {
            return mFragments.size();
        } else {
            return 0;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Expects a non-empty list and a valid position.
        WinResBaseFragment fragment = mFragments.get(position);
        String temp = "";
        if (fragment instanceof IPageFragmentTitle) {
            temp = ((IPageFragmentTitle) fragment).getFragmentTitle();
        }
        // 未提供标题时取参数中的标题
        if (TextUtils.isEmpty(temp)) {
            // A Bundle returns null for a missing key, so with no interface title and no
            // "contenttitle" argument the result can be null. With no arguments at all, the result
            // stays the empty string.
            if (fragment.getArguments() != null) {
                temp = fragment.getArguments().getString("contenttitle");
            }
        }

        return temp;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The old page is hidden before the new one is shown. For example, moving from page 0 to
        // page 2 calls onHiddenChanged(true) on fragment 0, then onHiddenChanged(false) on
        // fragment 2.
        mFragments.get(mCurrentPageIndex).onHiddenChanged(true);
        if (mFragments.get(position) != null) {
            mFragments.get(position).onHiddenChanged(false);
        }
        // Stored so the next selection knows which fragment to hide.
        mCurrentPageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
