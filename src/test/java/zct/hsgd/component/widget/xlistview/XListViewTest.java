package zct.hsgd.component.widget.xlistview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The pull gestures of the list as its pages use it (WinContactListFragment, ShowInfosListFragment,
 * FcWrHomePageFragment): pulling the first row down far enough and letting go refreshes, pulling the
 * end up or tapping the footer loads more, each once until the page stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

    private XListView mList;
    private int mRefreshes;
    private int mLoads;
    private long mDownTime;

    private final XListView.IXListViewListener mListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            mRefreshes++;
        }

        @Override
        public void onLoadMore() {
            mLoads++;
        }
    };

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mList = new XListView(activity);
        mList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Arrays.asList("a", "b", "c")));
        activity.setContentView(mList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullingDownPastTheHeaderRefreshesOnceOnRelease() {
        mList.lsetXListViewListener(mListener);

        drag(40, 10);                       // a short pull stays below the header's height
        assertEquals(0, mRefreshes);

        drag(40, 400);
        assertEquals(1, mRefreshes);
        assertEquals(0, mLoads);            // pulling down never loads more

        drag(40, 400);                      // still refreshing: no second request
        assertEquals(1, mRefreshes);

        mList.stopRefresh();
        drag(40, 400);
        assertEquals(2, mRefreshes);
    }

    @Test
    public void pullDownDoesNothingWhenRefreshIsDisabled() {
        mList.lsetXListViewListener(mListener);
        mList.setPullRefreshEnable(false);

        drag(40, 400);

        assertEquals(0, mRefreshes);
        assertEquals(0, mLoads);
    }

    @Test
    public void pullingUpOrTappingTheFooterLoadsMoreOnlyWhenEnabled() {
        mList.lsetXListViewListener(mListener);
        mList.setPullRefreshEnable(false);

        drag(400, 40);
        assertEquals(0, mLoads);            // load more not enabled yet

        mList.setPullLoadEnable(true);
        shadowOf(Looper.getMainLooper()).idle();
        drag(400, 40);
        assertEquals(1, mLoads);
        assertEquals(0, mRefreshes);

        footer().performClick();            // still loading: ignored
        assertEquals(1, mLoads);

        mList.stopLoadMore();
        footer().performClick();
        assertEquals(2, mLoads);
    }

    @Test
    public void gesturesWithoutAListenerDoNotFail() {
        mList.setPullLoadEnable(true);
        shadowOf(Looper.getMainLooper()).idle();

        drag(40, 400);
        mList.stopRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        drag(400, 40);
        mList.stopLoadMore();
        footer().performClick();
    }

    private XListViewFooter footer() {
        return (XListViewFooter) mList.getChildAt(mList.getChildCount() - 1);
    }

    /** A finger put down at fromY, moved to toY in ten steps and lifted. */
    private void drag(float fromY, float toY) {
        mDownTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, fromY);
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, fromY + (toY - fromY) * i / 10);
        }
        touch(MotionEvent.ACTION_UP, toY);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, float y) {
        MotionEvent ev = MotionEvent.obtain(mDownTime, SystemClock.uptimeMillis(), action, 50, y, 0);
        mList.onTouchEvent(ev);
        ev.recycle();
    }
}
