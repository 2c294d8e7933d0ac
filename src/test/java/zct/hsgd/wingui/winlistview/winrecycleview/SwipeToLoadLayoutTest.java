/*
 * Asks a SuperRefreshRecyclerView to refresh before it is attached or laid out. It is then
 * attached, and the main looper runs for a second of virtual time so layout and the header's
 * slide-in can finish. The header, found by its id, must end with its bottom edge below the top.
 */
package zct.hsgd.wingui.winlistview.winrecycleview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import zct.hsgd.wingui.R;

/**
 * A refresh the list's page asks for in code slides the header in, as a pull does.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeToLoadLayoutTest {

    @Test
    public void aRefreshAskedBeforeTheFirstLayoutShowsTheHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuperRefreshRecyclerView list = new SuperRefreshRecyclerView(activity);
        // Refresh is requested while the view has no size, which is the case the test covers.
        list.setRefreshing(true);
        activity.setContentView(list);
        // idleFor advances the main looper clock by one second and runs the frames and callbacks
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View header = list.findViewById(R.id.swipe_refresh_header);
        assertTrue(list.isRefreshing());
        // A bottom greater than 0 means part of the header now lies inside the list's area.
        assertTrue(header.getBottom() > 0);
    }
}
