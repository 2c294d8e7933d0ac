package zct.hsgd.component.widget.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/**
 * The scroll listeners of the wheel hear the end of each move the user started.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    private int mFinished;

    @Test
    public void aShortDragThatSnapsBackFinishesScrolling() {
        WheelView wheel = new WheelView(Robolectric.buildActivity(Activity.class).setup().get());
        wheel.setArrayList(Arrays.asList("a", "b", "c"));
        wheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView w) {
            }

            @Override
            public void onScrollingFinished(WheelView w) {
                mFinished++;
            }
        });
        // a slow drag of 18px, past the touch slop and less than half a row: the wheel snaps back to "a"
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 200f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10f, 182f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10f, 182f, 0));
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            wheel.computeScroll();
        }

        assertEquals(0, wheel.getCurrentItem());
        assertEquals(1, mFinished);
    }
}
