/*
 * Puts a calendar view into an activity that has only been created and sets one vaccine date on
 * it. The activity is then moved to resumed, visible and focused, and the test searches the view
 * tree for the day view that carries the vaccine flag. The date is the 15th of the current month,
 * so it always falls in this month's grid.
 */
package zct.hsgd.component.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

/**
 * The month calendar: vaccine dates given while its screen is being set up are marked once the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WinCalendarViewTest {

    @Test
    public void vaccineDatesSetBeforeTheScreenShowsAreMarked() {
        // Only create has run, so the dates below are set before the view is laid out or shown.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        WinCalendarView calendar = new WinCalendarView(activity);
        activity.setContentView(calendar);
        Calendar now = Calendar.getInstance(Locale.getDefault());
        // Calendar months start at 0, hence the +1, so month index 2 gives 03; Locale.US keeps the
        // digits ASCII, matching the day view's date string.
        String date = String.format(Locale.US, "%04d-%02d-15", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        calendar.setVaccineDates(Collections.singleton(date));

        // The focus change and the idle let layout and any posted marking run before the search.
        controller.start().resume().visible().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();

        WinCalendarDayView day = find(calendar, date);
        assertTrue(day.containsFlag(WinCalendarDayView.DayFlag.VACCINE));
    }

    /**
     * Searches depth-first for the day view whose date string matches. A day view with another
     * date ends that branch, and null means no match was found anywhere below.
     */
    private static WinCalendarDayView find(View view, String date) {
        if (view instanceof WinCalendarDayView) {
            return date.equals(((WinCalendarDayView) view).getDateStr()) ? (WinCalendarDayView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WinCalendarDayView found = find(((ViewGroup) view).getChildAt(i), date);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
