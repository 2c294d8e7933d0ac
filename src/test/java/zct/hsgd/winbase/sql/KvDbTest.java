/*
 * Exercises the key-value store through two entry points: SerialMap, which opens one table of a
 * named database, and KvDb.tab(), which gives direct Table access. AlarmReceiver is also checked
 * reading an alarm stored in a KvDb table. The tests close each handle before opening the same
 * database again, so later reads go through a new instance and see only what was persisted.
 */
package zct.hsgd.winbase.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import zct.hsgd.wincrm.frame.alarm.AlarmReceiver;

/**
 * The key-value database as the app uses it: SerialMap for the "login"/"settings" table the sign-in screens clear,
 * KvDb tables for the alarms AlarmReceiver consumes.
 */
@RunWith(RobolectricTestRunner.class)
public class KvDbTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void valuesSurviveReopeningAndNullOrRemoveDeletesAKey() throws Exception {
        // A second put on "pwd" replaces the first value; the key "it's" shows a quote character
        // inside a key still stores and reads back.
        SerialMap map = new SerialMap(mContext, "login", "settings");
        map.put("pwd", "secret");
        map.put("pwd", "newer");
        map.putInt("auto_login", 1);
        map.put("it's", new JSONObject().put("a", 1));
        map.put("gone", "x");
        // Closing and opening a new SerialMap on the same database and table proves the values
        // were persisted and not just held by this instance.
        map.close();

        SerialMap again = new SerialMap(mContext, "login", "settings");
        assertEquals("newer", again.get("pwd", null));
        assertEquals(1, again.getInt("auto_login", 0));
        assertEquals(1, again.getJSONObject("it's").getInt("a"));
        // Putting a null String deletes the key just as remove does; afterwards get and getInt
        // return their defaults, and getInt does so for the removed "pwd" key.
        again.put("gone", (String) null);
        again.remove("pwd");
        assertNull(again.get("gone", null));
        assertEquals("def", again.get("pwd", "def"));
        assertEquals(7, again.getInt("pwd", 7));
        again.close();
    }

    @Test
    public void clearEmptiesOnlyItsOwnTable() {
        KvDb db = new KvDb(mContext, "login");
        Table settings = db.tab("settings");
        Table other = db.tab("other");
        settings.put("k", "v1");
        other.put("k", "v2");

        // clear goes through a separate SerialMap over the same "login"/"settings" table while db
        // stays open; the "other" table keeps its entry.
        new SerialMap(mContext, "login", "settings").clear();

        assertNull(settings.get("k"));
        assertEquals("v2", other.get("k"));
        db.close();
    }

    @Test
    public void alarmReceiverTakesItsStoredAlarmOnceAndShowsIt() throws Exception {
        KvDb db = new KvDb(mContext, "alarm_db");
        // The stored alarm is a JSON object with atTime and args, and the title inside args is
        // what the notification must show.
        JSONObject alarm = new JSONObject().put("atTime", 1000L)
                .put("args", new JSONObject().put("title", "Visit").put("text", "Store 12 at 10:00"));
        // The row key "42" is the same string the intent below carries as its action.
        db.tab("alarm_table").put("42", alarm);
        db.close();

        Intent intent = new Intent("42");
        intent.addCategory("zct.hsgd.wincrm.ALARM_RECEIVER");
        // The second delivery must add no notification, since the first one takes the stored alarm
        // out of the table.
        new AlarmReceiver().onReceive(mContext, intent);
        new AlarmReceiver().onReceive(mContext, intent);

        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Visit", shadowOf(shown.get(0)).getContentTitle().toString());
        KvDb after = new KvDb(mContext, "alarm_db");
        assertNull(after.tab("alarm_table").get("42"));
        after.close();
    }
}
