package zct.hsgd.wingui.winwheel.newwheel.view;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

/** Test aid: turns a picker wheel as a finger does, by whole rows, and lets it settle and report. */
public final class WheelFinger {

    private WheelFinger() {
    }

    /** rows &gt; 0 moves to later values (the finger drags up), rows &lt; 0 to earlier ones. */
    public static void turn(WheelView wheel, int rows) {
        float distance = rows * wheel.itemHeight;
        long t = SystemClock.uptimeMillis();
        float y = 400f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0));
        for (int step = 1; step <= 4; step++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 200, MotionEvent.ACTION_MOVE, 10f,
                    y - distance * step / 4f, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, 10f, y - distance, 0));
        settle(wheel);
    }

    /** A tap on the row drawn that many rows below (rows &gt; 0) or above the middle one. */
    public static void tap(WheelView wheel, int rows) {
        double angle = (wheel.itemsVisible / 2 + rows) * wheel.itemHeight / wheel.radius;
        float y = (float) (wheel.radius - Math.cos(angle) * wheel.radius);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10f, y, 0));
        settle(wheel);
    }

    private static void settle(WheelView wheel) {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            wheel.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
