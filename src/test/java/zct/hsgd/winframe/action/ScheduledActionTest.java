/*
 * Checks the strategy actions under Robolectric: the full sync at a start, and the alarm path of a
 * single timed item. The first test signs in and clears the messagepush flag before running
 * SyncReceiver.startSync. It then resolves each broadcast sent with
 * ActionReceiver.ACTION_FOR_ACTION through the package manager and hands it to the resolved
 * receiver class, waiting until the push message store holds the expected ids. The other two tests
 * store a type-161 item and let ActionAlarmManager set its alarm. They call ActionReceiver.handle
 * with the extras of the alarm's intent and read the stored item back by hash code.
 */
package zct.hsgd.winframe.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import brilarex.zct.hsgd.wincrm.frame.BrandScreens;
import zct.hsgd.component.protocol.datamodle.DataCache;
import zct.hsgd.component.protocol.datamodle.Item370PushMsg;
import zct.hsgd.component.pushmessagemanager.db.PushMsgDBOperation;
import zct.hsgd.winbase.db.BaseDBOperator;
import zct.hsgd.winbase.parser.model.ActionItemModel;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winframe.sync.SyncReceiver;

/**
 * The sync at a start against the back end's stand-in: the navi, then its strategy (302), whose items SyncHandler
 * stores and ActionAlarmManager broadcasts; the manifest resolves each typed broadcast to ActionReceiver, and action
 * 370 runs the push message query (G370ActionProcess, PushMsgClickTraceNumber) for the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduledActionTest {

    @Test
    public void theStartsSyncStoresTheStrategyAndAction370StoresTheUsersPushMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Action 370 queries push messages for the signed-in user, so a user is signed in first.
        BrandScreens.signIn();
        // The flag starts off, so the assertion at the end shows that the 370 run set it.
        UtilsSharedPreferencesCommonSetting.setBooleanValue("messagepush", false);
        // Three days is 3 × 86400 × 1000 = 259200000 ms before now.
        DataCache.getInstance().setAccessMsgBoxTime(System.currentTimeMillis() - 3 * 86400 * 1000L);   // list last seen days ago

        SyncReceiver.startSync();
        waitFor(() -> actions().size() >= 12);     // the items to run at once: 3 get, 3 post, 6 action
        List<String> notices = new ArrayList<>();
        // Items of type 503 are read back from the action table, and their messages must include
        // the two notices from the strategy.
        for (ActionItemModel item : notices()) {
            notices.add(item.mMsg);
        }
        assertTrue(notices.toString(), notices.containsAll(java.util.Arrays.asList("今晚20:00门店活动开始", "本周六凌晨系统维护")));

        for (Intent sent : actions()) {
            // The type starting with action/ is what the check below relies on for the manifest to
            // pick ActionReceiver.
            assertTrue(sent.getType().startsWith("action/"));
            List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(sent, 0);
            // The resolved class is instantiated by name and called on the test thread, so the
            // receiver that runs is exactly the one the manifest names.
            assertEquals("the manifest takes the typed action", ActionReceiver.class.getName(), receivers.get(0).activityInfo.name);
            ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, sent);
        }
        // waitFor idles the main looper until all three message ids are stored.
        waitFor(() -> stored().containsAll(java.util.Arrays.asList("8101", "8102", "8103")));
        assertTrue("new messages raise the message box flag", UtilsSharedPreferencesCommonSetting.getBooleanValue("messagepush", false));
    }

    @Test
    public void anItemWithATimeRunsWhenItsAlarmFallsWithinItsSpreadOfDistfacSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> uploads = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                uploads.add(intent);
            }
        }, new IntentFilter("MSG_UPLOAD_161"));
        // Due 30 s from now, inside the 60 s spread on either side of its time.
        ActionItemModel item = timedItem("t161in", System.currentTimeMillis() + 30_000L);

        Intent alarm = scheduledIntent(item);     // set somewhere from 60 s before the time to 60 s after it
        // Passes the alarm intent's type and action extras to handle, together with the item's
        // action id and hash code.
        new ActionReceiver().handle(alarm.getIntExtra(ActionReceiver.EXTRA_TYPE, -1),
                alarm.getIntExtra(ActionReceiver.EXTRA_ACTION, -1), item.mActionId, item.mHashCode);
        // Lets the upload broadcast that the action sent reach the local receiver.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("the action ran", 1, uploads.size());
        // mExe of 1 marks the item as executed in the action table.
        assertEquals(1, stored(item).mExe);
    }

    @Test
    public void anItemWithATimeDeliveredBeforeItsWindowIsSetAgainInsteadOfMarkedDone() throws Exception {
        // An hour ahead, far outside the 60 s spread, so handling it now is early.
        long time = System.currentTimeMillis() + 3600_000L;
        ActionItemModel item = timedItem("t161early", time);
        Intent alarm = scheduledIntent(item);
        // Cancels the alarm that scheduledIntent set, so any alarm found after handle must be one
        // that handle set again.
        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm set : shadowOf(alarmManager).getScheduledAlarms()) {
            alarmManager.cancel(set.operation);
        }

        new ActionReceiver().handle(alarm.getIntExtra(ActionReceiver.EXTRA_TYPE, -1),
                alarm.getIntExtra(ActionReceiver.EXTRA_ACTION, -1), item.mActionId, item.mHashCode);

        // The early item is neither run nor marked done.
        assertEquals("not run, not done", 0, stored(item).mExe);
        long trigger = scheduledAlarm(item).triggerAtTime;
        // The new trigger lies between 60 s before the item's time and 61 s after it.
        assertTrue(trigger >= time - 60_000L && trigger <= time + 61_000L);
    }

    /** A strategy get item of type 161 with extras "time" and a spread ("distfac") of 60 s, stored as SyncHandler stores it. */
    private static ActionItemModel timedItem(String actionId, long time) {
        ActionItemModel item = new ActionItemModel();
        // The time goes into the extras as yyyyMMddHHmmss text and distfac as the string 60;
        // addActionRecord stores the item and returns its row id.
        item.instance("{\"type\":161,\"actionid\":\"" + actionId + "\",\"delay\":0,\"extras\":{\"time\":\""
                + UtilsDate.getyyyyMMddHHmmss(time) + "\",\"distfac\":\"60\"}}");
        item.mRowId = BaseDBOperator.getInstance(RuntimeEnvironment.getApplication()).addActionRecord(item);
        return item;
    }

    /** The intent of the alarm ActionAlarmManager sets for the item. */
    private static Intent scheduledIntent(ActionItemModel item) {
        ActionAlarmManager.startActionAlarm(RuntimeEnvironment.getApplication(), ActionReceiver.GET_ACTION, item);
        // The saved intent is the one inside the PendingIntent, and it carries the extras that
        // handle needs.
        return shadowOf(scheduledAlarm(item).operation).getSavedIntent();
    }

    private static ShadowAlarmManager.ScheduledAlarm scheduledAlarm(ActionItemModel item) {
        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm set : shadowOf(alarmManager).getScheduledAlarms()) {
            // Alarms are told apart by their intent's type, which is action/ followed by the
            // item's hash code.
            if (("action/" + item.mHashCode).equals(shadowOf(set.operation).getSavedIntent().getType())) {
                return set;
            }
        }
        throw new AssertionError("no alarm for " + item.mActionId);
    }

    private static ActionItemModel stored(ActionItemModel item) {
        return BaseDBOperator.getInstance(RuntimeEnvironment.getApplication())
                .getActionItemModels("hashcode=?", new String[]{item.mHashCode}, null, null, null, 0).get(0);
    }

    private static List<Intent> actions() {
        List<Intent> actions = new ArrayList<>();
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Keeps only the action broadcasts out of everything the application sent.
            if (ActionReceiver.ACTION_FOR_ACTION.equals(sent.getAction())) {
                actions.add(sent);
            }
        }
        return actions;
    }

    private static List<ActionItemModel> notices() {
        // Items of type 503 hold the notices.
        return BaseDBOperator.getInstance(RuntimeEnvironment.getApplication()).getActionItemModels("type=?", new String[]{"503"}, null, null, null, 0);
    }

    /** The msgids the push message store holds (it lives for the process, so earlier tests' rows may be there). */
    private static List<String> stored() {
        List<String> ids = new ArrayList<>();
        for (Item370PushMsg m : PushMsgDBOperation.getInstance().getPushMsgs()) {
            ids.add(m.getMsgId());
        }
        return ids;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 300 rounds of 100 ms, about 30 s, idling the main looper each round; the final
        // call fails the test if the condition still does not hold.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }
}
