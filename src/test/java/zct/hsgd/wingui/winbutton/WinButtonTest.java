/*
 * Checks WinButton and WinNormalButton through synthetic input and drawing. A tap is a DOWN and an
 * UP event at (100, 40), the centre of a 200 by 80 layout. Drawing goes to a bitmap canvas whose
 * Robolectric shadow records each text draw. The click listener counts into mClicks, which starts
 * at zero in each test because JUnit creates a new instance per test method.
 */
package zct.hsgd.wingui.winbutton;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

/**
 * A tap on the drawn button clicks the button, or the WinButton holding it when the listener is set there; the text
 * colour set on the WinButton is the one drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class WinButtonTest {

    private int mClicks;

    /**
     * Shared by both click tests. It only counts, so each assertion checks that exactly one click
     * followed one tap.
     */
    private final View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mClicks++;
        }
    };

    @Test
    public void aTapOnAWinButtonClicksIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WinButton button = new WinButton(activity, WinButton.TYPE_NORMAL);
        button.setText("OK");
        button.setOnClickListener(mListener);
        // Measuring and laying out first gives the button 200 by 80 bounds, so the tap point (100,
        // 40) falls inside it.
        button.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 200, 80);

        tap(button);

        assertEquals(1, mClicks);
    }

    @Test
    public void aTapOnANormalButtonClicksIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener is set on this view directly, and the tap is dispatched to it.
        WinNormalButton button = new WinNormalButton(activity);
        button.setOnClickListener(mListener);

        tap(button);

        assertEquals(1, mClicks);
    }

    @Test
    public void aTextColourSetOnAWinButtonIsDrawn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WinButton button = new WinButton(activity, WinButton.TYPE_NORMAL);
        button.setText("OK");
        button.setTextColor(Color.RED);
        button.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 200, 80);

        // A real bitmap backs the canvas so draw() runs fully, while the shadow keeps a history of
        // the text drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888));
        button.draw(canvas);

        ShadowCanvas drawn = shadowOf(canvas);
        // Only the last recorded text draw is checked; text drawn earlier in another colour would
        // not affect the result.
        assertEquals(Color.RED, drawn.getDrawnTextEvent(drawn.getTextHistoryCount() - 1).paint.getColor());
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share the same point and are 50 ms apart, which reads as a tap rather than a
        // drag or a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 40, 0));
    }
}
