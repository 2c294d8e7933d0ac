/*
 * Robolectric tests that show DatePopupWindow at the bottom of a plain activity, drag its year and
 * month wheels with synthetic touch events, and read what the listener receives on confirm or
 * cancel. The listener writes into mResult and mCancelled, which start as null and false for each
 * test instance. Expected strings are built from the current year in YEAR, with month wheels
 * counting from January at index 0 and year wheels listing the newest year first.
 */
package brilarex.zct.hsgd.wincrm.frame.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;

import brand.zct.hsgd.wincrm.R;

import brilarex.zct.hsgd.wincrm.frame.widget.WheelView;

/**
 * The brand year-month range popup on its wheels (frame.widget.WheelView with AbstractWheelTextAdapter rows): a
 * drag snaps to the nearest row, each change reaches the popup's listeners, which keep the start no later than the
 * end, and confirm hands the picked indexes and "yyyy-MM" strings on.
 */
@RunWith(RobolectricTestRunner.class)
public class DatePopupWindowTest {

    /**
     * Read once when the class loads; the year rows and the expected yyyy-MM strings are all
     * relative to it.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    private Activity mActivity;
    private HashMap<String, String> mResult;
    private boolean mCancelled;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aDragSnapsToTheNearestRowAndALaterStartMonthPullsTheEndMonth() {
        DatePopupWindow popup = open(null);
        drag(popup, R.id.wv_start_month, 0.4f);           // less than half a row: back to January
        assertEquals(0, wheel(popup, R.id.wv_start_month).getCurrentItem());
        drag(popup, R.id.wv_start_month, 2.6f);           // on to April
        confirm(popup);

        // The end month was never dragged yet reads April: a start month past the end pulls the
        // end along, so both month indexes are 3.
        assertEquals(YEAR + "-04", mResult.get("startTime"));
        assertEquals(YEAR + "-04", mResult.get("endTime"));
        assertEquals("3", mResult.get("startMonthId"));
        assertEquals("3", mResult.get("endMonthId"));
        assertFalse(popup.isShowing());
    }

    @Test
    public void anEndYearBeforeTheStartPullsTheStartYearBack() {
        DatePopupWindow popup = open(null);
        drag(popup, R.id.wv_end_month, 5f);               // end: June of this year
        drag(popup, R.id.wv_end_year, 1f);                // years run newest first: last year
        confirm(popup);

        // An end year of last year falls before the start's this year, so the start year is pulled
        // back too, while the start month keeps its untouched January.
        assertEquals((YEAR - 1) + "-01", mResult.get("startTime"));
        assertEquals((YEAR - 1) + "-06", mResult.get("endTime"));
        assertEquals("1", mResult.get("startYearId"));
        assertEquals("1", mResult.get("endYearId"));
    }

    @Test
    public void aSavedSelectionReopensOnItsRowsAndCancelKeepsIt() {
        HashMap<String, String> saved = new HashMap<>();
        // Saved indexes: start year 1 (last year) with month 2 (March), end year 0 (this year)
        // with month 5 (June).
        saved.put("startYearId", "1");
        saved.put("startMonthId", "2");
        saved.put("endYearId", "0");
        saved.put("endMonthId", "5");
        DatePopupWindow popup = open(saved);
        assertEquals(1, wheel(popup, R.id.wv_start_year).getCurrentItem());
        popup.getContentView().findViewById(R.id.tv_cancle).performClick();
        assertTrue(mCancelled);
        // Cancel reaches onCancel only, so no result map was delivered.
        assertNull(mResult);

        // A fresh popup on the same saved map; confirming without moving any wheel hands back the
        // saved rows as yyyy-MM strings.
        popup = open(saved);
        confirm(popup);
        assertEquals((YEAR - 1) + "-03", mResult.get("startTime"));
        assertEquals(YEAR + "-06", mResult.get("endTime"));
    }

    private DatePopupWindow open(HashMap<String, String> selection) {
        DatePopupWindow popup = new DatePopupWindow(mActivity, selection);
        popup.setListener(new DatePopupWindow.IOnGetDataListener() {
            @Override
            public void onDataCallBack(HashMap<String, String> selectMap) {
                // Copies the map so the captured result does not change with whatever the popup
                // later does to its own map.
                mResult = new HashMap<>(selectMap);
            }

            @Override
            public void onCancel() {
                mCancelled = true;
            }
        });
        popup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return popup;
    }

    private static void confirm(DatePopupWindow popup) {
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WheelView wheel(DatePopupWindow popup, int id) {
        return popup.getContentView().findViewById(id);
    }

    /** Drags a wheel by rows (positive: towards later rows, the finger moving up), lets go and lets it settle. */
    private static void drag(DatePopupWindow popup, int id, float rows) {
        WheelView wheel = wheel(popup, id);
        float rowHeight;
        try {
            // The row height is read from WheelView's private mItemHeight so drags can be given in
            // rows; a missing field fails the test as an AssertionError.
            Field f = WheelView.class.getDeclaredField("mItemHeight");
            f.setAccessible(true);
            rowHeight = f.getInt(wheel);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue(rowHeight > 0);
        // Example: 2.6 rows at a row height of 50 is 130 pixels; the finger moves up by that much,
        // which scrolls towards later rows.
        float distance = rows * rowHeight;
        long t = SystemClock.uptimeMillis();
        float y = 300f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0));
        // Spreads the drag over four moves 200 ms of event time apart, with the lift 1.2 s after
        // touch down, so the gesture is a slow drag rather than a quick flick.
        for (int step = 1; step <= 4; step++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 200, MotionEvent.ACTION_MOVE, 10f,
                    y - distance * step / 4f, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, 10f, y - distance, 0));
        // Alternates 50 ms looper advances with computeScroll for one second in total, letting the
        // scroller animate and the wheel snap to a row; the final idle runs whatever is still due.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            wheel.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
