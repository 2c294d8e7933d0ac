/*
 * Seeds the setting_config preferences with an alarmdata array of three entries, the middle one
 * null, then removes reminder 1 through the manager's singleton. Exactly one reminder, id 2, must
 * remain. So the rewrite neither keeps the null entry nor stops at it and loses the entry after
 * it.
 */
package zct.hsgd.wincrm.frame.winalarm;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored reminders, as adding and removing one rewrites them. */
@RunWith(RobolectricTestRunner.class)
public class WinAlarmManagerTest {

    @Test
    public void removingAReminderKeepsTheOthersPastAnEntryThatIsNoReminder() {
        RuntimeEnvironment.getApplication().getSharedPreferences("setting_config", Context.MODE_PRIVATE).edit()
                .putString("alarmdata", "[{\"id\":\"1\",\"remind_time\":\"08:00\"},null,"
                        + "{\"id\":\"2\",\"remind_time\":\"09:00\"}]").commit();
        WinAlarmManager manager = WinAlarmManager.getInstance();
        // The item to remove is first looked up by its id through the same manager.
        manager.removeAlarmItem(manager.getAlarmById("1"));
        assertEquals(1, manager.getAllAlarm().size());
        assertEquals("2", manager.getAllAlarm().get(0).id);
    }
}
