/*
 * Supplies fragments to a ViewPager from a FragmentPagerItems list, keeping a weak reference to
 * each fragment currently attached at its position. Once registered with setViewPage, it acts as
 * the pager's page-change listener. It then uses those references to call onHiddenChanged(false)
 * on the newly selected fragment and onHiddenChanged(true) on the previous one, tracked in
 * mCurrentPageIndex.
 */
package zct.hsgd.wingui.wintablayout.adapter.v4frgment;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

public class FragmentPagerItemAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    private final FragmentPagerItems mPages;
    /**
     * Weak references keep this map from holding fragments alive after the FragmentManager drops
     * them; entries are added in instantiateItem and removed in destroyItem.
     */
    private final SparseArrayCompat<WeakReference<Fragment>> mHolder;
    /**
     * Starts at 0, so the first selection after setup treats page 0 as the previous page.
     */
    private int mCurrentPageIndex = 0;

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);

        mPages = pages;
        mHolder = new SparseArrayCompat<>(pages.size());
    }

    /**
     * set view pager.
     */
    public void setViewPage(ViewPager viewPager) {
        if (viewPager != null) {
            // Without this call the pager never invokes onPageSelected here, and no hidden-state
            // callbacks happen.
            viewPager.addOnPageChangeListener(this);
        }
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public Fragment getItem(int position) {
        FragmentPagerItem item = getPagerItem(position);
        // FragmentPagerAdapter calls this only when it has no existing fragment for the position;
        // the item builds a new one with the pages' context.
        return item.instantiate(mPages.getContext(), position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object obj = super.instantiateItem(container, position);
        if (obj instanceof Fragment) {
            mHolder.put(position, new WeakReference<>((Fragment) obj));
        }
        return obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mHolder.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        FragmentPagerItem item = getPagerItem(position);
        return item.getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        // ViewPager treats this as a fraction of its own width, where 1f is a full page.
        return getPagerItem(position).getWidth();
    }

    /**
     * Get the fragment at specified position.
     *
     * @param position Position of the fragment.
     * @return Fragment.
     */
    public Fragment getPage(int position) {
        WeakReference<Fragment> ref = mHolder.get(position);
        // Null when the page was never instantiated, has been destroyed, or its fragment has been
        // garbage-collected.
        return ref != null ? ref.get() : null;
    }

    /**
     * Get the item at specified position.
     *
     * @param position Position of the item.
     * @return Item.
     */
    protected FragmentPagerItem getPagerItem(int position) {
        return mPages.get(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        WeakReference<Fragment> ref = mHolder.get(position);
        if (ref != null && ref.get() != null) {
            ref.get().onHiddenChanged(false);
        }
        WeakReference<Fragment> previousRef = mHolder.get(mCurrentPageIndex);
        if (previousRef != null && previousRef.get() != null) {
            previousRef.get().onHiddenChanged(true);
        }
        mCurrentPageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
