/*
 * Drives CirclePageIndicator against a real ViewPager inside a Robolectric activity. host builds a
 * vertical layout containing a pager of plain views, the indicator and a page-number TextView,
 * then binds the indicator to both. One test turns on loop mode and checks that the page number
 * and the dot count ignore the two padding pages. The other wires two ImageViews as arrows and
 * checks paging and arrow visibility at the ends. settle advances the main looper by two seconds
 * so page changes and smooth scrolls finish before each assertion.
 */
package zct.hsgd.component.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The indicator under the home carousel (HomeTypeViewPage: loop mode, pages C,A,B,C,A) and under the
 * horizontal pager of FV_5000 (page number and arrows).
 */
@RunWith(RobolectricTestRunner.class)
public class CirclePageIndicatorTest {

    /**
     * Set by host, so each test calls host before touching these.
     */
    private ViewPager mPager;
    private CirclePageIndicator mIndicator;
    private TextView mNumber;

    @Test
    public void loopCarouselCountsOnlyRealPagesAndThePaddingPagesShowTheirTwin() {
        // Five pages in loop mode: indexes 0 and 4 are padding, and 1 to 3 are the real pages.
        host(5);
        mIndicator.setLoop(true);
        // what HomeTypeViewPageNew does: once a padding page settles, jump to the real page it copies
        mIndicator.lsetOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int pixels) {
                // A zero offset at position 4 means the copy of the first real page has settled.
                // Jumping to 1 without animation keeps the same picture on screen.
                if (offset == 0 && position == 4) {
                    mPager.setCurrentItem(1, false);
                }
            }
        });

        mPager.setCurrentItem(3, false);
        // Item 3 is the last real page, numbered 3.
        assertEquals("3", mNumber.getText().toString());
        mPager.setCurrentItem(0, false);                      // copy of the last real page
        assertEquals("3", mNumber.getText().toString());
        mPager.setCurrentItem(4, false);                      // copy of the first real page
        // idle lets the scroll callback run and the jump to item 1 take effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mPager.getCurrentItem());
        assertEquals("1", mNumber.getText().toString());

        // UNSPECIFIED specs measure the indicator at its natural width.
        mIndicator.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int threeDots = mIndicator.getMeasuredWidth();
        mIndicator.setLoop(false);
        mIndicator.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Loop mode draws three dots and non-loop draws five, so the width grows by two dot
        // pitches of 12 dp each. For example, at density 1 the width grows by 24 px, and 24 / 12 =
        // 2.
        assertEquals(5 - 3, (mIndicator.getMeasuredWidth() - threeDots) / (int) (12 * density()));
    }

    @Test
    public void arrowsTurnThePagesAndHideAtTheEnds() {
        // Three pages, no loop. The first page is current, so the left arrow starts invisible.
        host(3);
        ImageView left = new ImageView(mPager.getContext());
        ImageView right = new ImageView(mPager.getContext());
        mIndicator.setLeftImageClick(left);
        mIndicator.setRightImageClick(right);
        assertEquals(View.INVISIBLE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());

        right.performClick();
        settle();
        assertEquals(1, mPager.getCurrentItem());
        // The number is one-based, so item 1 is shown as 2.
        assertEquals("2", mNumber.getText().toString());
        assertEquals(View.VISIBLE, left.getVisibility());

        right.performClick();
        settle();
        assertEquals(2, mPager.getCurrentItem());
        // On the last page the right arrow hides.
        assertEquals(View.INVISIBLE, right.getVisibility());
        right.performClick();
        settle();
        // A click on the hidden right arrow does not move past the last page.
        assertEquals(2, mPager.getCurrentItem());

        left.performClick();
        settle();
        assertEquals(1, mPager.getCurrentItem());
    }

    private void host(final int pages) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        mPager = new ViewPager(activity);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // A fixed 300 by 200 size gives the pager real bounds, so pages can lay out and scroll.
        root.addView(mPager, new LinearLayout.LayoutParams(300, 200));
        mIndicator = new CirclePageIndicator(activity);
        root.addView(mIndicator);
        mNumber = new TextView(activity);
        root.addView(mNumber);
        activity.setContentView(root);
        mIndicator.setViewPager(mPager);
        mIndicator.setBottomCurrentView(mNumber);
        // Lets the first layout and the initial page number settle before a test asserts anything.
        settle();
    }

    private float density() {
        return mPager.getResources().getDisplayMetrics().density;
    }

    private static void settle() {
        // idleFor moves the clock forward, so delayed tasks such as smooth-scroll frames run as
        // well as tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
