/*
 * Drives the date picker dialog through its shown views. open builds a TimePickerView with a range
 * and a first day, shows it and returns the latest dialog, and wheel and button find views by
 * walking the dialog's decor tree. WheelFinger turns or taps wheels, and confirm clicks OK so that
 * the listener appends the formatted date to mPicked. Each test then checks mPicked, which is the
 * one result channel shared by the listener and the assertions.
 */
package zct.hsgd.wingui.timepick.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import zct.hsgd.wingui.R;
import zct.hsgd.wingui.timepick.builder.TimePickerBuilder;
import zct.hsgd.wingui.winwheel.newwheel.view.WheelFinger;
import zct.hsgd.wingui.winwheel.newwheel.view.WheelView;

/**
 * The year/month/day picker as built by TimePickerBuilder with its own cancel/confirm bar: the wheels only offer
 * days inside the range and real days of the month, and confirm hands that day (at midnight) to the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class TimePickerViewTest {

    private Activity mActivity;
    /**
     * Formatted dates the listener has received, in order; it stays empty when cancel closes the
     * dialog.
     */
    private final List<String> mPicked = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can host the dialog.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aDayPastTheEndOfTheNewMonthIsCutToItsLastDay() {
        Dialog dialog = open(day(2019, 1, 1), day(2021, 6, 15), day(2020, 1, 31));
        WheelFinger.turn(wheel(dialog, 1), 1);                 // January 31st -> February
        confirm(dialog);

        // 2020 is a leap year, so turning January 31st one row to February clamps the day to 29.
        // The time reads midnight although day() built noon.
        assertEquals(List.of("2020-02-29 00:00:00"), mPicked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aYearTurnedPastTheRangeEndStopsAtTheEndDay() {
        Dialog dialog = open(day(2019, 1, 1), day(2021, 6, 15), day(2020, 8, 20));
        WheelFinger.turn(wheel(dialog, 0), 1);                 // 2021-08-20 is after the end
        WheelFinger.turn(wheel(dialog, 1), 3);                 // a later month goes back to the end day too
        confirm(dialog);

        assertEquals(List.of("2021-06-15 00:00:00"), mPicked);
    }

    @Test
    public void theStartMonthOffersOnlyDaysFromTheStartDayOn() {
        Dialog dialog = open(day(2019, 3, 10), day(2021, 6, 15), day(2019, 5, 5));
        WheelFinger.turn(wheel(dialog, 1), -2);                // March 5th is before the start: March 10th
        WheelFinger.turn(wheel(dialog, 2), 1);                 // the row after it
        confirm(dialog);

        // The day wheel is clamped to the 10th, and one row later gives the 11th. In the start
        // month the wheel therefore begins at the start day.
        assertEquals(List.of("2019-03-11 00:00:00"), mPicked);
    }

    @Test
    public void aTapOnTheThirdRowBelowTheMiddleTurnsThatDayToTheMiddle() {
        Dialog dialog = open(day(2019, 1, 1), day(2021, 6, 15), day(2020, 1, 10));
        // From the 10th, a tap three rows below the middle brings the 13th to the middle.
        WheelFinger.tap(wheel(dialog, 2), 3);
        confirm(dialog);

        assertEquals(List.of("2020-01-13 00:00:00"), mPicked);
    }

    @Test
    public void aDateBeforeTheRangeOpensOnTheStartAndCancelAnswersNothing() {
        Dialog dialog = open(day(2019, 3, 10), day(2021, 6, 15), day(2018, 5, 5));
        // Cancel is found by its string resource text; it closes the dialog without calling the
        // listener.
        button(dialog, mActivity.getString(R.string.gui_dlg_cancel)).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(mPicked.isEmpty());

        // A fresh dialog is opened because the first one was dismissed. A first day before the
        // range start opens on the start day itself.
        dialog = open(day(2019, 3, 10), day(2021, 6, 15), day(2018, 5, 5));
        confirm(dialog);
        assertEquals(List.of("2019-03-10 00:00:00"), mPicked);
    }

    private Dialog open(Calendar start, Calendar end, Calendar date) {
        // The listener formats with a fixed pattern and Locale.US, so the asserted strings do not
        // depend on the device locale. It ignores the View argument.
        TimePickerView picker = new TimePickerBuilder(mActivity, (Date d, View v) -> mPicked.add(
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(d)))
                .setRangDate(start, end).setDate(date).build();
        picker.show();
        // Idling the main looper runs any work show() posted, so the dialog is up before
        // ShadowDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns whichever dialog was shown last, so it must be read right after
        // show().
        return ShadowDialog.getLatestDialog();
    }

    private void confirm(Dialog dialog) {
        button(dialog, mActivity.getString(R.string.gui_dlg_ok)).performClick();
        // Idling runs the dismissal and any posted listener work before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The year (0), month (1) and day (2) wheels, in their row. */
    private static WheelView wheel(Dialog dialog, int index) {
        List<WheelView> wheels = new ArrayList<>();
        // Wheels are collected in tree order, and index relies on that order: year 0, month 1, day
        // 2.
        collect(dialog.getWindow().getDecorView(), WheelView.class, wheels);
        return wheels.get(index);
    }

    private static Button button(Dialog dialog, String text) {
        List<Button> buttons = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), Button.class, buttons);
        for (Button b : buttons) {
            // contentEquals compares the button's CharSequence with the resource string, whatever
            // CharSequence type the button holds.
            if (text.contentEquals(b.getText())) {
                return b;
            }
        }
        // Failing here gives a clear message instead of a null button further on.
        throw new AssertionError("no button " + text);
    }

    /**
     * Pre-order depth-first walk: a view is added before its children, so out follows the order
     * views appear in the tree.
     */
    private static <V extends View> void collect(View view, Class<V> type, List<V> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** A day at noon, so only the picker can put the answer at midnight. */
    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // clear() drops every field of the current time, milliseconds included, so only the fields
        // set next count.
        c.clear();
        // Calendar months count from 0, so month 1 becomes January (0); the hour is set to 12.
        c.set(year, month - 1, dayOfMonth, 12, 0);
        return c;
    }
}
