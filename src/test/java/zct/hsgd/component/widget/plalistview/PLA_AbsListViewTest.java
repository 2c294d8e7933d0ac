/*
 * Hosts a MultiColumnListView in a 400 by 300 frame. Its adapter returns plain views whose heights
 * come from mHeights, and the test records item clicks and the last onScroll report. With two 200
 * px columns, each view is placed under whichever column currently ends higher. Gestures are
 * MotionEvents that share one down time and go through dispatchTouchEvent, so taps and drags use
 * the list's own touch handling. Growing mHeights and notifying the adapter simulates the next
 * page arriving.
 */
package zct.hsgd.component.widget.plalistview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zct.hsgd.component.widget.MultiColumnListView;

/**
 * The two-column picture list of ArticleListTwo: each item goes under the shorter column, a tap
 * opens the item under the finger, and the scroll reports tell the page when the last item shows so
 * it loads the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class PLA_AbsListViewTest {

    /**
     * Item 1 is 250 high, so the columns diverge. Left holds items 0, 2, 3, 5 ending at 400, and
     * right holds items 1, 4, 6 ending at 450, so the content is 450 high.
     */
    private final List<Integer> mHeights = new ArrayList<>(Arrays.asList(100, 250, 100, 100, 100, 100, 100));
    /**
     * A recycled convertView gets fresh layout params, so it always takes the height of its new
     * position.
     */
    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mHeights.size();
        }

        @Override
        public Object getItem(int position) {
            return mHeights.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView != null ? convertView : new View(parent.getContext());
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeights.get(position)));
            return v;
        }
    };

    private MultiColumnListView mList;
    /**
     * Stays -1 until an item click arrives.
     */
    private int mClicked = -1;
    /**
     * The first visible position, visible count and total count from the latest onScroll.
     */
    private int[] mLastScroll;
    /**
     * All events of one gesture must share the same down time.
     */
    private long mDownTime;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        mList = new MultiColumnListView(activity);
        // 400 wide gives 200 per column. 300 high shows only part of the 450 of content.
        frame.addView(mList, new FrameLayout.LayoutParams(400, 300));
        activity.setContentView(frame);
        mList.setAdapter(mAdapter);
        mList.lsetOnItemClickListener((parent, view, position, id) -> mClicked = position);
        mList.lsetOnScrollListener(new PLA_AbsListView.IOnScrollListener() {
            @Override
            public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(PLA_AbsListView view, int first, int visible, int total) {
                mLastScroll = new int[]{first, visible, total};
            }
        });
        // idle runs the first layout, which also sends the first onScroll.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachItemGoesUnderTheShorterColumnAndATapOpensIt() {
        // columns after items 0..3: left 100+100+100, right 250, so item 4 goes right
        assertPlaced(2, 0, 100);
        assertPlaced(3, 0, 200);
        assertPlaced(4, 200, 250);
        assertPlaced(5, 0, 300);

        // x 300 is in the right column, and y 260 falls inside item 4, which spans 250 to 350.
        tap(300, 260);
        assertEquals(4, mClicked);
        // x 50 is in the left column, and y 150 falls inside item 2, which spans 100 to 200.
        tap(50, 150);
        assertEquals(2, mClicked);
    }

    @Test
    public void scrollingToTheEndReportsTheLastItemAndANewPageExtendsTheList() {
        // Items 0 to 4 start above 300, while items 5 and 6 start at 300 and 350.
        assertEquals(5, mLastScroll[0] + mLastScroll[1]);      // items 0..4 show in the 300 px
        assertEquals(7, mLastScroll[2]);

        drag(290, 0);                                          // content is 450 high, 150 can scroll
        // The 290 px drag is capped at 150: 450 of content minus 300 of view.
        assertEquals(150, mList.getScrollY());
        assertEquals(mLastScroll[2], mLastScroll[0] + mLastScroll[1]);  // ArticleListTwo loads the next page

        // The new items go to item 7 on the left at 400, item 8 on the right at 450, and item 9 on
        // the left at 500. With the window at 150 to 450, only item 7 comes into view.
        mHeights.addAll(Arrays.asList(100, 100, 100));
        mAdapter.notifyDataSetChanged();
        // idle lets the list lay out again and report the new total.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, mLastScroll[2]);
        assertEquals(8, mLastScroll[0] + mLastScroll[1]);      // items 8 and 9 are below the fold
        assertEquals(150, mList.getScrollY());                 // the page stays where it was
        tap(50, 10);                                           // content y 160: item 2 in the left column
        assertEquals(2, mClicked);
    }

    private void assertPlaced(int position, int left, int top) {
        // Nothing has scrolled in this test, so the child index equals the adapter position.
        View child = mList.getChildAt(position);
        assertEquals(left, child.getLeft());
        assertEquals(top, child.getTop());
        assertEquals(200, child.getWidth());
    }

    private void tap(float x, float y) {
        // Each tap gets its own down time, so it is not read as part of an earlier gesture.
        mDownTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void drag(float fromY, float toY) {
        mDownTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 100, fromY);
        // Ten MOVE steps, each a tenth of the way, give a gradual drag past the touch slop instead
        // of one jump.
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10);
        }
        touch(MotionEvent.ACTION_UP, 100, toY);
        // Lets any scroll that is still settling finish, and its reports arrive before asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, float x, float y) {
        // The event time is now, the down time is shared, and the meta state is 0.
        MotionEvent ev = MotionEvent.obtain(mDownTime, SystemClock.uptimeMillis(), action, x, y, 0);
        mList.dispatchTouchEvent(ev);
        // recycle returns the event to the pool once the list has handled it.
        ev.recycle();
    }
}
